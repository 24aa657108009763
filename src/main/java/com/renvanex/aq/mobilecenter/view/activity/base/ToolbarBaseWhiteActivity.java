package com.renvanex.aq.mobilecenter.view.activity.base;

/**
 * 带toolbar的activity基类,toolbar白色
 */
public abstract class ToolbarBaseWhiteActivity extends BaseActivity {


}
