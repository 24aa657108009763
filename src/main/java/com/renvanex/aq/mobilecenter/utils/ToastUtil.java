/*
 * Shows short toasts on the application context from MyApplication.getInstance(), which must
 * already be set before any call. show(int) resolves the string on the caller's thread and then
 * takes the same path as show(String).
 */
package com.renvanex.aq.mobilecenter.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renvanex.aq.mobilecenter.app.MyApplication;

/**
 * Short toasts on the application context; callable from any thread (shown on the main thread).
 */
public class ToastUtil {

    /**
     * Created once when the class loads and bound to the main looper, so posted runnables run on
     * the main thread whichever thread loaded the class.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(int resId) {
        show(MyApplication.getInstance().getString(resId));
    }
}
