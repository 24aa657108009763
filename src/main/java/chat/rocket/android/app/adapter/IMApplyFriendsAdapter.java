/*
 * Binds one friend application per row: name, reason and an avatar looked up from the name. A row
 * whose isHandle is not 0 shows a disabled "已添加" button and hides the ignore control. Both
 * controls are registered for child clicks on every bind.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.db.entity.FriendApplyEntity;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/* 作用：好友申请 list adapter；“接受”(itemNumber) 与“忽略”(layout_back) 交给 OnItemChildClickListener*/
public class IMApplyFriendsAdapter extends BaseQuickAdapter<FriendApplyEntity, BaseViewHolder> {

    public IMApplyFriendsAdapter(int layoutResId, @Nullable List<FriendApplyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendApplyEntity item) {
        helper.setText(R.id.adapter_user_text, item.friendName);
        helper.setText(R.id.adapter_content, item.reason);
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // The avatar comes from the applicant's name and not from an image field.
        GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(item.friendName)), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        // 已处理（已接受）的申请不再响应“接受”，也不再显示“忽略”
        boolean handled = item.isHandle != 0;
        // Rows are recycled, so the text, the enabled flag and the visibility are all set on every
        // bind, for both states. Otherwise a row would keep the last state bound to it.
        helper.setText(R.id.itemNumber, handled ? "已添加" : "接受");
        // A disabled view delivers no click, so a handled row's "已添加" never reaches the child
        // click listener.
        helper.getView(R.id.itemNumber).setEnabled(!handled);
        helper.setVisible(R.id.layout_back, !handled);
        helper.addOnClickListener(R.id.itemNumber, R.id.layout_back);
    }
}
