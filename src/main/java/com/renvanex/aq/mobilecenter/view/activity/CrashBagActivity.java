/*
 * Activity subclass whose four BaseActivity hooks are all empty, so it sets no layout and loads no
 * data.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;

public class CrashBagActivity extends BaseActivity {
    @Override
    protected void setContentLayout() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
