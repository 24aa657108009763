package chat.rocket.android.util.aop_click;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Remembers the last accepted click: the view (weakly, so a closed screen is not kept) and when it
 * came.
 */
public class AopClickUtil {

    private static WeakReference<View> lastView = new WeakReference<>(null);
    private static long lastClickTime;

    /**
     * 同一个 view 在 intervalMillis 毫秒内的再次点击算作重复点击（返回 true，不处理）；
     * 否则记下这次点击并返回 false
     */
    public static synchronized boolean isFastDoubleClick(View view, long intervalMillis) {
        long time = System.currentTimeMillis();
        // Only a repeat on the same view is dropped; abs keeps a clock set back from blocking
        // clicks for long.
        if (view == lastView.get() && Math.abs(time - lastClickTime) < intervalMillis) {
            // A dropped click does not restart the interval, because lastClickTime stays at the
            // accepted click.
            return true;
        }
        lastView = new WeakReference<>(view);
        lastClickTime = time;
        return false;
    }
}
