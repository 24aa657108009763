/*
 * Holds one workbench list entry for the multi-type adapters. It carries the view type returned by
 * getItemType, a span size, an edit flag fixed at construction, and a WorkItem with the app's
 * data. WorkItem's isMyApp is the only mutable field; click() flips it, and the adapters read it
 * when a row is bound.
 */
package com.renvanex.aq.mobilecenter.view.adapter.work;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 工作台列表的一项：类型 1 标题（占一行），2 应用，3 编辑区末尾的空格，4 列表底部（占一行）。
 * isEdit 表示这一项属于编辑状态下的列表。
 */
public class MultiWorkItem implements MultiItemEntity {
    /**
     * These are the view type keys both work adapters register with addItemType.
     */
    public static final int TITLE = 1;
    public static final int APP = 2;
    public static final int BLANK = 3;
    public static final int FOOTER = 4;

    private int itemType;
    private int spanSize;
    private boolean isEdit;
    private WorkItem workItem;

    public MultiWorkItem(int itemType, int spanSize, boolean isEdit, WorkItem workItem) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.isEdit = isEdit;
        this.workItem = workItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returned as given at construction; nothing here checks it against the grid's column count.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public WorkItem getWorkItem() {
        return workItem;
    }

    public static class WorkItem {
        private String name;
        private String imgPath;
        private boolean isMyApp;
        private String appId;
        private String linkUrl;

        /**
         * The name-only form leaves imgPath, appId and linkUrl null and isMyApp false.
         */
        public WorkItem(String name) {
            this.name = name;
        }

        public WorkItem(String name, String imgPath, boolean isMyApp, String appId, String linkUrl) {
            this.name = name;
            this.imgPath = imgPath;
            this.isMyApp = isMyApp;
            this.appId = appId;
            this.linkUrl = linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getImgPath() {
            return imgPath;
        }

        public boolean isMyApp() {
            return isMyApp;
        }

        public String getAppId() {
            return appId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * 点一下：在"我的应用"里加入或移出
         */
        public void click() {
            // Only this in-memory flag changes; nothing is saved and no adapter is notified here.
            isMyApp = !isMyApp;
        }
    }
}
