/*
 * Binds the colleague directory list from MultiColleagueItem entries. Each item's type picks both
 * the layout registered in the constructor and the branch in convert that reads its payload.
 * Department, all-groups and friends rows share one layout and write the same name view. Text rows
 * show a divider label, and employee rows show avatar, name, department and a selection checkbox.
 * Each payload must be of the class its type expects, because convert casts it without checking.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiColleagueAdapter extends BaseMultiItemQuickAdapter<MultiColleagueItem, BaseViewHolder> {
    private Context mContext;
    /**
     * BaseMultiItemQuickAdapter finds each row's layout by getItemType, so every type present in
     * the data needs an entry here. TEXT_DIV has a layout but no case in convert, so it shows the
     * layout unchanged.
     */
    public MultiColleagueAdapter(Context context, List data) {
        super(data);
        mContext = context;
        addItemType(MultiColleagueItem.IM_ALLGROUPS, R.layout.adapter_colleage_department);
        addItemType(MultiColleagueItem.IM_MYFRIENDS, R.layout.adapter_colleage_department);
        addItemType(MultiColleagueItem.DEPARTMENT, R.layout.adapter_colleage_department);
        addItemType(MultiColleagueItem.TEXT, R.layout.adapter_colleage_div);
        addItemType(MultiColleagueItem.EMPLOYEE, R.layout.adapter_colleage_employee);
        addItemType(MultiColleagueItem.TEXT_DIV, R.layout.layout_10_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiColleagueItem item) {
        switch (helper.getItemViewType()) {
            case MultiColleagueItem.DEPARTMENT:
                DepartmeantRes.ValueBean data = (DepartmeantRes.ValueBean) item.getData();
                helper.setText(R.id.adapter_colleage_depart_name, data.getDepartmentName());
                break;
            case MultiColleagueItem.TEXT:
                helper.setText(R.id.adapter_colleage_div, (String) item.getData());
                break;
            case MultiColleagueItem.EMPLOYEE:
                EmployeeRes.ValueBean bean = (EmployeeRes.ValueBean) item.getData();
                // The checkbox is visible only when isShowCheck is set.
                helper.getView(R.id.checkbox).setVisibility(bean.isShowCheck() ?View.VISIBLE:View.GONE);
                // A bean that cannot be clicked is drawn checked on gray, whatever isIscheck says.
                // Both branches set the check state and background because a recycled view keeps
                // the previous row's values.
                if (!bean.isCanClick()) {
                    helper.setChecked(R.id.checkbox,true);
                    helper.getView(R.id.checkbox).setBackgroundResource(R.color.colorGray);
                }else{
                    helper.setChecked(R.id.checkbox,bean.isIscheck());
                    helper.getView(R.id.checkbox).setBackgroundResource(R.color.white);
                }
                helper.setText(R.id.adapter_colleage_departmen_name, bean.getDepartmentName());
                ImageView headerImg = helper.getView(R.id.adapter_colleage_employee_img);
                GlideUtils.loadImageViewLodingWithCircle(mContext, bean.getPhoto(),headerImg,R.mipmap.icon_moren,R.mipmap.icon_moren);
                helper.setText(R.id.adapter_colleage_employee_name, bean.getUserNameWithoutDomain());
                break;
            case MultiColleagueItem.IM_MYFRIENDS:
                MyFriendItem friendItem = (MyFriendItem) item.getData();
                helper.setText(R.id.adapter_colleage_depart_name, friendItem.getName());
                // The unread badge is hidden at zero and otherwise shows the count as text, so 3
                // becomes "3". Visibility is set in both branches since the view may come from a
                // row that showed a badge.
                if (friendItem.getUnUseCount() != 0) {
                    helper.setVisible(R.id.tv_unread, true);
                    helper.setText(R.id.tv_unread, friendItem.getUnUseCount()+"");
                } else {
                    helper.setVisible(R.id.tv_unread, false);
                }
                break;
            case MultiColleagueItem.IM_ALLGROUPS:
                helper.setText(R.id.adapter_colleage_depart_name, (String) item.getData());
                break;
        }
    }
}
