package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

/**
 * Splash screen: the fade-in ends, then it routes to one of the next screens.
 */
public interface ISplashView extends IBaseView {

    /**
     * Per the interface notes, the animation comes first and one of the four routes follows.
     */
    void startAnim();

    void toLogin();

    void toMain();

    void toVerifyFinger();

    void toClosePatternPsw();
}
