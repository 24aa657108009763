/*
 * Loads an image path into an ImageView with Glide, tied to the given context's lifecycle. The
 * image is loaded as is, circle-cropped, or resized to a fixed size; the last two take placeholder
 * and error drawables.
 */
package com.renvanex.aq.mobilecenter.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading (Glide).
 */
public class GlideUtils {

    public static void loadImageView(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadImageViewLodingWithCircle(Context context, String path, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(path)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }

    /**
     * override decodes to the given pixel size, e.g. 100 × 100, whatever the view's own size.
     */
    public static void loadImageViewLodingSize(Context context, String path, int width, int height, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().override(width, height).placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }
}
