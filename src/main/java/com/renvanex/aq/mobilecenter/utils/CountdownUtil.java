package com.renvanex.aq.mobilecenter.utils;

/**
 * Countdown callbacks (as CountDownTimer reports them).
 */
public class CountdownUtil {

    public interface ICountDown {
        /**
         * Receives the time still left, in milliseconds.
         */
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
