package com.renvanex.aq.mobilecenter.model.entity;

/**
 * The declaration order decides ordinal(). Reordering changes any value that depends on it.
 */
public enum NaviTabEnum {
    MAIN,// 首页
    WORK,//工作
    WORKMATES,//同事（联系人）
    ME, //我的
    RETAINONE, //预留位置1
    RETAINTWO //预留位置2

}
