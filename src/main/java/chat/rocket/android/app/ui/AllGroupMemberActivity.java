/*
 * Builds one list of GroupInfoBean rows in initView and shows it with an inline BaseQuickAdapter.
 * Whether a groupId extra is present picks the data source and sets isChooseAt, and that same flag
 * later decides what a row tap does. The everyone row is one held instance, recognised by
 * reference so that it gets the group icon instead of an avatar.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.event.ChooseMemberEvent;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members. Opened from the chat input's "@" (no extras) it is the mention picker: the
 * members of the open group (MyApplication.getGroupInfoBeanList) but yourself, headed by
 * "全体成员" (everyone); a tap posts ChooseMemberEvent and closes. Opened with "groupId" from the
 * group details ("show all") it lists MyApplication.getGroupContains(); a tap opens the profile.
 */
public class AllGroupMemberActivity extends BaseActivity {
    /**
     * Only the presence of this extra is checked; its value is never read here.
     */
    private static final String GROUP_ID = "groupId";
    /** The mention that stands for every member; sent as "all". */
    private static final String ALL_MEMBERS = "全体成员";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private boolean isChooseAt;
    /**
     * Kept as one instance so convert can spot it by reference; its area and num ids are 0.
     */
    private final GroupInfoBean allMembers = new GroupInfoBean(ALL_MEMBERS, 0, 0);

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_all_group_member);
    }

    /**
     * Nothing is fetched here; all rows come from MyApplication in initView.
     */
    @Override
    protected void obtainData() {
    }

    @Override
    protected void initView() {
        // No groupId extra means mention-picker mode; the flag is read again on every tap.
        isChooseAt = !getIntent().hasExtra(GROUP_ID);
        List<GroupInfoBean> members = new ArrayList<>();
        if (isChooseAt) {
            members.add(allMembers);
            // Each member's id is built from its area and num ids and compared with the current
            // user's id, ignoring case, so you are left out of the picker.
            String ownerId = UserSp.getInstance().getOwnerUser().getId();
            for (GroupInfoBean bean : MyApplication.getInstance().getGroupInfoBeanList()) {
                if (!IDUtils.getUserIdByAreaAndNum(bean.getArea_id(), bean.getNum_id()).equalsIgnoreCase(ownerId)) {
                    members.add(bean);
                }
            }
        } else {
            // Show-all mode turns each User into a GroupInfoBean so both modes share one row type;
            // nobody is filtered out here.
            for (User user : MyApplication.getInstance().getGroupContains()) {
                members.add(new GroupInfoBean(user.getName(), user.getArea_id(), user.getNum_id()));
            }
        }
        BaseQuickAdapter<GroupInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<GroupInfoBean, BaseViewHolder>(R.layout.im_adapter_user, members) {
            @Override
            protected void convert(BaseViewHolder helper, GroupInfoBean item) {
                helper.setText(R.id.adapter_user_text, item.getName());
                ImageView iconView = helper.getView(R.id.adapter_user_img);
                // Comparison by reference, so a real member with the same name as the everyone row
                // still gets an avatar.
                if (item == allMembers) {
                    iconView.setImageResource(R.mipmap.im_icon_group);
                } else {
                    GlideUtils.loadImageViewLodingWithCircle(mContext, UIUtil.getHeadIconByNickName(item.getName()), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupInfoBean bean = (GroupInfoBean) adapter.getData().get(position);
                if (isChooseAt) {
                    // The picked bean, which may be the everyone row, is posted before finish so a
                    // subscriber gets it as the picker closes.
                    EventBusUtil.postEvent(new ChooseMemberEvent(bean));
                    finish();
                } else {
                    // Show-all mode opens the tapped member's profile and leaves this list on the
                    // stack.
                    MemberInfoActivity.toMemberInfoActivity(AllGroupMemberActivity.this, bean);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.department_back})
    public void onViewClicked() {
        finish();
    }
}
