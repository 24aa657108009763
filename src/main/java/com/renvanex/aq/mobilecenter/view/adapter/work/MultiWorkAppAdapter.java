/*
 * Binds the editable My Apps list from MultiWorkItem data: titles, app cells and trailing blank
 * cells. Every app cell shows a minus mark registered as a child click. A long press on the cell
 * is reported to the OnMultiLongClickListener along with the cell's ViewHolder. Blank cells are
 * inflated with nothing bound.
 */
package com.renvanex.aq.mobilecenter.view.adapter.work;

import android.view.View;
import android.widget.ImageView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 编辑状态下的"我的应用"：标题、应用格子和末尾的空格。点应用角上的 adapter_work_myapp_add 把它移出，
 * 长按应用交给 OnMultiLongClickListener 开始拖动。
 */
public class MultiWorkAppAdapter extends BaseMultiItemQuickAdapter<MultiWorkItem, BaseViewHolder> {

    /**
     * Optional; with none set, a long press is still consumed but does nothing.
     */
    private OnMultiLongClickListener listener;

    public interface OnMultiLongClickListener {
        void onLongClick(BaseViewHolder viewHolder);
    }

    public MultiWorkAppAdapter(List<MultiWorkItem> data) {
        super(data);
        addItemType(MultiWorkItem.TITLE, R.layout.adapter_work_title);
        addItemType(MultiWorkItem.APP, R.layout.adapter_work_app);
        addItemType(MultiWorkItem.BLANK, R.layout.adapter_work_blank);
    }

    public void setListener(OnMultiLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiWorkItem item) {
        MultiWorkItem.WorkItem workItem = item.getWorkItem();
        switch (helper.getItemViewType()) {
            case MultiWorkItem.TITLE:
                helper.setText(R.id.adapter_work_title, workItem.getName());
                break;
            case MultiWorkItem.APP:
                helper.setText(R.id.adapter_work_app_name, workItem.getName());
                ImageView img = helper.getView(R.id.adapter_work_app_img);
                GlideUtils.loadImageView(mContext, workItem.getImgPath(), img);
                // Shown on every app cell regardless of the item's isEdit and isMyApp flags.
                helper.setVisible(R.id.adapter_work_myapp_add, true);
                helper.setText(R.id.adapter_work_myapp_add, "−");
                helper.addOnClickListener(R.id.adapter_work_myapp_add);
                // A new listener is set on each bind, capturing the holder being bound, so the
                // callback always gets the current row's holder.
                helper.getView(R.id.adapter_work_app_rl).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onLongClick(helper);
                        }
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
                break;
        }
    }
}
