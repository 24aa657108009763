package com.renvanex.aq.mobilecenter.model.entity.res.main;

import com.renvanex.aq.mobilecenter.model.entity.res.base.HttpResult;

/**
 * 首页流程（任务系统）：Value 是要显示的任务标题
 */
public class MainTaskRes extends HttpResult<String> {
}
