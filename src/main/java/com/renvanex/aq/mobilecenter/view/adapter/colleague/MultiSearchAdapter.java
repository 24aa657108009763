/*
 * Binds search results in three row styles: department, text divider and employee. Payloads come
 * from SearchRes beans rather than the directory beans. Only these three types get layouts here,
 * unlike the six registered by MultiColleagueAdapter.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

import android.content.Context;
import android.widget.ImageView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiSearchAdapter extends BaseMultiItemQuickAdapter<MultiColleagueItem, BaseViewHolder> {
    private Context mContext;
    public MultiSearchAdapter(Context context, List data) {
        super(data);
        mContext = context;
        addItemType(MultiColleagueItem.DEPARTMENT, R.layout.adapter_colleage_department);
        addItemType(MultiColleagueItem.TEXT, R.layout.adapter_colleage_div);
        addItemType(MultiColleagueItem.EMPLOYEE, R.layout.adapter_colleage_employee);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiColleagueItem item) {
        switch (helper.getItemViewType()) {
            case MultiColleagueItem.DEPARTMENT:
                // Department items must carry a DepListBean, or the cast throws.
                SearchRes.ValueBean.DepListBean data = (SearchRes.ValueBean.DepListBean) item.getData();
                helper.setText(R.id.adapter_colleage_depart_name, data.getDepartmentName());
                break;
            case MultiColleagueItem.TEXT:
                helper.setText(R.id.adapter_colleage_div, (String) item.getData());
                break;
            case MultiColleagueItem.EMPLOYEE:
                // Unlike the directory list, no checkbox state is set here; only name, avatar and
                // department are written.
                SearchRes.ValueBean.UserListBean bean = (SearchRes.ValueBean.UserListBean) item.getData();
                helper.setText(R.id.adapter_colleage_employee_name, bean.getUserNameWithoutDomain());
                ImageView headerImg = helper.getView(R.id.adapter_colleage_employee_img);
                GlideUtils.loadImageViewLodingWithCircle(mContext, bean.getPhoto(), headerImg, R.mipmap.icon_moren, R.mipmap.icon_moren);
                helper.setText(R.id.adapter_colleage_departmen_name, bean.getDepartmentName());
                break;
        }
    }
}
