/*
 * Drives the screen for creating a discussion group or inviting members into a group, with the
 * mode taken from the bundle's GroupEditType. A choose-mode ColleagueFragment and a hidden
 * UserListFragment share one container, and non-blank search text switches to the search list. All
 * choosing screens publish their picks to ChooseMemberLiveData, and the observer here mirrors them
 * into selectedUserList for the avatar strip and the counter. On confirm, the selection is sent to
 * GroupsPresenter. In create mode, the last expected success loads the chat room through
 * MemberInfoPresenter, and navigatorToChatRoom opens it and closes every screen in the
 * create-group flow.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chat.creategroup.android.views.CheckedImgAdapter;
import chat.creategroup.android.views.HorizontalListView;
import chat.creategroup.android.views.User;
import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.enums.GroupEditType;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.livedata.ChooseMember;
import chat.rocket.android.app.livedata.ChooseMemberLiveData;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.event.ClickImgToDelEvent;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建讨论组 / 邀请成员：bundle 的 GroupEditType（CREATE 或 ADD）和 groupID。下方是选择模式的
 * 同事列表（ColleagueFragment，参数 isChoose、editType、groupID），输入搜索文字时换成用户搜索结果
 * （UserListFragment）。已选成员经 ChooseMemberLiveData 共享，显示在上方头像条里，点头像取消。
 * “确定”创建讨论组后进入其聊天，或把成员邀请进群。
 */
public class NewCreateGroupsActivity extends BaseActivity implements IGroupsView, IMemberChatView,
        HasActivityInjector, HasSupportFragmentInjector {

    private static final String TAG = "NewCreateGroupsActivity";

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    @Inject
    GroupsPresenter groupsPresenter;
    @Inject
    MemberInfoPresenter chatRoomsPresenter;

    private String editType;
    private int groupID;
    private TextView tvChecked;
    private CheckedImgAdapter checkedImgAdapter;
    private ColleagueFragment colleagueFragment;
    private UserListFragment userListFragment;
    /**
     * The same list instance backs checkedImgAdapter, so the observer must clear and refill it in
     * place rather than assign a new list.
     */
    private List<User> selectedUserList = new ArrayList<>();
    /**
     * Snapshot taken at confirm time; its size is the number of success callbacks the completion
     * checks wait for.
     */
    private List<User> requestMembers = new ArrayList<>();
    private int createGroupCallbackNum = 0;
    private int addGroupMemberCallbackNum = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.im_activity_new_create_group);
    }

    @Override
    protected void initView() {
        AndroidInjection.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editType = bundle.getString("GroupEditType");
            groupID = bundle.getInt("groupID");
        }
        // Any type other than ADD, including a missing one, is treated as CREATE, so editType is
        // never null after this block.
        if (!GroupEditType.ADD.getType().equalsIgnoreCase(editType)) {
            // For ADD, the existing group members set elsewhere in MyApplication are kept so that
            // choosing screens can lock them.
            editType = GroupEditType.CREATE.getType();
            // 新建讨论组时没有已在群里的成员
            MyApplication.getInstance().setGroupContains(new ArrayList<>());
        }
        // Registration lets finishCreateGroups close this screen; onDestroy removes it again.
        MyApplication.getInstance().insertCreateGroup(this);
        // Resets the shared selection at the start of each flow so that picks from an earlier flow
        // do not carry over to screens that observe it.
        ChooseMemberLiveData.getInstance().setValue(new ChooseMember());

        ((TextView) findViewById(R.id.tv_title)).setText(GroupEditType.ADD.getType().equalsIgnoreCase(editType)
                ? R.string.im_title_add_group : R.string.im_title_create_group);
        findViewById(R.id.department_back).setOnClickListener(v -> finish());
        tvChecked = findViewById(R.id.tv_checked);
        tvChecked.setOnClickListener(v -> requestForSelected());

        HorizontalListView checkedContack = findViewById(R.id.imgList);
        // The adapter reads selectedUserList directly, so it reflects the observer's in-place
        // refill after notifyDataSetChanged.
        checkedImgAdapter = new CheckedImgAdapter(this, selectedUserList);
        checkedContack.setAdapter(checkedImgAdapter);
        checkedContack.setOnItemClickListener((parent, view, position, id) -> {
            // Removes by position from a copy and publishes the result, so the observer updates
            // the strip and the counter. The removed user's name is then posted as a
            // ClickImgToDelEvent for any subscriber that tracks choices by name.
            List<User> selects = new ArrayList<>(selectedUserList);
            User deleted = selects.remove(position);
            ChooseMember chooseMember = new ChooseMember();
            chooseMember.setSelects(selects);
            ChooseMemberLiveData.getInstance().setValue(chooseMember);
            EventBusUtil.postEvent(new ClickImgToDelEvent(deleted.getName()));
        });
        // Observing after the reset above means the first value delivered is the empty selection,
        // which sets the counter to 0.
        ChooseMemberLiveData.getInstance().observe(this, chooseMember -> {
            selectedUserList.clear();
            selectedUserList.addAll(chooseMember.getSelects());
            checkedImgAdapter.notifyDataSetChanged();
            tvChecked.setText(getString(R.string.im_checked_count, selectedUserList.size()));
        });

        // These arguments are put in place before the transaction is committed, so the fragment
        // opens in choose mode with the same type and group id as this screen.
        colleagueFragment = ColleagueFragment.newInstance();
        colleagueFragment.getArguments().putBoolean("isChoose", true);
        colleagueFragment.getArguments().putString("editType", editType);
        colleagueFragment.getArguments().putInt("groupID", groupID);
        userListFragment = new UserListFragment();
        // Both fragments stay added and are only shown or hidden, so the colleague list keeps its
        // state while a search is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, colleagueFragment)
                .add(R.id.fragment_container, userListFragment)
                .hide(userListFragment)
                .commit();

        EditText searchEditText = findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of spaces counts as empty and brings back the
                // colleague list.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    getSupportFragmentManager().beginTransaction().hide(userListFragment).show(colleagueFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(colleagueFragment).show(userListFragment).commit();
                    // A search is issued on every change to non-empty text.
                    userListFragment.search(text);
                }
            }
        });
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        // Sticky subscription: the last DynamicEvent posted is delivered on registration and its
        // time is stored in the inherited timeTep field.
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        MyApplication.getInstance().getCreateGroups().remove(this);
        super.onDestroy();
    }

    /**
     * 按 editType 邀请进群或创建讨论组。
     */
    private void requestForSelected() {
        // The copy freezes the selection and the counters restart, so each confirm waits for
        // callbacks relative to its own member count.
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
        for (BaseActivity activity : new ArrayList<>(MyApplication.getInstance().getCreateGroups())) {
            activity.finish();
        }
        MyApplication.getInstance().getCreateGroups().clear();
    }

    @Override
    public void onCreatedGroupSuccess(String name, long id) {
        createGroupCallbackNum++;
        // With 3 members requested, only the third callback goes on to load the chat room with
        // type "p"; earlier ones only increase the count.
        if (createGroupCallbackNum == requestMembers.size()) {
            ToastUtil.show("讨论组创建成功");
            // Does not open the chat directly: MemberInfoPresenter reports back through
            // navigatorToChatRoom, which finishes the flow.
            chatRoomsPresenter.executeLoadChatRoom(id + "", 0, 0, "p", name, "");
        }
    }

    @Override
    public void navigatorToChatRoom(String roomId, int visitorId, int teamId, String title, String name, String logoUrl) {
        // Closing the flow after starting the chat leaves the new chat screen on top of whatever
        // was below the first registered screen.
        RocketMsgActivity.start(this, roomId, name, logoUrl);
        finishCreateGroups();
    }

    @Override
    public void onAddMemberGroupSuccess() {
        addGroupMemberCallbackNum++;
        // Members are reported as added only after requestMembers.size() callbacks; the flow's
        // screens are then closed without opening a chat.
        if (addGroupMemberCallbackNum == requestMembers.size()) {
            ToastUtil.show("成员已添加");
            finishCreateGroups();
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * The remaining group callbacks are not used on this screen and do nothing.
     */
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
}
