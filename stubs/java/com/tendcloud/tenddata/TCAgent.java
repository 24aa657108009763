// Stand-in for TalkingData analytics: com.tendcloud.tenddata.TCAgent.
// Plain stand-in: no analytics service here, so page visits are not reported anywhere.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
