/*
 * Binds the workbench list of all apps from MultiWorkItem data, using title, app and footer view
 * types. Titles get their text. App cells get name and image plus a corner mark whose visibility
 * follows the item's isEdit flag and whose text follows isMyApp. The footer layout is inflated but
 * nothing in it is bound.
 */
package com.renvanex.aq.mobilecenter.view.adapter.work;

import android.widget.ImageView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 工作台全部应用：分类标题和应用格子。点应用（adapter_work_app_rl）打开它，编辑状态下是加入或移出
 * "我的应用"，此时格子角上标出它是否已在"我的应用"里。
 */
public class MultiWorkAdapter extends BaseMultiItemQuickAdapter<MultiWorkItem, BaseViewHolder> {

    public MultiWorkAdapter(List<MultiWorkItem> data) {
        super(data);
        addItemType(MultiWorkItem.TITLE, R.layout.adapter_work_title);
        addItemType(MultiWorkItem.APP, R.layout.adapter_work_app);
        addItemType(MultiWorkItem.FOOTER, R.layout.adapter_work_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiWorkItem item) {
        MultiWorkItem.WorkItem workItem = item.getWorkItem();
        switch (helper.getItemViewType()) {
            case MultiWorkItem.TITLE:
                helper.setText(R.id.adapter_work_title, workItem.getName());
                break;
            case MultiWorkItem.APP:
                helper.setText(R.id.adapter_work_app_name, workItem.getName());
                ImageView img = helper.getView(R.id.adapter_work_app_img);
                GlideUtils.loadImageView(mContext, workItem.getImgPath(), img);
                // isEdit has no setter, so entering or leaving edit mode takes new items and a
                // rebind.
                helper.setVisible(R.id.adapter_work_myapp_add, item.isEdit());
                // After WorkItem.click() flips isMyApp, the mark changes only when this row is
                // bound again, so the adapter must be notified.
                helper.setText(R.id.adapter_work_myapp_add, workItem.isMyApp() ? "✓" : "+");
                // Registers the whole cell as a child view, so taps reach the adapter's item child
                // click listener with this position.
                helper.addOnClickListener(R.id.adapter_work_app_rl);
                break;
        }
    }
}
