// Stand-in for PictureSelector v2 (not served in a usable version): the constants the app uses for
// the picker's request code, selection modes and media types.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {}
}
