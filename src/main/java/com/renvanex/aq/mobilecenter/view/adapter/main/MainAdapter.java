/*
 * Binds the home page app grid from MultiMainItem data. APP and MORE are registered against the
 * same cell layout, so both inflate alike. convert sets the name for both, then switches on the
 * view type, taken from the item's getItemType, to choose where the image comes from.
 */
package com.renvanex.aq.mobilecenter.view.adapter.main;

import android.widget.ImageView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页"我的应用"格子：应用显示图标和名字，"更多"显示固定图标
 */
public class MainAdapter extends BaseMultiItemQuickAdapter<MultiMainItem, BaseViewHolder> {

    public MainAdapter(List<MultiMainItem> data) {
        super(data);
        addItemType(MultiMainItem.APP, R.layout.adapter_main_app);
        addItemType(MultiMainItem.MORE, R.layout.adapter_main_app);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiMainItem item) {
        helper.setText(R.id.adapter_main_app_name, item.getMainItem().getName());
        ImageView img = helper.getView(R.id.adapter_main_app_img);
        // An item with a type other than APP or MORE reaches neither branch and keeps only its
        // name.
        switch (helper.getItemViewType()) {
            case MultiMainItem.APP:
                GlideUtils.loadImageView(mContext, item.getMainItem().getIcon(), img);
                break;
            case MultiMainItem.MORE:
                img.setImageResource(R.drawable.main_app_more);
                break;
        }
    }
}
