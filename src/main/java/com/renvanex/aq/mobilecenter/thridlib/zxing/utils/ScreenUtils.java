/*
 * Reads the width in pixels from the system Resources, so no Context is needed.
 */
package com.renvanex.aq.mobilecenter.thridlib.zxing.utils;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
