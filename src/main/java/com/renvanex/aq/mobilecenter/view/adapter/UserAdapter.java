/*
 * Renders each UserCenterRes as one row of the "my" page list; BaseQuickAdapter takes the row
 * layout and item list and calls convert once for every row it binds.
 */
package com.renvanex.aq.mobilecenter.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserCenterRes;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//我的页面适配器
public class UserAdapter extends BaseQuickAdapter<UserCenterRes, BaseViewHolder> {
    public UserAdapter(int layoutResId, @Nullable List<UserCenterRes> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserCenterRes item) {
        // Logs each item as it is bound, so every rebind during scrolling logs that item again.
        LogUtil.e(item);
        helper.setText(R.id.adapter_user_text, item.getName());
        ImageView view = helper.getView(R.id.adapter_user_img);
    }
}
