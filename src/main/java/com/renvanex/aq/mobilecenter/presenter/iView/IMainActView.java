package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

/**
 * Main screen: a newer app version is available, or a scanned login opens a web page.
 */
public interface IMainActView extends IBaseView {

    /**
     * Called when the server's version code is larger than the installed one.
     */
    void upLoadApp();

    void toWebviwActivity(String flag);
}
