package com.renvanex.aq.mobilecenter.view.activity.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 最基础类，所有activity的基类
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * 设置Activity的流程
     */
    protected abstract void setContentLayout();

    /**
     * 获取数据
     */
    protected abstract void obtainData();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();
}
