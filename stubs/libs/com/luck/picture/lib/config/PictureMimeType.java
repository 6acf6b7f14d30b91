// Stand-in for PictureSelector v2 (not served in a usable version): media kinds for openGallery,
// the camera file suffix, and the mapping of a MIME type ("image/png", "video/mp4", ...) to a media
// type number (1 image, 2 video, 3 audio; an unknown or empty type counts as an image).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {}

    public static int ofImage() {
        return 1;
    }

    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) return 2;
        if (pictureType != null && pictureType.startsWith("audio")) return 3;
        return PictureConfig.TYPE_IMAGE;
    }

    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }
}
