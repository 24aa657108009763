/*
 * Lists red bag receipts from RedBagReceiveHisRes, one row per MyData. Each row shows the person's
 * name, creation time, amount in yuan and withdrawal state, plus a round avatar derived from the
 * person's name.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.entity.res.RedBagReceiveHisRes;
import chat.rocket.android.app.utils.StringUtils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedBagReceiveListAdapter extends BaseQuickAdapter<RedBagReceiveHisRes.MyData, BaseViewHolder> {

    public RedBagReceiveListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagReceiveHisRes.MyData item) {
        helper.setText(R.id.adapter_user_text, item.getPerson_name());
        helper.setText(R.id.adapter_user_time, item.getCreated_at());
        // The amount is shown as given with 元 appended, so 12.5 becomes "12.5元"; no rounding or
        // formatting is applied.
        helper.setText(R.id.adapter_user_money, item.getTrans_amount() + "元");
        // Only a status equal to SUCCESS, in any letter case, reads as withdrawn; every other
        // value shows as still withdrawing, and a null status throws.
        helper.setText(R.id.adapter_tv_detail, item.getStatus().equalsIgnoreCase("SUCCESS")?"已提现":"提现中");
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(item.getPerson_name())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
    }
}
