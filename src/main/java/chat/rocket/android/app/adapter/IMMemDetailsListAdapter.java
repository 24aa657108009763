/*
 * Binds member-detail rows of type MemberDetailsActivity.GroupInner, choosing which of three text
 * views to show from the conversation type given to the constructor. For group conversations, the
 * row's position also decides the layout: position 1 shows the title with the group name, 2 shows
 * the title alone, and 3 shows the title in the middle view. Any other conversation type shows
 * only the title in the top view on every row.
 */
package chat.rocket.android.app.adapter;

import androidx.annotation.Nullable;

import chat.rocket.android.app.enums.GroupTalkType;
import chat.rocket.android.app.ui.MemberDetailsActivity;

import com.renvanex.aq.mobilecenter.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/* 作用：群内-成员 adapter*/
public class IMMemDetailsListAdapter extends BaseQuickAdapter<MemberDetailsActivity.GroupInner, BaseViewHolder> {

    /**
     * Compared case-insensitively against the group type in convert; the constructor always
     * overwrites this default, so a null argument makes convert throw a NullPointerException.
     */
    public String type = GroupTalkType.GROUP.getType();

    public IMMemDetailsListAdapter(int layoutResId, @Nullable List<MemberDetailsActivity.GroupInner> data,String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailsActivity.GroupInner item) {
        // 群聊的item
        if (type.equalsIgnoreCase(GroupTalkType.GROUP.getType())) {
            // Position 1 is read through the layout position and 2 and 3 through the adapter
            // position; a group row at any other position has none of its three views set here, so
            // it keeps whatever a recycled holder last showed.
            if (helper.getLayoutPosition() == 1) {
                helper.setVisible(R.id.adapter_user_text, true);
                helper.setVisible(R.id.adapter_user_middle_text, false);
                helper.setVisible(R.id.adapter_groupname_text, true);
                helper.setText(R.id.adapter_user_text, item.getTitle());
                helper.setText(R.id.adapter_groupname_text, item.getGroupName());
            } else if (helper.getAdapterPosition() == 2) {
                helper.setVisible(R.id.adapter_user_text, true);
                helper.setVisible(R.id.adapter_user_middle_text, false);
                helper.setVisible(R.id.adapter_groupname_text, false);
                helper.setText(R.id.adapter_user_text, item.getTitle());
            } else if (helper.getAdapterPosition() == 3) {
                helper.setVisible(R.id.adapter_user_text, false);
                helper.setVisible(R.id.adapter_user_middle_text, true);
                helper.setVisible(R.id.adapter_groupname_text, false);
                helper.setText(R.id.adapter_user_middle_text, item.getTitle());
            }
        } else {
            // Non-group conversations ignore position entirely and show only the title in the top
            // view.
            helper.setVisible(R.id.adapter_user_text, true);
            helper.setVisible(R.id.adapter_user_middle_text, false);
            helper.setVisible(R.id.adapter_groupname_text, false);
            helper.setText(R.id.adapter_user_text, item.getTitle());
        }
    }
}
