package com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib;

/**
 * 下拉刷新回调（SwipeToLoadLayout）
 */
public interface OnRefreshListener {
    void onRefresh();
}
