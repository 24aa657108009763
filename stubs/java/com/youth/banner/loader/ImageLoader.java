// Stand-in for youth banner 1.4.x: com.youth.banner.loader.ImageLoader.
// Puts one banner image (whatever was passed to Banner.setImages) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
