package chat.rocket.android.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs a callback once, on the main thread, after a delay.
 */
public class RxTimer {

    public interface IRxNext {
        void doNext(long number);
    }

    public void timer(long milliseconds, final IRxNext next) {
        // The callback gets 0, the single value Observable.timer emits, and runs once on the main
        // thread.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }
}
