// Stand-in for PictureSelector v2 (not served in a usable version): the request builder.
// forResult(code) remembers the request (for obtainMultipleResult) and opens the system's picker,
// Intent.ACTION_GET_CONTENT for the media kind (ACTION_PICK from the gallery where nothing answers
// GET_CONTENT), with EXTRA_ALLOW_MULTIPLE in multiple mode, via startActivityForResult. Selection
// count, mode, preselected media, GIFs and compression (size floor, JPEG quality) take effect on
// the result; the options of the in-app grid, camera and crop screens, which the system picker has
// no place for, are accepted and kept in options.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PictureSelectionModel {
    static PictureSelectionModel current;
    static Context appContext;

    private final PictureSelector selector;
    private final int mimeType;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean compress;
    boolean gif = true;
    int minimumCompressSize = 100;
    int compressQuality = 80;
    List<LocalMedia> selected;
    final Map<String, Object> options = new HashMap<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    private PictureSelectionModel keep(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    public PictureSelectionModel isGif(boolean b) { gif = b; return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { minimumCompressSize = kb; return this; }
    public PictureSelectionModel cropCompressQuality(int q) { compressQuality = q; return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        selected = list == null ? null : new ArrayList<>(list);
        return this;
    }
    /**
     * These options, minSelectNum included, are only stored in options and change nothing, unlike
     * PictureSelector, where they set up its own grid, camera, preview and crop screens.
     */
    public PictureSelectionModel minSelectNum(int n) { return keep("minSelectNum", n); }
    public PictureSelectionModel imageSpanCount(int n) { return keep("imageSpanCount", n); }
    public PictureSelectionModel previewImage(boolean b) { return keep("previewImage", b); }
    public PictureSelectionModel isCamera(boolean b) { return keep("isCamera", b); }
    public PictureSelectionModel imageFormat(String suffix) { return keep("imageFormat", suffix); }
    public PictureSelectionModel isZoomAnim(boolean b) { return keep("isZoomAnim", b); }
    public PictureSelectionModel enableCrop(boolean b) { return keep("enableCrop", b); }
    public PictureSelectionModel hideBottomControls(boolean b) { return keep("hideBottomControls", b); }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return keep("freeStyleCropEnabled", b); }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return keep("circleDimmedLayer", b); }
    public PictureSelectionModel showCropFrame(boolean b) { return keep("showCropFrame", b); }
    public PictureSelectionModel showCropGrid(boolean b) { return keep("showCropGrid", b); }
    public PictureSelectionModel openClickSound(boolean b) { return keep("openClickSound", b); }
    public PictureSelectionModel previewEggs(boolean b) { return keep("previewEggs", b); }
    public PictureSelectionModel synOrAsy(boolean b) { return keep("synOrAsy", b); }
    public PictureSelectionModel rotateEnabled(boolean b) { return keep("rotateEnabled", b); }
    public PictureSelectionModel scaleEnabled(boolean b) { return keep("scaleEnabled", b); }
    public PictureSelectionModel isDragFrame(boolean b) { return keep("isDragFrame", b); }

    /**
     * This stub opens the system's content picker with startActivityForResult, unlike
     * PictureSelector, which starts its own picker activity. The selection limits take effect only
     * later, when obtainMultipleResult reads the answer.
     */
    public void forResult(int requestCode) {
        current = this;
        String type = mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : mimeType == 0 ? "*/*" : "image/*";
        boolean multiple = selectionMode != PictureConfig.SINGLE && maxSelectNum > 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            selector.activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK)
                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            selector.activity.startActivityForResult(pick, requestCode);
        }
    }
}
