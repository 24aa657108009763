/*
 * Static helpers for the raw device clock, the app's version code and name, and hiding the soft
 * keyboard for a view. The version values come from the app's own PackageInfo, found through the
 * application instance.
 */
package com.renvanex.aq.mobilecenter.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.renvanex.aq.mobilecenter.app.MyApplication;

/**
 * Device time, the app's own version, and the soft keyboard.
 */
public class CommonUtil {

    /**
     * Device wall-clock milliseconds, with no NTP correction applied.
     */
    public static long getCurrentSystemTime() {
        return System.currentTimeMillis();
    }

    public static long getVersionCode() {
        // PackageInfoCompat returns the long version code, which combines the major and minor
        // parts on newer platforms.
        return PackageInfoCompat.getLongVersionCode(getPackageInfo());
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A not-found package is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
