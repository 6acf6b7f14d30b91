// Stand-in for PictureSelector v2 (not served in a usable version): one picked (or server-side)
// image: its file path or URL, its MIME type, and the path of its compressed copy. The stand-in
// picker does not crop, so isCut() stays false and getCutPath() null.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String pictureType;
    private String compressPath;
    private String cutPath;

    public LocalMedia() {}

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPictureType() { return pictureType; }
    public String getCompressPath() { return compressPath; }
    /** Marks the media as compressed, its compressed copy being at compressPath. */
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public boolean isCompressed() { return compressPath != null; }
    public String getCutPath() { return cutPath; }
    public boolean isCut() { return cutPath != null; }
}
