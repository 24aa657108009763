package com.renvanex.aq.mobilecenter.view.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局，包着 id 为 swipe_target 的列表。下拉松手或 setRefreshing(true)（自动刷新）都会
 * 转圈并回调 OnRefreshListener；数据回来后 setRefreshing(false) 收起。setRefreshEnabled(false)
 * 时收起转圈，不能下拉，也不能自动刷新。
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    // 全名：父类自己有个同名的 OnRefreshListener
    private com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener mRefreshListener;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !isEnabled()) {
            return;
        }
        boolean autoRefresh = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (autoRefresh) {
            // 自动刷新：转圈出现后回调，监听可以在此之后才设置
            post(new Runnable() {
                @Override
                public void run() {
                    if (isRefreshing() && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        }
    }
}
