// Stand-in for FilePicker (not served in a usable version): from(activity)...forResult(code) opens
// the system's file chooser (Intent.ACTION_GET_CONTENT, "*/*", several files unless
// enableSingleChoice) with startActivityForResult. The answer (a data Uri, ClipData, or the test
// extra EXTRA_PATHS, an ArrayList<String> of file paths) is taken when the activity's
// onActivityResult reaches FragmentActivity's (through androidx's ActivityCompat delegate, which it
// consults for plain request codes), and obtainData() then gives the chosen files' paths, content
// Uris copied into the cache dir, at most maxSelectable (one in single choice); a cancelled pick
// gives none. setTheme is kept but has nothing to style: the system chooser has its own look.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();
    /** Result extra a test (or any caller) may fill with file paths instead of Uris. */
    public static final String EXTRA_PATHS = "file_paths";

    private final List<String> data = new ArrayList<>();
    private Builder pending;
    private boolean hooked;

    private FilePickerManager() {}

    public Builder from(Activity activity) {
        return new Builder(activity);
    }

    public List<String> obtainData() {
        return new ArrayList<>(data);
    }

    public final class Builder {
        private final Activity activity;
        private int themeId;
        private int maxSelectable = Integer.MAX_VALUE;
        private boolean single;
        private int requestCode;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTheme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder maxSelectable(int max) {
            maxSelectable = Math.max(1, max);
            return this;
        }

        public Builder enableSingleChoice() {
            single = true;
            return this;
        }

        public void forResult(int requestCode) {
            this.requestCode = requestCode;
            pending = this;
            hook();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single && maxSelectable > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void hook() {
        if (hooked) return;
        hooked = true;
        final ActivityCompat.PermissionCompatDelegate previous = ActivityCompat.getPermissionCompatDelegate();
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                return previous != null && previous.requestPermissions(activity, permissions, requestCode);
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent result) {
                if (pending != null && requestCode == pending.requestCode) {
                    data.clear();
                    if (resultCode == Activity.RESULT_OK) collect(activity, result, pending);
                }
                return previous != null && previous.onActivityResult(activity, requestCode, resultCode, result);
            }
        });
    }

    private void collect(Context ctx, Intent result, Builder request) {
        if (result == null) return;
        ArrayList<String> paths = result.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) data.addAll(paths);
        ClipData clip = result.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) add(ctx, clip.getItemAt(i).getUri());
        } else if (result.getData() != null) {
            add(ctx, result.getData());
        }
        int max = request.single ? 1 : request.maxSelectable;
        while (data.size() > max) data.remove(data.size() - 1);
    }

    private void add(Context ctx, Uri uri) {
        if (uri == null) return;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            data.add(uri.getPath());
            return;
        }
        ContentResolver cr = ctx.getContentResolver();
        String name = null;
        try (Cursor c = cr.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        File dir = new File(ctx.getCacheDir(), "file_picker/" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, name.replaceAll("[^\\w.-]", "_"));
        try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            data.add(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
        }
    }
}
