package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.model.entity.res.main.MainRes;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;
import com.renvanex.aq.mobilecenter.view.adapter.main.MultiMainItem;

import java.util.List;

/**
 * Home tab: app grid with the news article, banner, task line and the global config.
 */
public interface IMainView extends IBaseView {

    /**
     * The news article is passed beside the grid items rather than as one of them.
     */
    void onSuccess(List<MultiMainItem> datas, MainRes.ValueBean.ArticelBean articelBean);

    void onAdSuccess(List<String> urls);

    /**
     * Opens the given address in the web screen.
     */
    void toWebActivity(String url);

    void onConfigGlobalSuccess(boolean requestCommon);

    void onTaskSuccess(String taskTitle);
}
