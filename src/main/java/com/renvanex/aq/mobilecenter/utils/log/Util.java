/*
 * Logs a top or bottom border at debug level under the given tag. It does not check LogUtil's
 * switch, so these lines print even when LogUtil is off.
 */
package com.renvanex.aq.mobilecenter.utils.log;

import android.util.Log;

/**
 * Border lines around a multi-line log block (see JsonLog).
 */
public class Util {

    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}
