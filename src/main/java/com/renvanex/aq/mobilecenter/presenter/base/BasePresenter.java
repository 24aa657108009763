package com.renvanex.aq.mobilecenter.presenter.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of every presenter: holds its view; IM replies arrive on the network thread and reach the
 * view through mHandler (main thread).
 */
public class BasePresenter<V extends IBaseView> {

    /**
     * Set once in the constructor and kept for the presenter's lifetime.
     */
    public V mIView;

    /**
     * Bound to the main looper whichever thread builds the presenter.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public BasePresenter(V view) {
        this.mIView = view;
    }
}
