/*
 * Renders the conversation list from RoomUiModel rows: title, avatar, mention hint, unread badge,
 * last-message preview and time. convert does a full bind, while convertPayloads redraws only the
 * parts named by the three payload constants. Callers that notify a row with TITLE_PAYLOAD,
 * CONTENT_PAYLOAD or ICON_PAYLOAD can therefore avoid rebinding the whole row. Type "d" marks a
 * one-to-one chat, and the full bind treats every other type as a group. Clicks on layout_back are
 * reported through the base adapter's child click listener.
 */
package chat.rocket.android.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import chat.rocket.android.app.utils.DateUtils;
import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.NonNull;

import java.util.List;

/* 作用：消息列表-会话 adapter*/
public class IMMsgAdapter extends BaseQuickAdapter<RoomUiModel, BaseViewHolder> {

    /**
     * Payload codes passed with a partial notify; they must stay distinct, because convertPayloads
     * compares each payload against them in turn and ignores any other value.
     */
    public static final int TITLE_PAYLOAD = 899;
    public static final int CONTENT_PAYLOAD = 900;
    public static final int ICON_PAYLOAD = 901;

    public IMMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUiModel item) {
        // Starts as the raw last message; group rows prefix the sender name, and a message type of
        // 2 or 3 later replaces it.
        String title = item.getLastMessage();
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // 是单聊
        if (item.getType().equalsIgnoreCase("d")) {
            helper.setText(R.id.adapter_user_text, TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
            // The default head is set before the Glide load so the view has an image while
            // loading; the avatar URL comes from the display name, meaning the title or, when the
            // title is empty, the name.
            iconView.setImageResource(R.mipmap.im_icon_default_head);
            GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        } else {  // 是群聊
            // Groups fall back to a fixed label when the title is null or empty.
            helper.setText(R.id.adapter_user_text, (item.getTitle() != null && !item.getTitle().isEmpty()) ? item.getTitle() : "讨论组");
            iconView.setImageResource(R.mipmap.im_icon_group);
            // For example, name "A" and message "hi" become "A : hi".
            title = item.getName() + " : " + title;
        }

        // 是否被@
        if (item.getBeChoosed() == 1) {
            helper.getView(R.id.adapter_remind).setVisibility(View.VISIBLE);
            helper.setText(R.id.adapter_remind, "[有人@你]");
        } else {
            helper.getView(R.id.adapter_remind).setVisibility(View.GONE);
        }

        // 显示未读/已读
        if (item.getUnread() != null) {
            // Null and non-positive counts hide the badge, and counts above 999 are capped: 1200
            // shows "999+", while 42 shows "42".
            if (item.getUnread() > 0) {
                helper.setVisible(R.id.badge_number, true);
                if (item.getUnread() > 999) {
                    helper.setText(R.id.badge_number, "999+");
                } else {
                    helper.setText(R.id.badge_number, String.valueOf(item.getUnread()));
                }
            } else {
                helper.setVisible(R.id.badge_number, false);
            }
        } else {
            helper.setVisible(R.id.badge_number, false);
        }
        // Type 2 replaces the preview with the sender name and an image marker; type 3 joins name
        // and last message with no separator, so "A" and "x" give "Ax".
        if (item.getMsg_type() == 2) {
            title = item.getName() + " : [图片]";
        } else if(item.getMsg_type() == 3){
            title = item.getName() + item.getLastMessage();
        }
        helper.setText(R.id.adapter_content, title);
        // A null date clears the time text instead of leaving a recycled row's old value.
        if (item.getDate() != null) {
            helper.setText(R.id.adapter_time, DateUtils.getTimeStringMsg(item.getDate()));
        } else {
            helper.setText(R.id.adapter_time, "");
        }

        // Registers layout_back as a child view whose clicks go to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.layout_back);
    }

    @Override
    protected void convertPayloads(@NonNull final BaseViewHolder helper, final RoomUiModel item, @NonNull List<Object> payloads) {
        // The payload list is cast unchecked to integers, so each payload must be an Integer or
        // unboxing throws ClassCastException; several codes in one notify are applied in list
        // order.
        for (int payload : ((List<Integer>) (Object) payloads)) {
            if (payload == TITLE_PAYLOAD) {
                // 是单聊
                if (item.getType().equalsIgnoreCase("d")) {
                    helper.setText(R.id.adapter_user_text, TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
                } else {
                    helper.setText(R.id.adapter_user_text, (item.getTitle() != null && !item.getTitle().isEmpty())?item.getTitle():"讨论组");
                }

            } else if (payload == CONTENT_PAYLOAD) {
                String title = item.getLastMessage();
                // 是否是群聊
                if (item.getType().equalsIgnoreCase("p")) {
                    title = item.getName() + " : " + item.getLastMessage();
                }
                // 是否被@
                if (item.getBeChoosed() == 1) {
                    helper.getView(R.id.adapter_remind).setVisibility(View.VISIBLE);
                    helper.setText(R.id.adapter_remind, "[有人@你]");
                } else {
                    helper.getView(R.id.adapter_remind).setVisibility(View.GONE);
                }
                // 显示未读/已读
                if (item.getUnread() != null) {
                    if (item.getUnread() > 0) {
                        helper.setVisible(R.id.badge_number, true);
                        helper.setText(R.id.badge_number, String.valueOf(item.getUnread()));
                    } else {
                        helper.setVisible(R.id.badge_number, false);
                    }
                } else {
                    helper.setVisible(R.id.badge_number, false);
                }
                if (item.getMsg_type() == 2) {
                    title = item.getName() + " : [图片]";
                }else if(item.getMsg_type() == 3){
                    title = item.getName() + item.getLastMessage();
                }
                helper.setText(R.id.adapter_content, title);
                if (item.getDate() != null) {
                    helper.setText(R.id.adapter_time, DateUtils.getTimeStringMsg(item.getDate()));
                } else {
                    helper.setText(R.id.adapter_time, "");
                }
            } else if (payload == ICON_PAYLOAD) {
                // Resets to the default head, then loads the avatar derived from the title, or
                // from the name when the title is empty.
                ImageView iconView = helper.getView(R.id.adapter_user_img);
                iconView.setImageResource(R.mipmap.im_icon_default_head);
                GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
