package com.ixmevio.bestassistant.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the storage check for CloudDiskActivity: run the action when the permission is granted,
 * offer a rationale, or ask the system, and then match the answer by request code.
 */
final class CloudDiskActivityPermissionsDispatcher {
    /**
     * Request code 0 links the system callback to this request; another permission request in the
     * activity needs a different code.
     */
    private static final int REQUEST_REQUESTFILEPERMISSION = 0;

    private static final String[] PERMISSION_REQUESTFILEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private CloudDiskActivityPermissionsDispatcher() {
    }

    /**
     * Checks the permission and invokes requestFilePermission() when granted,
     * requestShowRationaleFile(request) when a rationale should be shown,
     * or requests the permission otherwise.
     *
     * @param target the activity requesting the permission.
     */
    static void requestFilePermissionWithPermissionCheck(@NonNull CloudDiskActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTFILEPERMISSION)) {
            target.requestFilePermission();
        } else {
            // A rationale is shown only after an earlier denial; on the first ask the system
            // dialog is shown directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTFILEPERMISSION)) {
                target.requestShowRationaleFile(new CloudDiskActivityRequestFilePermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_REQUESTFILEPERMISSION, REQUEST_REQUESTFILEPERMISSION);
            }
        }
    }

    /**
     * Calls requestFilePermission() if the permission has been granted
     * for the given request.
     *
     * @param target      the activity requesting the permission.
     * @param requestCode The request code passed to
     *                    {@link android.app.Activity#onRequestPermissionsResult(int, String[], int[])}
     * @param grantResult The permission result passed to
     *                    {@link android.app.Activity#onRequestPermissionsResult(int, String[], int[])}
     */
    static void onRequestPermissionsResult(@NonNull CloudDiskActivity target, int requestCode, int[] grantResult) {
        switch (requestCode) {
            case REQUEST_REQUESTFILEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResult)) {
                    target.requestFilePermission();
                } else {
                    // A denial with no rationale left means "don't ask again" was checked, so it
                    // is routed to the never-ask handler instead of the plain-denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTFILEPERMISSION)) {
                        target.requestShowRationaleFileAgain();
                    } else {
                        target.requestShowRationaleFileDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class CloudDiskActivityRequestFilePermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak reference lets the activity be collected while the user is still on a rationale it
         * does not answer.
         */
        private final WeakReference<CloudDiskActivity> weakTarget;

        private CloudDiskActivityRequestFilePermissionPermissionRequest(@NonNull CloudDiskActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            CloudDiskActivity target = weakTarget.get();
            // The activity may be gone by now; then the request does nothing.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTFILEPERMISSION, REQUEST_REQUESTFILEPERMISSION);
        }

        public void cancel() {
            CloudDiskActivity target = weakTarget.get();
            if (target == null) return;
            target.requestShowRationaleFileDenied();
        }
    }
}
