package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkItem;

import java.util.List;

/**
 * Work tab: all apps, my apps (edit panel), saving my apps, opening an app.
 */
public interface IWorkView extends IBaseView {

    void onAllAppSuccess(List<MultiWorkItem> itemList);

    void onMyAppSuccess(List<MultiWorkItem> myAppList);

    /**
     * Success and failure come through separate calls. The failure call carries no reason.
     */
    void onSaveSuccess();

    void onSaveAppFail();

    void go(String url);
}
