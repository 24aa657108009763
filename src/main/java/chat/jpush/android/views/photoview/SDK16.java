/*
 * Static helper that calls View.postOnAnimation, which runs the runnable on the next animation
 * frame, on API 16 and later.
 */
package chat.jpush.android.views.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
