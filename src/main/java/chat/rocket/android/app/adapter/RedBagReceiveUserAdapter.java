/*
 * Lists who took a red bag, from RedBagGetUsrRes, with name, time, amount and avatar. Two markers
 * sit on each row, one for the best draw and one for the current user's own row. Each marker shows
 * only when its flag equals exactly 1.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.entity.res.RedBagGetUsrRes;
import chat.rocket.android.app.utils.StringUtils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedBagReceiveUserAdapter extends BaseQuickAdapter<RedBagGetUsrRes.MyData, BaseViewHolder> {

    public RedBagReceiveUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagGetUsrRes.MyData item) {
        // Both markers are set on every bind, whether shown or hidden, so a recycled row never
        // carries a marker left over from another person.
        if(item.getIs_best() == 1){ // 最佳是1，
            helper.setVisible(R.id.adapter_user_best, true);
        }else{
            helper.setVisible(R.id.adapter_user_best, false);
        }
        if(item.getIs_self() == 1){ // 自己是1
            helper.setVisible(R.id.adapter_user_isMy, true);
        }else{
            helper.setVisible(R.id.adapter_user_isMy, false);
        }
        helper.setText(R.id.adapter_user_text, item.getPerson_name());
        helper.setText(R.id.adapter_user_time, item.getCreated_at());
        // Amount text is the raw value followed by 元, with no formatting.
        helper.setText(R.id.adapter_user_money, item.getTrans_amount()+"元");
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // The avatar URL is derived from the person's name and passed through filterHttpsUrl
        // before loading.
        GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(item.getPerson_name())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
    }
}
