/*
 * Shows matching chat rooms from the local ChatRoom entity, with the last message and its update
 * time. A room id containing "N" is shown by the last sender's name and a name-based round avatar.
 * Every other room shows its title and the fixed group icon.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.utils.DateUtils;
import chat.rocket.android.db.entity.ChatRoom;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/* 作用：消息查询adapter*/
public class IMTalkSearchAdapter extends BaseQuickAdapter<ChatRoom, BaseViewHolder> {

    public IMTalkSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {
        helper.setText(R.id.adapter_content, item.lastMessage);
        helper.setText(R.id.adapter_time, DateUtils.getTimeStringMsg(item.updateTime));
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // The test is a case-sensitive substring match anywhere in the id, so an id with only a
        // lowercase "n" takes the title-and-group-icon branch.
        if(item.roomId.contains("N")){
            helper.setText(R.id.adapter_user_text, item.lastMessageUserName);
            GlideUtils.loadImageViewLodingWithCircle(mContext, UIUtil.getHeadIconByNickName(item.lastMessageUserName), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        }else{
            helper.setText(R.id.adapter_user_text, item.title);
            // No Glide load here; the fixed group image is set directly.
            iconView.setImageResource(R.mipmap.im_icon_group);
        }
    }
}
