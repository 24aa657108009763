/*
 * Each level of the department tree is its own instance of this activity, opened from the level
 * above with the same editType and groupID. onResume loads the level through DepartmeantPresenter,
 * and onSuccessList turns the result into department rows and checkable employee rows, then asks
 * for the employees' IM accounts. The selection lives in ChooseMemberLiveData, so every open level
 * observes one shared list and re-marks its rows when it changes. Every level joins
 * MyApplication's create-group list, and a finished create or invite closes them all.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.enums.GroupEditType;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.livedata.ChooseMember;
import chat.rocket.android.app.livedata.ChooseMemberLiveData;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.event.GetIMinfoEvent;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.presenter.colleague.DepartmeantPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IDepartmeantView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.SortModel;
import com.renvanex.aq.mobilecenter.view.widget.wavesidebar.WaveSideBar;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择模式的部门页（DepartmeantActivity 的选择版）：列出一个部门的子部门或员工，员工可勾选，
 * 选择经 ChooseMemberLiveData 与建群界面共享；点子部门进下一级；“确定”按 editType 创建讨论组
 * 或把成员邀请进 groupID 群。
 */
public class ChooseDepartmentActivity extends BaseActivity implements IGroupsView, IMemberChatView, IDepartmeantView {

    private static final String TAG = "ChooseDepartmentActivity";
    private static String DEPARTMENTID = "department_id";
    private static String DEPARTMENT_NAME = "department_name";
    private static String HasChild = "haschild";
    private static String EDITTYPE = "editType";
    private static String GROUPID = "groupID";

    @BindView(R.id.department_name)
    TextView departmentName;
    @BindView(R.id.recyclerview)
    RecyclerView swipeTarget;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.tv_checked)
    TextView tv_checked;

    @Inject
    GroupsPresenter groupsPresenter;
    @Inject
    MemberInfoPresenter chatRoomsPresenter;

    private DepartmeantPresenter mPresenter;
    private String departmentId;
    private boolean haschild;
    private String editType;
    private int groupID;
    private LinearLayoutManager manager;
    private MultiColleagueAdapter adapter;
    /**
     * Rows handed to the adapter; this list instance is refilled in place, never replaced, since
     * it was passed to the adapter.
     */
    private List<MultiColleagueItem> items = new ArrayList<>();
    /**
     * Parallel to items: position i in both refers to the same entry, which the click and
     * letter-jump handlers rely on.
     */
    private List<SortModel> sortList = new ArrayList<>();
    /**
     * Local mirror of the shared selection; only the LiveData observer changes it.
     */
    private List<User> selectedUserList = new ArrayList<>();
    /**
     * Members already in the group; their rows are made unclickable.
     */
    private List<User> groupContains = new ArrayList<>();
    /**
     * Snapshot taken when confirm is tapped; its size is the number of success callbacks to wait
     * for.
     */
    private List<User> requestMembers = new ArrayList<>();
    /**
     * Success callbacks counted for the current request; both are reset to 0 on each confirm.
     */
    private int createGroupCallbackNum = 0;
    private int addGroupMemberCallbackNum = 0;

    /**
     * Starts one level; departmentPathStr becomes the title, and hasChildNodes is passed on to the
     * presenter's getData.
     */
    public static void chooseDepartmentActivity(Activity activity, String departmentId, String departmentPathStr,
                                                boolean hasChildNodes, String editType, int groupID) {
        Intent intent = new Intent(activity, ChooseDepartmentActivity.class);
        intent.putExtra(DEPARTMENTID, departmentId);
        intent.putExtra(DEPARTMENT_NAME, departmentPathStr);
        intent.putExtra(HasChild, hasChildNodes);
        intent.putExtra(EDITTYPE, editType);
        intent.putExtra(GROUPID, groupID);
        activity.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_choose_department);
    }

    @Override
    protected void initView() {
        AndroidInjection.inject(this);
        departmentId = getIntent().getStringExtra(DEPARTMENTID);
        haschild = getIntent().getBooleanExtra(HasChild, false);
        editType = getIntent().getStringExtra(EDITTYPE);
        groupID = getIntent().getIntExtra(GROUPID, 0);
        departmentName.setText(getIntent().getStringExtra(DEPARTMENT_NAME));
        groupContains = MyApplication.getInstance().getGroupContains();
        // Registered so that finishCreateGroups, run here or on another level, can close this
        // level.
        MyApplication.getInstance().insertCreateGroup(this);
        mPresenter = new DepartmeantPresenter(this);

        manager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);
        adapter = new MultiColleagueAdapter(this, items);
        adapter.setOnItemClickListener((a, view, position) -> mPresenter.onClickWitch(sortList.get(position).isEmployee(), position));
        swipeTarget.setAdapter(adapter);
        // Scrolls the first row whose letter matches, ignoring case, to the top; if no row has
        // that letter, nothing happens.
        mSideBar.setOnTouchLetterChangeListener(letter -> {
            for (int i = 0; i < sortList.size(); i++) {
                if (sortList.get(i).getLetters().equalsIgnoreCase(letter)) {
                    manager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        // All open levels observe the same LiveData, so a tick made on a deeper level also updates
        // this level's count and checks once this level is active again.
        ChooseMemberLiveData.getInstance().observe(this, chooseMember -> {
            selectedUserList.clear();
            selectedUserList.addAll(chooseMember.getSelects());
            tv_checked.setText(getString(R.string.im_checked_count, selectedUserList.size()));
            markEmployees();
        });
        // Count shown before the observer first runs; it reads 0 because the list starts empty.
        tv_checked.setText(getString(R.string.im_checked_count, selectedUserList.size()));
        tv_checked.setOnClickListener(v -> requestForSelected());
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
        // Reloaded on every resume, so a level refreshes after a deeper level closes; timeTep
        // holds the time from the latest DynamicEvent.
        mPresenter.getData(departmentId, haschild, timeTep);
        TCAgent.onPageStart(this, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent dynamicEvent) {
        // Sticky, so the latest time is delivered as soon as this level registers.
        timeTep = dynamicEvent.getCurrentMillsTime();
    }

    /**
     * 员工的 IM 账号查到了（DepartmeantPresenter.getImData）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetIMinfoEvent event) {
        // Re-marks rows because the employees' area and num ids may now be set, which changes both
        // their checked and their clickable state.
        markEmployees();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        // Leaving the shared list means a destroyed level is never finished again later.
        MyApplication.getInstance().getCreateGroups().remove(this);
        super.onDestroy();
    }

    @OnClick({R.id.department_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.department_back) {
            finish();
        }
    }

    @Override
    public void onSuccessList(List<SortModel> list) {
        // Copied so later changes to the presenter's list cannot shift positions out of line with
        // items.
        sortList = new ArrayList<>(list);
        items.clear();
        List<SortModel> employees = new ArrayList<>();
        for (SortModel model : sortList) {
            if (model.isEmployee()) {
                ((EmployeeRes.ValueBean) model.getData()).setShowCheck(true);
                items.add(new MultiColleagueItem<>(MultiColleagueItem.EMPLOYEE, model.getData()));
                employees.add(model);
            } else {
                items.add(new MultiColleagueItem<>(MultiColleagueItem.DEPARTMENT, model.getData()));
            }
        }
        // Rows are marked now and again when GetIMinfoEvent arrives after getImData.
        markEmployees();
        // Skipped for a level that holds only sub-departments.
        if (employees.size() > 0) {
            mPresenter.getImData(employees);
        }
    }

    /**
     * 员工行的勾选状态：已选的勾上，已在群里的不可点。
     */
    private void markEmployees() {
        for (SortModel model : sortList) {
            if (model.isEmployee()) {
                EmployeeRes.ValueBean bean = (EmployeeRes.ValueBean) model.getData();
                // This User is built only from the area id, num id and name, so matching against
                // the selection and group lists depends on how User.equals treats those fields.
                User user = new User(bean.getAreaId(), bean.getNumId(), bean.getUserNameWithoutDomain(), "");
                bean.setIscheck(selectedUserList.contains(user));
                bean.setCanClick(!groupContains.contains(user));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toEmployeeActivity(EmployeeRes.ValueBean bean) {
        // 没有 IM 账号的员工不能选
        if (!bean.isCanClick() || (bean.getAreaId() == 0 && bean.getNumId() == 0)) {
            return;
        }
        // The User that is stored carries the id built from the area and num ids, plus an avatar
        // URL taken from the nickname.
        String userID = IDUtils.getUserIdByAreaAndNum(bean.getAreaId(), bean.getNumId());
        User user = new User(userID, bean.getAreaId(), bean.getNumId(), bean.getUserNameWithoutDomain(),
                UIUtil.getHeadIconByNickName(bean.getUserNameWithoutDomain()));
        // Toggles on a copy and publishes the whole new list, so every observer, this one
        // included, updates together; for example, with selection [A], tapping A gives [] and
        // tapping B gives [A, B].
        List<User> selects = new ArrayList<>(selectedUserList);
        if (!selects.remove(user)) {
            selects.add(user);
        }
        ChooseMember chooseMember = new ChooseMember();
        chooseMember.setSelects(selects);
        ChooseMemberLiveData.getInstance().setValue(chooseMember);
    }

    @Override
    public void toDepartMentActivity(DepartmeantRes.ValueBean valueBeen) {
        // Opens the child level with the same editType and groupID, so its confirm does the same
        // thing.
        chooseDepartmentActivity(this, valueBeen.getDepartmentId(), valueBeen.getDepartmentPathStr(),
                valueBeen.isHasChildNodes(), editType, groupID);
    }

    /**
     * 按 editType 邀请进群或创建讨论组。
     */
    private void requestForSelected() {
        // A snapshot, so selection changes made while the request runs do not change how many
        // callbacks are awaited.
        requestMembers = new ArrayList<>(selectedUserList);
        createGroupCallbackNum = 0;
        addGroupMemberCallbackNum = 0;
        // Only an add type invites members into groupID; any other value, including kick or a
        // missing editType, creates a new group.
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
        // A copy is iterated so that removals from the shared list cannot disturb the loop; this
        // activity is itself in the list and finishes too.
        for (BaseActivity activity : new ArrayList<>(MyApplication.getInstance().getCreateGroups())) {
            activity.finish();
        }
        MyApplication.getInstance().getCreateGroups().clear();
    }

    @Override
    public void onCreatedGroupSuccess(String name, long id) {
        createGroupCallbackNum++;
        // The chat opens only when the number of success callbacks equals the number of requested
        // members, so 3 selected members need 3 calls; the id and name come from the last call.
        if (createGroupCallbackNum == requestMembers.size()) {
            ToastUtil.show("讨论组创建成功");
            chatRoomsPresenter.executeLoadChatRoom(id + "", 0, 0, "p", name, "");
        }
    }

    @Override
    public void navigatorToChatRoom(String roomId, int visitorId, int teamId, String title, String name, String logoUrl) {
        RocketMsgActivity.start(this, roomId, name, logoUrl);
        // The chat is opened first, and then every screen of the flow closes, this level included.
        finishCreateGroups();
    }

    @Override
    public void onAddMemberGroupSuccess() {
        addGroupMemberCallbackNum++;
        // As with creating a group, every requested member must report success before the flow
        // closes; no chat is opened after an invite.
        if (addGroupMemberCallbackNum == requestMembers.size()) {
            ToastUtil.show("成员已添加");
            finishCreateGroups();
        }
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
        // An invalid ticket makes the department presenter fetch a new one; onTicketSuccess then
        // repeats the level load.
        mPresenter.getTicket(timeTep);
    }

    @Override
    public void onTicketSuccess() {
        mPresenter.getData(departmentId, haschild, timeTep);
    }
}
