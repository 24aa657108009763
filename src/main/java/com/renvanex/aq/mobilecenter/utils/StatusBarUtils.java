/*
 * Colours two kinds of UI. The status bar colour comes from either a colour resource or a colour
 * string; both are turned into one ARGB int and applied by setStatusBarColorInt. A horizontal
 * ProgressBar gets its progress drawable replaced with a two-layer stack built from plain colours.
 */
package com.renvanex.aq.mobilecenter.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour, and the colours of a horizontal progress bar.
 */
public class StatusBarUtils {

    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        setStatusBarColorInt(activity, ContextCompat.getColor(activity, colorResId));
    }

    /**
     * @param color "#RRGGBB" or "#AARRGGBB"
     */
    public static void setWindowStatusBarColor(Activity activity, String color) {
        // Color.parseColor throws IllegalArgumentException for a string in neither form, before
        // the window is touched.
        setStatusBarColorInt(activity, Color.parseColor(color));
    }

    private static void setStatusBarColorInt(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window paints a status bar colour only while it draws the system bar backgrounds
        // itself, so the flag is set before the colour. setStatusBarColor needs API 21 or later.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param backgroundColorRes colour resource of the track
     * @param progressColor      colour of the filled part
     */
    public static void setColors(ProgressBar progressBar, int backgroundColorRes, int progressColor) {
        // A ClipDrawable shows a share of its colour set by its level, from 0 (nothing) to 10000
        // (full width), clipped horizontally from the start edge.
        ClipDrawable background = new ClipDrawable(
                new ColorDrawable(ContextCompat.getColor(progressBar.getContext(), backgroundColorRes)),
                Gravity.START, ClipDrawable.HORIZONTAL);
        // The track is pinned at the full level so it always spans the bar. The progress layer is
        // scaled by ProgressBar: for example, progress 30 of max 100 gives level 3000, which fills
        // 30% of the width.
        background.setLevel(10000);
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, progress});
        // ProgressBar applies its level to the layer found by android.R.id.progress, so only that
        // layer grows with progress while the background layer stays at full width.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
    }
}
