// Stand-in for PictureSelector v2 (not served in a usable version): create(activity) starts the
// builder; openGallery(...)...forResult(code) opens the system's image picker (see
// PictureSelectionModel); obtainMultipleResult(data) turns the picker's answer (a data Uri,
// ClipData, or the test extra EXTRA_PATHS, an ArrayList<String> of file paths) into LocalMedia with
// real file paths (content Uris are copied into the cache dir), compressed as the request asked;
// openExternalPreview shows the images full screen in a swipeable dialog (tap closes it).
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PictureSelector {
    /** Result extra a test (or any caller) may fill with file paths instead of Uris. */
    public static final String EXTRA_PATHS = "picture_paths";

    final Activity activity;
    int themeId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        PictureSelectionModel.appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Full-screen pager over the images (compressed copy when there is one), starting at position. */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty() || activity.isFinishing()) return;
        final Dialog dialog = themeId != 0 ? new Dialog(activity, themeId)
                : new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return medias.size(); }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int i) {
                LocalMedia m = medias.get(i);
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> dialog.dismiss());
                Glide.with(activity).load(m.isCompressed() ? m.getCompressPath() : m.getPath()).into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, medias.size() - 1)));
        dialog.setContentView(pager);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    /**
     * The media the picker answered with. In multiple mode the request's preselected media
     * (selectionMedia) come first, as the in-app picker keeps them checked; the list is cut to
     * maxSelectNum (one in single mode); GIFs are dropped unless isGif(true).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel req = PictureSelectionModel.current;
        Context ctx = PictureSelectionModel.appContext;
        Map<String, LocalMedia> out = new LinkedHashMap<>();
        if (req != null && req.selectionMode != PictureConfig.SINGLE && req.selected != null) {
            for (LocalMedia m : req.selected) if (m.getPath() != null) out.put(m.getPath(), m);
        }
        List<String[]> picked = new ArrayList<>(); // {path, mime}
        if (data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_PATHS);
            if (paths != null) for (String p : paths) picked.add(new String[]{p, guessType(p)});
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) addUri(ctx, clip.getItemAt(i).getUri(), picked);
            } else if (data.getData() != null) {
                addUri(ctx, data.getData(), picked);
            }
        }
        for (String[] p : picked) {
            if (out.containsKey(p[0])) continue;
            if ("image/gif".equals(p[1]) && (req == null || !req.gif)) continue;
            LocalMedia m = new LocalMedia(p[0], p[1]);
            if (req != null && req.compress) {
                m.setCompressPath(compress(ctx, p[0], req.minimumCompressSize, req.compressQuality));
            }
            out.put(p[0], m);
        }
        List<LocalMedia> result = new ArrayList<>(out.values());
        int max = req == null ? Integer.MAX_VALUE
                : req.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, req.maxSelectNum);
        if (req != null && req.selectionMode == PictureConfig.SINGLE && result.size() > 1) {
            result = result.subList(result.size() - 1, result.size()); // the newest pick
        }
        return new ArrayList<>(result.subList(0, Math.min(max, result.size())));
    }

    private static void addUri(Context ctx, Uri uri, List<String[]> picked) {
        if (uri == null) return;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            picked.add(new String[]{uri.getPath(), guessType(uri.getPath())});
            return;
        }
        if (ctx == null) return;
        ContentResolver cr = ctx.getContentResolver();
        String name = null;
        try (Cursor c = cr.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) name = uri.getLastPathSegment() == null ? "image" : uri.getLastPathSegment();
        File dir = new File(ctx.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "_" + name.replaceAll("[^\\w.-]", "_"));
        try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        } catch (Exception e) {
            file.delete();
            return;
        }
        String type = cr.getType(uri);
        picked.add(new String[]{file.getAbsolutePath(), type != null ? type : guessType(name)});
    }

    private static String guessType(String path) {
        String t = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return t != null ? t : "image/jpeg";
    }

    /**
     * A JPEG copy in the cache dir, scaled down to at most 1280 px on its long side, for files
     * above minKb; smaller files, and files that do not decode, are their own compressed copy.
     */
    private static String compress(Context ctx, String path, int minKb, int quality) {
        File src = new File(path);
        if (ctx == null || src.length() <= minKb * 1024L) return path;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(path, o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1280) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bitmap = decode(path, o);
        if (bitmap == null) return path;
        File dir = new File(ctx.getCacheDir(), "picture_compress");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.length() > 0 && out.length() < src.length() ? out.getAbsolutePath() : path;
    }

    private static Bitmap decode(String path, BitmapFactory.Options o) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return null;
        }
    }
}
