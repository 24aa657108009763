// Stand-in for BRVAH (BaseRecyclerViewAdapterHelper) 2.9.x: com.chad.library.adapter.base.entity.MultiItemEntity.
// A row of a BaseMultiItemQuickAdapter names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
