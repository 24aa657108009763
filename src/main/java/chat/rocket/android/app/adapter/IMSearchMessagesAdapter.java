/*
 * Shows stored chat messages found by a search, one row per MessageHistoryInfo, with the sender
 * nickname, message text, formatted creation time and a round avatar.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.utils.DateUtils;
import chat.rocket.android.db.entity.MessageHistoryInfo;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/* 作用：聊天信息查询显示adapter*/
public class IMSearchMessagesAdapter extends BaseQuickAdapter<MessageHistoryInfo, BaseViewHolder> {

    public IMSearchMessagesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageHistoryInfo item) {
        helper.setText(R.id.adapter_user_text, item.getNickName());
        helper.setText(R.id.adapter_content, item.getMessage());
        helper.setText(R.id.adapter_time, DateUtils.getTimeStringMsg(item.getCreateTime()));
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // The nickname-based avatar URL is loaded directly, with the default head shown while
        // loading and on failure.
        GlideUtils.loadImageViewLodingWithCircle(mContext, UIUtil.getHeadIconByNickName(item.getNickName()), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
    }
}
