// Stand-in for JPush (jiguang): cn.jpush.android.api.BasicPushNotificationBuilder.
// The look of push notifications made with a builder id: icon, flags and defaults.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
