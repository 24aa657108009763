/*
 * Pairs a payload of any type with an int view type that the multi-type adapters read through
 * getItemType to choose layout and binding. The constants only need to differ from one another.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiColleagueItem<T> implements MultiItemEntity {

    public static final int TEXT = 2;
    public static final int DEPARTMENT = 1;
    public static final int EMPLOYEE = 3;
    public static final int TEXT_DIV = 4;
    public static final int IM_MYFRIENDS = 5;
    public static final int IM_ALLGROUPS = 6;
    private int itemType;
    private T t;

    public MultiColleagueItem(int itemType, T t) {
        this.itemType = itemType;
        this.t = t;
    }

    public T getData() {
        return t;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
