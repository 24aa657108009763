/*
 * Wraps one home grid cell for the multi-type adapter. getItemType returns the type given at
 * construction, which MainAdapter uses as the view type. MainItem carries the app's name, icon
 * path and link, and spanSize is stored as given.
 */
package com.renvanex.aq.mobilecenter.view.adapter.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页应用格子的一项：类型 2 是应用，类型 6 是末尾的"更多"
 */
public class MultiMainItem implements MultiItemEntity {
    /**
     * These are the view type keys MainAdapter registers with addItemType.
     */
    public static final int APP = 2;
    public static final int MORE = 6;

    private int itemType;
    private int spanSize;
    private MainItem mainItem;

    public MultiMainItem(int itemType, int spanSize, MainItem mainItem) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mainItem = mainItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MainItem getMainItem() {
        return mainItem;
    }

    public static class MainItem {
        private String name;
        private String icon;
        private String linkUrl;

        public MainItem(String name, String icon, String linkUrl) {
            this.name = name;
            this.icon = icon;
            this.linkUrl = linkUrl;
        }

        /**
         * The name-only form leaves icon and linkUrl null.
         */
        public MainItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
