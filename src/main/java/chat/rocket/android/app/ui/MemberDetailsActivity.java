/*
 * Shows the settings screen for one chat room: a grid of room members in the header and a short
 * list of action rows below it (rename, search history, leave or dissolve). The room id, name and
 * type arrive as intent extras. initView builds the action rows by room type, attaches the header
 * grid and fills it from the member list held on MyApplication, and each onResume asks
 * GroupsPresenter for fresh members. The IGroupsView callbacks rebuild the shared member lists,
 * take the owner from the member whose role is 1, and decide whether owner-only rows and grid
 * entries appear. Rename, leave and dissolve requests go through the presenter, and the screen
 * changes only when the matching success callback runs.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.actionsheet.android.views.AndroidActionSheetFragment;
import chat.creategroup.android.views.User;
import chat.rocket.android.app.adapter.IMMemDetailsAdapter;
import chat.rocket.android.app.adapter.IMMemDetailsListAdapter;
import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.app.enums.GroupEditType;
import chat.rocket.android.app.enums.GroupTalkType;
import chat.rocket.android.app.enums.UserItemType;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.cache.DiskCache;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.util.MaxTextLengthFilter;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberDetailsActivity extends BaseActivity implements IGroupsView {

    private static final String TAG = "MemberDetailsActivity";

    /**
     * presenter and imDataBase are package-visible so MemberDetailsActivity_MembersInjector can
     * assign them; they stay null until AndroidInjection.inject runs in initView.
     */
    @Inject
    GroupsPresenter presenter;
    @Inject
    IMDataBase imDataBase;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Adapter for the action rows in the main list; its header view holds the member grid.
     */
    IMMemDetailsListAdapter imMemDetailsListAdapter;
    /**
     * Adapter for the member grid in the header; it receives members plus the ADD and PLUS marker
     * entries.
     */
    IMMemDetailsAdapter memDetailsAdapter;
    RecyclerView recyclerViewHead;//头部成员列表


    // 跳转此页面时 需要传入的数据
    private static String IM_MEMBERDETAIL_ROOMID = "roomid";
    private static String IM_GROUP_NAME = "groupname"; //群组的名称
    /**
     * Owner id extra; toMemberDetailsActivity always puts an empty string here, so ownerId only
     * becomes a real id once member data names the role-1 member.
     */
    private static String IM_ROOM_OWNER_ID = "owner_roomid";
    private static String IM_ROOM_TYPE = "roomtype";
    /**
     * Compared with GroupTalkType.GROUP's type to pick the three group rows, and with "d" when
     * handling taps on the first row.
     */
    private String roomType; // 群聊类型，"d"为单聊

    private TextView tvshowAll; //显示出来所有的群人员
    /**
     * User copies of the members, handed to MyApplication.setGroupContains before the add-member
     * or all-members screen opens.
     */
    private List<User> groups;//群组成员集合

    /**
     * Entries for the grid: the members first, then an ADD marker, then a PLUS marker when the
     * current user owns a group room.
     */
    private List<GroupInfoBean> groupInfoBeanList = new ArrayList<>();

    /**
     * Row titles for group rooms; the click handler relies on this order, with index 0 rename, 1
     * search and 2 leave, and the owner may see row 2 relabelled as dissolve.
     */
    private static String groupDatas[] = {
            "讨论组名称",
            "查找聊天内容",
            "退出讨论组"
    };

    /**
     * Single row for non-group rooms, so index 0 here is the search row.
     */
    private static String privateDatas[] = {
            "查找聊天内容",
    };
    /**
     * roomId is parsed with Integer.parseInt for every presenter call and extra, so it must hold
     * decimal digits or a NumberFormatException is thrown.
     */
    private String groupName, roomId;

    private String ownerId;

    /**
     * 跳转到此页面的入口
     *
     * @param context   context
     * @param roomId    roomID
     * @param groupName 群聊名称
     * @param type      群聊类型
     */
    public static void toMemberDetailsActivity(Activity context, String roomId, String groupName, String type) {
        Intent intent = new Intent(context, MemberDetailsActivity.class);
        intent.putExtra(IM_MEMBERDETAIL_ROOMID, roomId);
        intent.putExtra(IM_ROOM_OWNER_ID, "");
        intent.putExtra(IM_GROUP_NAME, groupName);
        intent.putExtra(IM_ROOM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_memdetails);
    }

    @Override
    protected void initView() {
        // Runs first so presenter is set before the tap handlers and onResume use it.
        AndroidInjection.inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        roomType = StringUtils.checkINull(getIntent().getStringExtra(IM_ROOM_TYPE));
        groupName = StringUtils.checkINull(getIntent().getStringExtra(IM_GROUP_NAME));
        ownerId = StringUtils.checkINull(getIntent().getStringExtra(IM_ROOM_OWNER_ID));
        roomId = StringUtils.checkINull(getIntent().getStringExtra(IM_MEMBERDETAIL_ROOMID));
        List<GroupInner> list = new ArrayList<>();
        // Group rooms get the three groupDatas rows, each showing the group name; any other type
        // gets only the search row with an empty name.
        if (roomType.equalsIgnoreCase(GroupTalkType.GROUP.getType())) {
            for (String title : groupDatas) {
                list.add(new GroupInner(title, groupName));
            }
        } else {
            for (String title : privateDatas) {
                list.add(new GroupInner(title, ""));
            }
        }

        imMemDetailsListAdapter = new IMMemDetailsListAdapter(R.layout.im_memdetail_listitem, list, roomType);
        imMemDetailsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 means different rows by room type: for "d" rooms it is the search
                // row, for others it is the rename row, which only the owner may use.
                if (position == 0) {//讨论组名称

                    if (roomType.equalsIgnoreCase("d")) {
                        SearchHistoryMsgActivity.toSearchHistoryMsgActivity(MemberDetailsActivity.this, roomId);
                    } else {

                        // Only a user whose id matches ownerId, taken from the role-1 member, may
                        // rename; everyone else gets a toast.
                        if (ownerId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) {
                            alert_edit();
                        } else {
                            ToastUtil.show("只有群主可以编辑群名称");
                        }
                    }
                } else if (position == 1) {  //查询聊天内容
                    SearchHistoryMsgActivity.toSearchHistoryMsgActivity(MemberDetailsActivity.this, roomId);
                } else if (position == 2) {// 退出群组
                    AndroidActionSheetFragment.build(getSupportFragmentManager())
                            .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                            .setTitle(getResources().getString(R.string.im_quitgroup_title))
                            .setTag("MainActivity")
                            .setItems(new String[]{"确定"})
                            .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                                @Override
                                public void onItemClick(int which) {
                                    // The same owner test picks the request: the owner dissolves
                                    // the room, anyone else leaves it.
                                    if (ownerId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) {//自己是群主，解散此群
                                        presenter.dissolveGroup(Integer.parseInt(roomId));
                                    } else {//自己不是群主，退出群组
                                        presenter.leaveGroup(Integer.parseInt(roomId));
                                    }
                                }
                            })
                            .show();
                }
            }
        });
        // The header must exist before handleData runs, because handleData writes into
        // memDetailsAdapter and tvshowAll, which addHeaderView creates.
        imMemDetailsListAdapter.setHeaderView(addHeaderView());
        recyclerView.setAdapter(imMemDetailsListAdapter);
        // Fills the grid from the member list already held by MyApplication, so members show
        // before the fetch started in onResume returns.
        handleData();
    }

    /**
     * Rebuilds groups and groupInfoBeanList from the application's list, takes the owner from role
     * 1, appends the markers and gives the grid at most 20 entries.
     */
    private void handleData() {
        groupInfoBeanList.clear();
        groupInfoBeanList.addAll(MyApplication.getInstance().getGroupInfoBeanList());
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.clear();
        for (GroupInfoBean bean : groupInfoBeanList) {
            if (bean.getRole() == 1) {
                ownerId = IDUtils.getUserIdByAreaAndNum(bean.getArea_id(), bean.getNum_id());
            }
            groups.add(new User(IDUtils.getUserIdByAreaAndNum(bean.getArea_id(), bean.getNum_id()),
                    bean.getArea_id(), bean.getNum_id(), bean.getName(), ""));
        }
        // ADD marker: a GroupInfoBean whose name is the ADD type string, with zero area, number
        // and role; the grid click handler recognises it by name.
        groupInfoBeanList.add(new GroupInfoBean(UserItemType.ADD.getType(), 0, 0, 0));
        // For the owner of a group room this adds the PLUS marker, which opens the kick screen,
        // and relabels row 2 as dissolve; row 2 exists here because initView built three rows for
        // group rooms.
        if (ownerId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId()) &&
                roomType.equalsIgnoreCase(GroupTalkType.GROUP.getType())) {//是群主，并且是讨论组
            groupInfoBeanList.add(new GroupInfoBean(UserItemType.PLUS.getType(), 0, 0, 0));
            imMemDetailsListAdapter.setData(2, new GroupInner("解散讨论组", groupName));
        }

        // Example: 25 members plus ADD and PLUS make 27 entries, so the grid gets members 1 to 18
        // plus ADD and PLUS, 20 in all, and the show-all link appears. Without PLUS, 25 members
        // plus ADD make 26, and the last two are member 25 and ADD.
        if (groupInfoBeanList.size() > 20) {//超过20个成员显示20个，和显示全部
            List<GroupInfoBean> temList = new ArrayList<>();
            temList.addAll(groupInfoBeanList.subList(0, 18));//添加前面18个
            temList.addAll(groupInfoBeanList.subList(groupInfoBeanList.size() - 2, groupInfoBeanList.size()));//添加后面2个
            memDetailsAdapter.setNewData(temList);//设置数据源
            // The link opens AllGroupMemberActivity, which shows the members left out of the
            // 20-entry cut.
            tvshowAll.setVisibility(View.VISIBLE);
        } else {//直接设置数据源
            memDetailsAdapter.setNewData(groupInfoBeanList);
        }
    }

    /**
     * Opens a rename dialog; MaxTextLengthFilter caps input at 15, the text is trimmed and ignored
     * when empty, and the shown name changes only in onEditGroupNameSuccess.
     */
    public void alert_edit() {

        final EditText et = new EditText(this);
        et.setFilters(new InputFilter[]{
                new MaxTextLengthFilter(15)
        });
        et.setHint(R.string.im_edit_group_name_hint);
        et.setTextColor(getResources().getColor(R.color.context_3_text));

        new AlertDialog.Builder(this).setTitle(R.string.im_edit_group_name_title).setView(et)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String input = et.getText().toString().trim();

                        if (input.length() > 0) {
                            presenter.updateGroupName(Integer.parseInt(roomId), input);
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, null).show();
    }

    @Override
    protected void initEvent() {
        // Registering makes EventBus deliver the latest sticky DynamicEvent to onEvent at once;
        // onDestroy unregisters.
        EventBusUtil.register(this);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause with the same TAG.
        TCAgent.onPageStart(this, TAG);
        if (presenter != null) {
            // The member list is fetched again on each resume, so members added or removed
            // meanwhile show up.
            presenter.searchGroupMembers(Integer.parseInt(roomId));
        }
    }

    /**
     * Sticky and on the main thread, so the last DynamicEvent posted before registration arrives
     * too; only its time is kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.department_back})
    public void onViewClicked(View view) {
        // Bound only to the back button by MemberDetailsActivity_ViewBinding; it closes the
        // screen.
        switch (view.getId()) {
            case R.id.department_back:
                finish();
                break;
            default:
                break;
        }
    }

    // 列表项：标题及群名称
    public class GroupInner {
        /**
         * Title is a groupDatas or privateDatas entry or the dissolve title; groupName is shown
         * beside it and is empty for non-group rooms.
         */
        private String title;
        private String groupName;

        public GroupInner(String title, String groupName) {
            this.title = title;
            this.groupName = groupName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * Inflates the header against the list's parent without attaching it, so its layout params
     * resolve while the adapter places it; sets up the show-all link and a five-column member
     * grid.
     */
    private View addHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.im_memdetail_headview, (ViewGroup) recyclerView.getParent(), false);
        tvshowAll = (TextView) headerView.findViewById(R.id.tv_show_all);
        tvshowAll.setOnClickListener(v -> {
            // Puts the current member set on MyApplication before opening AllGroupMemberActivity
            // with the room id as an int extra.
            MyApplication.getInstance().setGroupContains(groups);
            Intent intent = new Intent(MemberDetailsActivity.this, AllGroupMemberActivity.class);
            intent.putExtra("groupId", Integer.parseInt(roomId));
            startActivity(intent);
        });
        recyclerViewHead = (RecyclerView) headerView.findViewById(R.id.head_recyclerview);
        recyclerViewHead.setLayoutManager(new GridLayoutManager(this, 5));
        memDetailsAdapter = new IMMemDetailsAdapter(R.layout.im_adapter_simple_memuser);
        memDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the adapter's current data, which may be the 20-entry cut, so
                // position indexes that list and not groupInfoBeanList.
                List<GroupInfoBean> beanList = adapter.getData();
                String name = beanList.get(position).getName();
                // Markers are told apart from members by name: ADD opens NewCreateGroupsActivity
                // in ADD mode for this room, PLUS opens CreateGroupsActivity in KICK mode, and
                // anything else opens that member's info.
                if (name.equalsIgnoreCase(UserItemType.ADD.getType())) {
                    MyApplication.getInstance().setGroupContains(groups);
                    Intent intent = new Intent(MemberDetailsActivity.this, NewCreateGroupsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("GroupEditType", GroupEditType.ADD.getType());
                    bundle.putInt("groupID", Integer.parseInt(roomId));
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (name.equalsIgnoreCase(UserItemType.PLUS.getType())) {
                    CreateGroupsActivity.toCreateGroupsActivity(MemberDetailsActivity.this, GroupEditType.KICK, Integer.parseInt(roomId));
                } else {
                    MemberInfoActivity.toMemberInfoActivity(MemberDetailsActivity.this, beanList.get(position));
                }
            }
        });
        recyclerViewHead.setAdapter(memDetailsAdapter);
        return headerView;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing begun in onResume.
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    public void onLoadedGroupInfo(GroupCreateRes.GroupsBean bean) {
        List<GroupInner> list = new ArrayList<>();
        for (String title : groupDatas) {
            list.add(new GroupInner(title, bean.getTitle()));
        }
        imMemDetailsListAdapter.setNewData(list);
    }

    @Override
    public void onAddMemberGroupSuccess() {

    }

    @Override
    public void onDeleteMemberGroupSuccess() {

    }

    @Override
    public void onEditGroupNameSuccess(int groupId, String groupName) {
        List<GroupInner> list = new ArrayList<>();
        for (String title : groupDatas) {
            list.add(new GroupInner(title, groupName));
        }
        imMemDetailsListAdapter.setNewData(list);
    }

    @Override
    public void onCreatedGroupSuccess(String groupName, long groupId) {

    }

    @Override
    public void onLeaveGroupSuccess() {
        ToastUtil.show("退出成功");
        List<RocketMsgActivity> activityList = MyApplication.getInstance().getActivities();
        if (activityList != null && activityList.size() > 0) {
            activityList.get(activityList.size() - 1).finish();
        }
        finish();
    }

    @Override
    public void onDissolveGroupSuccess() {
        ToastUtil.show("解散成功");
        List<RocketMsgActivity> activityList = MyApplication.getInstance().getActivities();
        if (activityList != null && activityList.size() > 0) {
            activityList.get(activityList.size() - 1).finish();
        }
        finish();
    }

    @Override
    public void onLoadedGroupMembers(List<ImCli.RespGroupPlayers.PlayerInfo> playerInfoList) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groupInfoBeanList.clear();
        groups.clear();
        for (ImCli.RespGroupPlayers.PlayerInfo info : playerInfoList) {
            groupInfoBeanList.add(new GroupInfoBean(info.getNickname().toStringUtf8(),
                    info.getAreaId(), info.getNumId(), info.getRole()));
            if (info.getRole() == 1) {
                ownerId = IDUtils.getUserIdByAreaAndNum(info.getAreaId(), info.getNumId());
            }
            groups.add(new User(IDUtils.getUserIdByAreaAndNum(info.getAreaId(), info.getNumId()),
                    info.getAreaId(), info.getNumId(),
                    info.getNickname().toStringUtf8(), ""));
        }
        // The members are stored in DiskCache under roomId and on MyApplication before the ADD and
        // PLUS markers are appended.
        DiskCache.getInstance(this).put(roomId, groupInfoBeanList);
        MyApplication.getInstance().setGroupInfoBeanList(groupInfoBeanList);
        groupInfoBeanList.add(new GroupInfoBean(UserItemType.ADD.getType(), 0, 0, 0));
        if (ownerId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId()) &&
                roomType.equalsIgnoreCase(GroupTalkType.GROUP.getType())) {//是群主，并且是讨论组
            groupInfoBeanList.add(new GroupInfoBean(UserItemType.PLUS.getType(), 0, 0, 0));
            // The size check guards the relabel, since onLoadedGroupMembersFailed may have removed
            // row 2.
            if (imMemDetailsListAdapter.getData().size() > 2) {
                imMemDetailsListAdapter.setData(2, new GroupInner("解散讨论组", groupName));
            }
        }

        if (groupInfoBeanList.size() > 20) {//超过20个成员显示20个，和显示全部
            List<GroupInfoBean> temList = new ArrayList<>();
            temList.addAll(groupInfoBeanList.subList(0, 18));//添加前面18个
            temList.addAll(groupInfoBeanList.subList(groupInfoBeanList.size() - 2, groupInfoBeanList.size()));//添加后面2个
            memDetailsAdapter.setNewData(temList);//设置数据源
            tvshowAll.setVisibility(View.VISIBLE);
        } else {//直接设置数据源
            memDetailsAdapter.setNewData(groupInfoBeanList);
        }
    }

    @Override
    public void onLoadedGroupMembersFailed() {
        if (roomType.equalsIgnoreCase(GroupTalkType.GROUP.getType())) {
            int size = imMemDetailsListAdapter.getData().size();
            if (size > 2) {
                imMemDetailsListAdapter.remove(2);
            }
        }
    }

    @Override
    public void onLoadedAllGroups(List<ImCli.RespGroupInfos.GroupInfo> groupInfoList) {

    }

    @Override
    public void onLoadedAllGroupsFailed() {

    }

    @Override
    public void onTicketSuccess() {

    }

    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void onFail() {

    }
}
