/*
 * Shows the user's friends as a list sorted by CompareSort and run through with letter headings,
 * and works in two modes chosen by the launch bundle. In normal mode, a header leads to friend
 * applications and shows their unread count, a row opens that member's info, and tvChecked starts
 * NewCreateGroupsActivity in CREATE mode. In choose mode, tapping a row toggles that friend in
 * ChooseMemberLiveData, and the observer copies the selection back into selectedUserList for the
 * adapter and the counter. Confirming then calls GroupsPresenter to create a group or add members,
 * and every screen registered in MyApplication's create-group list is closed once enough success
 * callbacks have arrived.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.creategroup.android.views.ChineseToEnglish;
import chat.creategroup.android.views.CompareSort;
import chat.creategroup.android.views.User;
import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.entity.res.MemberInfoRes;
import chat.rocket.android.app.entity.res.MemberOtherInfo;
import chat.rocket.android.app.enums.GroupEditType;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.livedata.ChooseMember;
import chat.rocket.android.app.livedata.ChooseMemberLiveData;
import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.db.IMDataBase;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的好友：好友列表（按拼音首字母分组），点好友看资料，顶部“新的朋友”进好友申请，
 * 右上角“发起群聊”。选择模式（bundle isChoose、editType、groupID）下勾选好友，
 * 选择经 ChooseMemberLiveData 与建群界面共享，“确定”创建讨论组或邀请进群。
 */
public class MyFriendsActivity extends BaseActivity implements IMyFriendsView, IGroupsView {

    private static final String TAG = "MyFriendsActivity";

    @Inject
    FriendsPresenter friendsPresenter;
    @Inject
    GroupsPresenter groupsPresenter;
    @Inject
    IMDataBase imDataBase;

    private RecyclerView recyclerView;
    private TextView tvChecked;
    private TextView tvUnread;
    private FriendsAdapter adapter;

    /**
     * Read from the bundle in initView; false when there is no bundle, which gives normal mode.
     */
    private boolean isChoose;
    private String editType;
    private int groupID;
    /**
     * 已选的成员（与 ChooseMemberLiveData 同步）
     */
    private List<User> selectedUserList = new ArrayList<>();
    /**
     * 已在群里的成员，选择模式下不可再选
     */
    private List<User> groupContains = new ArrayList<>();
    /**
     * Snapshot of the selection taken when a request is sent; its size is the number of success
     * callbacks the completion checks wait for.
     */
    private List<User> requestMembers = new ArrayList<>();
    /**
     * Both counters are reset in requestForSelected, so a new request starts counting from zero.
     */
    private int createGroupCallbackNum = 0;
    private int addGroupMemberCallbackNum = 0;

    public static void toMyFriendsActivity(Activity activity) {
        Intent intent = new Intent(activity, MyFriendsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_friends);
    }

    @Override
    protected void initView() {
        // Injection must come before any use of friendsPresenter or imDataBase, both of which are
        // used later in this method and in onResume.
        AndroidInjection.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isChoose = bundle.getBoolean("isChoose");
            editType = bundle.getString("editType");
            groupID = bundle.getInt("groupID");
        }
        recyclerView = findViewById(R.id.recyclerview);
        tvChecked = findViewById(R.id.tv_checked);
        findViewById(R.id.department_back).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsAdapter(R.layout.listitem);
        if (isChoose) {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.im_title_choose_member);
            // Members already in the group come from application-wide state set by another screen;
            // rows for them show as checked and cannot be toggled.
            groupContains = MyApplication.getInstance().getGroupContains();
            // Registering here lets finishCreateGroups close this screen together with the rest of
            // the flow.
            MyApplication.getInstance().insertCreateGroup(this);
            // LiveData redelivers its current value to a new observer, so a selection already made
            // on another screen shows up here on start.
            ChooseMemberLiveData.getInstance().observe(this, chooseMember -> {
                selectedUserList.clear();
                selectedUserList.addAll(chooseMember.getSelects());
                tvChecked.setText(getString(R.string.im_checked_count, selectedUserList.size()));
                adapter.notifyDataSetChanged();
            });
            // Sets the counter at once from the still-empty local list; the observer above
            // overwrites it when a value arrives.
            tvChecked.setText(getString(R.string.im_checked_count, selectedUserList.size()));
            tvChecked.setOnClickListener(v -> requestForSelected());
        } else {
            // The header is inflated against the RecyclerView's parent for layout params only and
            // is not attached there (false); BaseQuickAdapter shows it above the rows.
            View headerView = getLayoutInflater().inflate(R.layout.im_myfriends_headview, (ViewGroup) recyclerView.getParent(), false);
            tvUnread = headerView.findViewById(R.id.tv_unread);
            headerView.setOnClickListener(v -> startActivity(new Intent(MyFriendsActivity.this, VerificationMessageActivity.class)));
            adapter.setHeaderView(headerView);
            // 未看过的好友申请数
            imDataBase.friendApplyDao().loadFriendApplysCount().observe(this, count -> {
                // A null or zero count hides the badge; the text is set whether or not it is
                // shown.
                tvUnread.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                tvUnread.setText(String.valueOf(count));
            });
            // In normal mode tvChecked starts a new group: it passes CREATE under the key
            // GroupEditType, which NewCreateGroupsActivity reads.
            tvChecked.setOnClickListener(v -> {
                Intent intent = new Intent(MyFriendsActivity.this, NewCreateGroupsActivity.class);
                Bundle extras = new Bundle();
                extras.putString("GroupEditType", GroupEditType.CREATE.getType());
                intent.putExtras(extras);
                startActivity(intent);
            });
        }
        // With a header set, the position passed to this listener is expected to be relative to
        // the data list, as adapter.getItem(position) uses it.
        adapter.setOnItemClickListener((a, view, position) -> {
            User user = adapter.getItem(position);
            if (isChoose) {
                chooseUser(user);
            } else {
                MemberInfoActivity.toMemberInfoActivity(MyFriendsActivity.this, user);
            }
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
        // Friends are fetched on every resume, so the list is refreshed after returning from the
        // info or application screens; results arrive in onLoadedAllFriends or
        // onLoadedAllFriendsFailed.
        friendsPresenter.getAllFriends();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        // Sticky subscription: the last DynamicEvent posted is delivered as soon as the activity
        // registers, and its time is stored in the inherited timeTep field.
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        // Removing itself keeps the shared create-group list from holding a destroyed activity.
        MyApplication.getInstance().getCreateGroups().remove(this);
        super.onDestroy();
    }

    /**
     * 勾选或取消一个好友；已在群里的好友不可选。
     */
    private void chooseUser(User user) {
        // Uses User.equals, so a member already in the group is ignored here even though its row
        // is clickable.
        if (groupContains.contains(user)) {
            return;
        }
        // Toggles on a copy: if remove finds the user, the user is unselected, otherwise the user
        // is added. For example, selecting A then tapping A again leaves an empty list. Publishing
        // a new ChooseMember keeps the previous value's list unchanged for any other observer.
        List<User> selects = new ArrayList<>(selectedUserList);
        if (!selects.remove(user)) {
            selects.add(user);
        }
        ChooseMember chooseMember = new ChooseMember();
        chooseMember.setSelects(selects);
        // selectedUserList is not changed here; it is updated only when the observer receives this
        // value, on this screen and on any other observing screen.
        ChooseMemberLiveData.getInstance().setValue(chooseMember);
    }

    /**
     * 按 editType 邀请进群或创建讨论组。
     */
    private void requestForSelected() {
        // The copy freezes the selection, so later toggles do not change the count that the
        // success callbacks are compared against.
        requestMembers = new ArrayList<>(selectedUserList);
        createGroupCallbackNum = 0;
        addGroupMemberCallbackNum = 0;
        if (GroupEditType.ADD.getType().equalsIgnoreCase(editType)) {
            groupsPresenter.addMemberFromGroup(groupID, requestMembers);
        } else {
            groupsPresenter.createGroup(requestMembers);
        }
    }

    /**
     * 关闭建群/邀请过程中打开的所有界面
     */
    private void finishCreateGroups() {
        // Iterates over a copy so that removals from the shared list, such as the one in
        // onDestroy, cannot disturb the loop.
        for (BaseActivity activity : new ArrayList<>(MyApplication.getInstance().getCreateGroups())) {
            activity.finish();
        }
        MyApplication.getInstance().getCreateGroups().clear();
    }

    @Override
    public void onLoadedAllFriends(List<ImCli.FriendInfo> friendList) {
        List<User> users = new ArrayList<>();
        for (ImCli.FriendInfo info : friendList) {
            // The nickname arrives as UTF-8 bytes and is decoded before it is used for the name
            // and the default avatar.
            String name = info.getNickname().toStringUtf8();
            User user = new User(IDUtils.getUserIdByAreaAndNum(info.getAreaId(), info.getNumId()),
                    info.getAreaId(), info.getNumId(), name, UIUtil.getHeadIconByNickName(name));
            // An empty name goes straight to '#'; otherwise the first character of the spelled
            // name is upper-cased, so a spelling starting with 'z' gives "Z".
            String letter = name.isEmpty() ? "#" : ChineseToEnglish.getFirstSpell(name).substring(0, 1).toUpperCase();
            // Anything outside A–Z, for example a spelling that starts with '7', falls into the
            // '#' group.
            user.setLetter(letter.matches("[A-Z]") ? letter : "#");
            users.add(user);
        }
        // Sorting must keep users with the same letter next to each other, because the adapter
        // shows a heading only where the letter changes from the row before.
        Collections.sort(users, new CompareSort());
        adapter.setNewData(users);
    }

    @Override
    public void onLoadedAllFriendsFailed() {
        ToastUtil.show("获取好友失败，稍后再试");
    }

    @Override
    public void onCreatedGroupSuccess(String name, long id) {
        createGroupCallbackNum++;
        // Completion waits for as many callbacks as members were requested; with 3 selected, only
        // the third success shows the toast, opens the chat with type "p" and closes the flow.
        if (createGroupCallbackNum == requestMembers.size()) {
            ToastUtil.show("讨论组创建成功");
            RocketMsgActivity.start(this, id + "", "p", name);
            finishCreateGroups();
        }
    }

    @Override
    public void onAddMemberGroupSuccess() {
        addGroupMemberCallbackNum++;
        // The same counting rule as for creation: members are reported as added only when the
        // count reaches requestMembers.size().
        if (addGroupMemberCallbackNum == requestMembers.size()) {
            ToastUtil.show("成员已添加");
            finishCreateGroups();
        }
    }

    /**
     * The remaining interface callbacks are not used on this screen and do nothing.
     */
    @Override
    public void onDeleteFriendSuccess() {
    }

    @Override
    public void onAddFriendSuccess() {
    }

    @Override
    public void onLoadedMemberInfo(MemberInfoRes.UserBean user) {
    }

    @Override
    public void onLoadedMemberOntherInfo(MemberOtherInfo entity) {
    }

    @Override
    public void onLoadedAllGroups(List<ImCli.RespGroupInfos.GroupInfo> data) {
    }

    @Override
    public void onLoadedAllGroupsFailed() {
    }

    @Override
    public void onLoadedGroupMembers(List<ImCli.RespGroupPlayers.PlayerInfo> data) {
    }

    @Override
    public void onLoadedGroupMembersFailed() {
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
     * 好友行：字母分组标题（每组第一行显示）、选择模式下的勾选框、头像和昵称。
     */
    private class FriendsAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

        FriendsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, User item) {
            // indexOf uses User.equals and finds the first match, which is how the row's position
            // in the data is worked out for the heading check.
            int position = getData().indexOf(item);
            // Shows the heading on the first row and wherever the letter differs from the previous
            // row; for letters A, A, B only rows 0 and 2 show it.
            boolean firstOfLetter = position == 0 || !getData().get(position - 1).getLetter().equals(item.getLetter());
            helper.getView(R.id.title).setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
            helper.setText(R.id.title, item.getLetter());
            helper.getView(R.id.checkbox).setVisibility(isChoose ? View.VISIBLE : View.GONE);
            // Members already in the group always show as checked, whether or not they are in the
            // current selection.
            helper.setChecked(R.id.checkbox, selectedUserList.contains(item) || groupContains.contains(item));
            // Disabling the checkbox only changes how it looks; clicks are filtered in chooseUser.
            helper.getView(R.id.checkbox).setEnabled(!groupContains.contains(item));
            helper.setText(R.id.textview, item.getName());
            ImageView imageView = helper.getView(R.id.imageview);
            // Both the placeholder and the error image are the default head icon, so a missing or
            // failed avatar looks the same.
            GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(item.getAvatar()), imageView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        }
    }
}
