package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

/**
 * Web page screen: only the base callbacks (ticket refresh).
 */
public interface IWebView extends IBaseView {
}
