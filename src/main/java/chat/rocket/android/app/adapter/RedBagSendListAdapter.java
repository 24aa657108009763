/*
 * Lists red bags the current user sent, from RedBagSendHisRes, showing the order title, creation
 * time, amount and a claimed-of-total count. The avatar is the same on every row and comes from
 * the logged-in user's Chinese name in UserSp, not from the item.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.entity.res.RedBagSendHisRes;
import chat.rocket.android.app.utils.StringUtils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedBagSendListAdapter extends BaseQuickAdapter<RedBagSendHisRes.MyData, BaseViewHolder> {

    public RedBagSendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagSendHisRes.MyData item) {
        helper.setText(R.id.adapter_user_text, item.getOrder_title());
        helper.setText(R.id.adapter_user_time, item.getCreated_at());
        helper.setText(R.id.adapter_user_money, item.getTrans_amount() + "元");
        // For example, used_count 3 and count 5 read "已领3/5个", meaning three of five claimed.
        helper.setText(R.id.adapter_tv_detail, "已领"+ item.getUsed_count() + "/" + item.getCount() +"个");
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // The shared UserSp instance is read on each bind, so a changed user name appears on rows
        // as they are rebound.
        GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(UserSp.getInstance().getUserNameWithChinese())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
    }
}
