// Stand-in for PhotoViewer 0.50 (wanglu1209): com.wanglu.photoviewerlibrary.PhotoViewer
// (a Kotlin object upstream, hence INSTANCE). Shows one image full screen on a black dialog; the
// caller's ShowImageViewInterface loads the image into the viewer's ImageView; a tap closes it.
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private String url;
    private ShowImageViewInterface showImageViewInterface;

    private PhotoViewer() {
    }

    /** The image to show; the clicked view is where it was tapped. */
    public PhotoViewer setClickSingleImg(String url, ImageView clickView) {
        this.url = url;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public void start(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        if (showImageViewInterface != null) {
            showImageViewInterface.show(imageView, url);
        }
        dialog.show();
    }
}
