/*
 * Wraps SharedPreferences access in two ways: the getPreference overloads open a named preferences
 * file, private mode unless a mode is given, which callers then read through getFloat. getBoolean,
 * putBoolean and putLong all go through getDefault to the application's default preferences file
 * instead.
 */
package com.renvanex.aq.mobilecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences helpers: named files for the *Sp classes, and single flags in the app's
 * default preferences file.
 */
public class PreferenceUtil {

    public static SharedPreferences getPreference(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPreference(Context context, String name) {
        return getPreference(context, name, Context.MODE_PRIVATE);
    }

    /**
     * Reads from whatever file the caller opened. A value stored under key that is not a float
     * makes SharedPreferences throw ClassCastException, and defValue is returned only when the key
     * is absent.
     */
    public static float getFloat(SharedPreferences sp, String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefault(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit() writes to disk synchronously on the calling thread, so the value is stored when
        // the method returns; its success flag is not passed back to the caller.
        getDefault(context).edit().putBoolean(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        getDefault(context).edit().putLong(key, value).commit();
    }

    private static SharedPreferences getDefault(Context context) {
        // Resolving through the application context makes every caller reach the same default
        // file, whatever Context it passes.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
