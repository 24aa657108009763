/*
 * Lists the groups the user belongs to, fetched through GroupsPresenter on every resume and shown
 * as name rows with a group icon. A tap asks MemberInfoPresenter to load that group's chat room,
 * and navigatorToChatRoom, the IMemberChatView callback, opens RocketMsgActivity. In choose mode
 * the activity joins MyApplication's create-group list, and on reaching a chat it finishes every
 * activity in that list, itself included, then empties it. Only the two group-list callbacks and
 * navigatorToChatRoom have bodies; the other view callbacks are empty.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的群聊：列出自己所在的讨论组，点一个进入该群的聊天。选择模式（bundle isChoose）下
 * 选一个已有的群即进入其聊天，并关闭建群过程中打开的界面。
 */
public class AllGroupsActivity extends BaseActivity implements IGroupsView, IMemberChatView {

    /**
     * Page name passed to TCAgent's start and end calls.
     */
    private static final String TAG = "AllGroupsActivity";

    @Inject
    GroupsPresenter groupsPresenter;
    @Inject
    MemberInfoPresenter chatRoomsPresenter;

    private GroupsAdapter adapter;
    private boolean isChoose;

    /**
     * Opens the list in normal mode; choose mode needs an isChoose extra, which this helper does
     * not set.
     */
    public static void toAllGroupsActivity(Activity activity) {
        Intent intent = new Intent(activity, AllGroupsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_all_groups);
    }

    @Override
    protected void initView() {
        // Injection must run before any presenter is used, because the click listener and onResume
        // both rely on the injected fields.
        AndroidInjection.inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, isChoose stays false.
        if (bundle != null) {
            isChoose = bundle.getBoolean("isChoose");
        }
        if (isChoose) {
            // Joining the shared create-group list lets a later screen of the flow close this one
            // as well.
            MyApplication.getInstance().insertCreateGroup(this);
        }
        findViewById(R.id.department_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupsAdapter(R.layout.im_adapter_user);
        adapter.setOnItemClickListener((a, view, position) -> {
            ImCli.RespGroupInfos.GroupInfo groupInfo = adapter.getItem(position);
            // The group id is sent as a decimal string with room type p, the value of
            // GroupTalkType.GROUP, visitor and team ids of 0, and the current user's id.
            chatRoomsPresenter.executeLoadChatRoom(groupInfo.getGroupid() + "", 0, 0, "p",
                    groupInfo.getGroupname().toStringUtf8(), UserSp.getInstance().getOwnerUser().getId());
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
        // Refetched on every resume, so coming back from a chat shows the current set of groups.
        groupsPresenter.getAllGroups();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    /**
     * Sticky, so the last posted time arrives as soon as this activity registers; it updates the
     * inherited timeTep.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        // Removes this activity from the shared list once it is destroyed.
        MyApplication.getInstance().getCreateGroups().remove(this);
        super.onDestroy();
    }

    @Override
    public void onLoadedAllGroups(List<ImCli.RespGroupInfos.GroupInfo> data) {
        // The adapter gets its own copy, so later changes to the passed list do not reach it.
        adapter.setNewData(new ArrayList<>(data));
    }

    @Override
    public void onLoadedAllGroupsFailed() {
        ToastUtil.show("获取群聊失败，稍后再试");
    }

    @Override
    public void navigatorToChatRoom(String roomId, int visitorId, int teamId, String title, String name, String logoUrl) {
        RocketMsgActivity.start(this, roomId, name, logoUrl);
        if (isChoose) {
            // A copy is iterated so that removals from the shared list cannot disturb the loop;
            // this activity is in the list and finishes too.
            for (BaseActivity activity : new ArrayList<>(MyApplication.getInstance().getCreateGroups())) {
                activity.finish();
            }
            // Emptied so the next flow starts with a fresh list.
            MyApplication.getInstance().getCreateGroups().clear();
        }
    }

    @Override
    public void onLoadedGroupMembers(List<ImCli.RespGroupPlayers.PlayerInfo> data) {
    }

    @Override
    public void onLoadedGroupMembersFailed() {
    }

    @Override
    public void onCreatedGroupSuccess(String name, long id) {
    }

    @Override
    public void onLoadedGroupInfo(GroupCreateRes.GroupsBean groups) {
    }

    @Override
    public void onDissolveGroupSuccess() {
    }

    @Override
    public void onEditGroupNameSuccess(int id, String name) {
    }

    @Override
    public void onLeaveGroupSuccess() {
    }

    @Override
    public void onAddMemberGroupSuccess() {
    }

    @Override
    public void onDeleteMemberGroupSuccess() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onInvalidTicket() {
    }

    @Override
    public void onTicketSuccess() {
    }

    /**
     * 群行：群图标和群名。
     */
    private static class GroupsAdapter extends BaseQuickAdapter<ImCli.RespGroupInfos.GroupInfo, BaseViewHolder> {

        GroupsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImCli.RespGroupInfos.GroupInfo item) {
            // Group names arrive as UTF-8 byte strings and are decoded for display.
            helper.setText(R.id.adapter_user_text, item.getGroupname().toStringUtf8());
            ImageView imageView = helper.getView(R.id.adapter_user_img);
            imageView.setImageResource(R.mipmap.im_icon_group);
        }
    }
}
