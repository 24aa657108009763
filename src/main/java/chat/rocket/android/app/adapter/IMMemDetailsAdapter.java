/*
 * Draws each cell of the group details member grid. An item whose name matches UserItemType.ADD or
 * PLUS, ignoring case, becomes the add or remove tile with a fixed label and drawable. Any other
 * item shows its name and a round avatar that Glide loads from the nickname-based head icon URL,
 * using the default head as both placeholder and error image.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.app.enums.UserItemType;
import chat.rocket.android.app.utils.StringUtils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/* 作用：群详情-成员宫格 adapter；名字为 UserItemType.ADD/PLUS 的项画成“添加”/“移除”格*/
public class IMMemDetailsAdapter extends BaseQuickAdapter<GroupInfoBean, BaseViewHolder> {

    public IMMemDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean item) {
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // Function tiles share the list with real members and are told apart only by their name
        // string, so a member named like a marker would draw as that tile.
        if (item.getName().equalsIgnoreCase(UserItemType.ADD.getType())) {
            helper.setText(R.id.adapter_user_text, "添加");
            iconView.setImageResource(R.drawable.im_tile_add);
        } else if (item.getName().equalsIgnoreCase(UserItemType.PLUS.getType())) {
            helper.setText(R.id.adapter_user_text, "移除");
            iconView.setImageResource(R.drawable.im_tile_kick);
        } else {
            helper.setText(R.id.adapter_user_text, item.getName());
            GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(item.getName())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        }
    }
}
