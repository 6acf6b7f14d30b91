// Stand-in for Banner v1 (not served in a usable version): the app's subclass puts one banner image
// (a URL, path or resource as given to Banner.setImages) into the view this makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
