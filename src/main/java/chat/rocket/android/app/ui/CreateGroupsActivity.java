/*
 * Lets the user pick contacts to create a group, add people to an existing group, or remove
 * members from one, with the mode taken from the launching intent. initView picks the mode and
 * asks the presenters for data. In ADD and KICK modes, group members arrive first and then the
 * friend list is requested. onLoadedAllFriends filters or converts that data and passes it to
 * initData, which builds the sorted list, its adapter and the selection strip. Row taps and strip
 * taps keep three things in step: selectedUserList, the adapter's checked map keyed by the id from
 * IDUtils, and the confirm counter. The confirm button sends selectedUserList to GroupsPresenter,
 * and the success callbacks count replies before leaving the screen.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.creategroup.android.views.CheckedImgAdapter;
import chat.creategroup.android.views.ChineseToEnglish;
import chat.creategroup.android.views.CompareSort;
import chat.creategroup.android.views.HorizontalListView;
import chat.creategroup.android.views.SideBarView;
import chat.creategroup.android.views.SoftKeyboardUtil;
import chat.creategroup.android.views.User;
import chat.creategroup.android.views.Util;
import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.entity.res.MemberInfoRes;
import chat.rocket.android.app.entity.res.MemberOtherInfo;
import chat.rocket.android.app.enums.GroupEditType;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.db.entity.MessageHistoryInfo;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.DempartmentAdapter;
import com.google.protobuf.ByteString;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters and as the sidebar letter listener; callbacks this screen
 * has no use for are left empty.
 */
public class CreateGroupsActivity extends BaseActivity implements IMyFriendsView,
        IGroupsView,
        IFriendsSearchView,
        IMemberChatView,
        DempartmentAdapter.OnItemClickListener,
        SideBarView.LetterSelectListener {

    private static final String TAG = "CreateGroupsActivity";
    /**
     * Key for the GroupEditType string; every mode check compares it case-insensitively against
     * CREATE, ADD and KICK.
     */
    static String GROUP_EDITTYPE = "edittype";
    /**
     * Key for the int room id, always read with a default of 0 when absent.
     */
    static String GROUP_ROOMID = "roomid";
    private static String IM_ROOM_OWNER_ID = "owner_roomid";

    @Inject
    FriendsPresenter friendsPresenter;
    @Inject
    FriendsSearchPresenter friendsSearchPresenter;
    @Inject
    GroupsPresenter groupsPresenter;
    @Inject
    MemberInfoPresenter chatRoomsPresenter;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.tv_title)
    TextView textViewTitle;
    /**
     * Filled by onLoadedGroupMembers and read by onLoadedAllFriends in ADD and KICK modes, which
     * is why the friend list is only requested once the members have arrived.
     */
    List<ImCli.RespGroupPlayers.PlayerInfo> allGroupMembers;
    /**
     * 显示联系人的列表
     */
    private ListView listView;
    /**
     * 搜索框
     */
    private EditText editText;
    /**
     * Kept so that initData, which runs on every reload, can detach the previous watcher before
     * adding a new one; otherwise each reload would stack another listener on the search box.
     */
    private TextWatcher searchWatcher;
    private TextView tv_checked;
    private TextView mTip;
    private SideBarView sideBarView;
    /**
     * 填充数据的集合
     */
    private List<User> allUserList = new ArrayList<User>();
    /**
     * 联系人列表的adapter
     */
    private MemberListAdapter mAdapter;
    /**
     * 选中的用户的横向列表
     */
    private HorizontalListView checkedContack;
    /**
     * 横向列表的adapter
     */
    private CheckedImgAdapter checkedImgAdapter;
    /**
     * Contacts picked so far, in the order they were picked. The same list instance backs
     * CheckedImgAdapter and is sent to the presenter on confirm, so changing it and notifying the
     * adapter is enough to update the strip.
     */
    List<User> selectedUserList = new ArrayList<>();

    /**
     * 标记选中的item的数量
     */
    private int countChecked = 0;
    /**
     * Each success callback bumps its counter, and the action counts as done only when the counter
     * equals the number of selected users. For example, three selected users need three
     * onAddMemberGroupSuccess calls before the toast and finish.
     */
    private int createGroupCallbackNum = 0;
    private int addGroupMemberCallbackNum = 0;
    private int delGroupMemberCallbackNum = 0;

    /**
     * Entry for the ADD and KICK modes, which need the room whose members are loaded or changed.
     */
    public static void toCreateGroupsActivity(Activity activity, GroupEditType editType, int romeid) {
        Intent intent = new Intent(activity, CreateGroupsActivity.class);
        intent.putExtra(GROUP_EDITTYPE, editType.getType());
        intent.putExtra(GROUP_ROOMID, romeid);
        activity.startActivity(intent);
    }

    /**
     * Entry for CREATE mode, where no room id is read.
     */
    public static void toCreateGroupsActivity(Activity activity, GroupEditType editType) {
        Intent intent = new Intent(activity, CreateGroupsActivity.class);
        intent.putExtra(GROUP_EDITTYPE, editType.getType());
        activity.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.im_activity_create_group);
    }

    @Override
    protected void obtainData() {
    }

    /**
     * Back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.department_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.department_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // Injection has to come before any presenter call below, or the injected fields would
        // still be empty.
        AndroidInjection.inject(this);
        // CREATE loads friends straight away. ADD and KICK first fetch the room's members, and the
        // friend request follows from onLoadedGroupMembers. KICK hides the search box because only
        // current members are listed.
        if (getIntent().getStringExtra(GROUP_EDITTYPE).equalsIgnoreCase(GroupEditType.CREATE.getType())) {
            friendsPresenter.getAllFriends();
            textViewTitle.setText(getResources().getString(R.string.im_title_create_group));
            searchEditText.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra(GROUP_EDITTYPE).equalsIgnoreCase(GroupEditType.ADD.getType())) {
            textViewTitle.setText(getResources().getString(R.string.im_title_add_group));
            searchEditText.setVisibility(View.VISIBLE);
            int roomId = getIntent().getIntExtra(GROUP_ROOMID, 0);
            groupsPresenter.searchGroupMembers(roomId);
        } else if (getIntent().getStringExtra(GROUP_EDITTYPE).equalsIgnoreCase(GroupEditType.KICK.getType())) {
            textViewTitle.setText(getResources().getString(R.string.im_title_kick_group));
            searchEditText.setVisibility(View.GONE);
            int roomId = getIntent().getIntExtra(GROUP_ROOMID, 0);
            groupsPresenter.searchGroupMembers(roomId);
        }

        listView = (ListView) findViewById(R.id.list);
        editText = (EditText) findViewById(R.id.et_search);
        tv_checked = (TextView) findViewById(R.id.tv_checked);
        mTip = ((TextView) findViewById(R.id.tip));
        sideBarView = ((SideBarView) findViewById(R.id.sidebarview));
        // 初始化一个横向列表，用来显示选中的联系人
        checkedContack = ((HorizontalListView) findViewById(R.id.imgList));

        // The confirm button re-reads the mode on each click and hands the whole selection to the
        // matching GroupsPresenter call.
        tv_checked.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getIntent().getStringExtra(GROUP_EDITTYPE).equalsIgnoreCase(GroupEditType.CREATE.getType())) {
                    groupsPresenter.createGroup(selectedUserList);
                } else if (getIntent().getStringExtra(GROUP_EDITTYPE).equalsIgnoreCase(GroupEditType.ADD.getType())) {
                    groupsPresenter.addMemberFromGroup(getIntent().getIntExtra(GROUP_ROOMID, 0), selectedUserList);

                } else if (getIntent().getStringExtra(GROUP_EDITTYPE).equalsIgnoreCase(GroupEditType.KICK.getType())) {
                    groupsPresenter.deleteMemberFromGroup(getIntent().getIntExtra(GROUP_ROOMID, 0), selectedUserList);
                }

            }
        });
    }

    /**
     * Rebuilds the whole list from presenter data; it is called for the initial load, for search
     * results and for reloads after the search is cleared. A new adapter is created each time, and
     * its checked map is seeded from selectedUserList, so earlier picks stay ticked across
     * reloads.
     */
    private void initData(List<ImCli.FriendInfo> allList) {
        allUserList.clear();
        int len = allList.size();
        for (int i = 0; i < len; i++) {
            ImCli.FriendInfo user = allList.get(i);
            // The avatar comes from UIUtil based on the nickname, not from the friend's head
            // field.
            User item = new User(user.getAreaId(), user.getNumId(), user.getNickname().toStringUtf8(), UIUtil.getHeadIconByNickName(user.getNickname().toStringUtf8()));
            // The section letter is the upper-cased first character of the name's first spell;
            // anything outside A to Z, such as a leading digit, falls into the "#" group.
            String strFLetter = ChineseToEnglish.getFirstSpell(user.getNickname().toStringUtf8())
                    .substring(0, 1).toUpperCase();//获取名字的首字母
            if (strFLetter.matches("[A-Z]")) {
                item.setLetter(strFLetter);
            } else {
                item.setLetter("#");
            }
            allUserList.add(item);
        }
		/*
         * 将集合进行排序
		 */
        Collections.sort(allUserList, new CompareSort());
        /*
         * 填充数据
		 */
        mAdapter = new MemberListAdapter(CreateGroupsActivity.this, allUserList);
        listView.setAdapter(mAdapter);
        /*
         * 设置滑动监听
		 */
        sideBarView.setOnLetterSelectListen(this);
		/*
		 * 初始化显示的选中联系人列表
		 */
        checkedImgAdapter = new CheckedImgAdapter(CreateGroupsActivity.this, selectedUserList);
        // The strip shows selectedUserList directly, so it needs no separate copy of the data.
        checkedContack.setAdapter(checkedImgAdapter);
        // Tapping a picked contact in the strip unticks its row, drops it from the selection,
        // refreshes both lists and resizes the strip.
        checkedContack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {

                User deletedUser = selectedUserList.get(arg2);
                mAdapter.getCheckedMap().put(IDUtils.getUserIdByAreaAndNum(deletedUser.getArea_id(), deletedUser.getNum_id()), false);
                //执行删除操作
                removeById(deletedUser.id);
                mAdapter.notifyDataSetChanged();
                checkedImgAdapter.notifyDataSetChanged();
                updateUi();
            }
        });
        /*
		 * 搜索框的文本变化事件
		 */
        if (searchWatcher != null) {
            editText.removeTextChangedListener(searchWatcher);
        }
        // Only clearing the box reloads the full friend list; typed text runs no search here,
        // because searching waits for the keyboard's search action.
        searchWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                if (arg0.length() > 0)//如果长度大于0，表示有搜索内容
                {
                    String searchContent = editText.getText().toString().trim();
                } else//否则表示没有搜索内容
                {
                    friendsPresenter.getAllFriends();
                    //重新去拿去好友列表
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        };
        editText.addTextChangedListener(searchWatcher);
        // The keyboard search action sends the trimmed text to the search presenter, or reloads
        // all friends when the box is empty. Returning false leaves the default editor handling in
        // place.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (editText.getText().toString().length() > 0) {
                            String searchKey = editText.getText().toString().trim();
                            friendsSearchPresenter.searchMembersByText(searchKey);
                        } else {
                            friendsPresenter.getAllFriends();
                            //重新去拿去好友列表
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Toggles a row. The checkbox state read here is the one getView set from the checked map.
        // The row's id, name and avatar come from the adapter's data map at the same position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                CheckBox cBox = (CheckBox) arg1.findViewById(R.id.checkbox);

                final ArrayList<HashMap<String, Object>> data = mAdapter.getData();
                final Map<String, Boolean> checkedMap = mAdapter.getCheckedMap();
                HashMap<String, Object> item = new HashMap<>();
                item = data.get(arg2);
                final String removedUserId = "" + item.get("id");
                final int areaId = (int) item.get("areaId");
                final int numId = (int) item.get("numId");
                final String tempName = "" + item.get("name");
                final String tempAvatar = "" + item.get("avatar");
                // A ticked row is unticked and removed from the strip; an unticked row is ticked
                // and appended.
                if (cBox.isChecked()) {
                    checkedMap.put(removedUserId, false);
                    removeById(removedUserId);
                    checkedImgAdapter.notifyDataSetChanged();

                } else {
                    checkedContack.setSelection(mAdapter.getCount() - 1);
                    checkedMap.put(removedUserId, true);
                    addToCheckedList(areaId, numId, tempName, tempAvatar);
                    checkedImgAdapter.notifyDataSetChanged();
                    // Scrolls the strip to its last entry, the contact just added.
                    checkedContack.setSelection(checkedImgAdapter.getCount() - 1);
                }
                mAdapter.notifyDataSetChanged();
                updateUi();
            }

        });
        //第一次进入的时候键盘向上弹起，需要隐藏
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    /**
     * 每次更新UI
     */
    private void updateUi() {
        // Sizes the strip at 36 dp per picked contact for up to seven contacts, and at a fixed
        // eight slots beyond that. For example, if dip2px gives 108 px, three picks give 324 px
        // and ten picks give 864 px. The early return skips a layout pass when the width is
        // already at eight slots.
        LinearLayout.LayoutParams paramsChecked = (LinearLayout.LayoutParams) checkedContack.getLayoutParams();
        int every = Util.DensityUtil.dip2px(this, 36);
        if (selectedUserList.size() <= 7) {
            paramsChecked.width = every * selectedUserList.size();
        } else {
            int tempW = every * 8;
            if (tempW == paramsChecked.width) {
                return;
            } else {
                paramsChecked.width = tempW;
            }
        }
        checkedContack.setLayoutParams(paramsChecked);
    }

    /**
     * 将选中的联系人添加到list中；
     */
    private void addToCheckedList(int id, int numId, String name, String iconId) {
        // The User's id is the same composite area-and-number id used as the key in the checked
        // map, so later lookups by id find it.
        User userTemp = new User(IDUtils.getUserIdByAreaAndNum(id, numId), id, numId, name, iconId);
        selectedUserList.add(selectedUserList.size(), userTemp);
        countChecked++;
        // The confirm label shows the running count, e.g. "确定(3)".
        tv_checked.setText("确定" + "(" + countChecked + ")");
    }

    /**
     * 根据id删除选中的联系人
     */
    private void removeById(String id) {
        // The contact is found by its composite id, then the counter and confirm label are updated
        // to match.
        selectedUserList.remove(findCheckedPositionByName(id));
        countChecked--;
        tv_checked.setText("确定" + "(" + countChecked + ")");

    }

    /**
     * 根据id，找到指定的联系人在checkedcontack中的位置
     */
    private int findCheckedPositionByName(String id) {
        // Linear scan of the selection comparing composite ids; returns the index of the first
        // match, or -1 when the id is not selected.
        int position = -1;
        for (User listItem : selectedUserList) {
            position++;
            if (id.equals(IDUtils.getUserIdByAreaAndNum(listItem.getArea_id(), listItem.getNum_id()))) {
                return position;
            }
        }
        return -1;
    }

    /**
     * 自定义的适配器，用来显示联系人信息
     *
     */
    private class MemberListAdapter extends BaseAdapter {
        private Context context;
        private List<User> list = new ArrayList<User>();
        /**
         * Index-aligned with list; the row click handler reads the row's fields from here by
         * position.
         */
        private ArrayList<HashMap<String, Object>> data; //定义一个集合，用来存储姓名和头像id
        /**
         * 设置CheckBox的选中状态
         */
        public Map<String, Boolean> checkedMap = new HashMap<String, Boolean>();

        public MemberListAdapter(Context context, List<User> list) {
            this.context = context;
            this.list = list;
            setData();
        }

        public Map<String, Boolean> getCheckedMap() {
            return checkedMap;
        }

        public ArrayList<HashMap<String, Object>> getData() {
            return data;
        }

        /**
         * Marks every row as checked or unchecked, so getView always finds an entry for each row
         * id in the checked map.
         */
        public void setData() {
            data = queryContact();
            for (HashMap<String, Object> item : data) {
                if (isContains(item)) {
                    checkedMap.put(String.valueOf(item.get("id")), true);
                } else {
                    checkedMap.put(String.valueOf(item.get("id")), false);
                }

            }

        }

        /**
         * 判断联系人是否在选中联系人列表中
         */
        public boolean isContains(HashMap<String, Object> item) {
            for (User user : selectedUserList) {
                if (IDUtils.getUserIdByAreaAndNum(user.getArea_id(), user.getNum_id()).equals(item.get("id").toString())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Builds one map per user with the keys id, name, areaId, numId and avatar. The row click
         * handler reads these keys and casts areaId and numId to int.
         */
        public ArrayList<HashMap<String, Object>> queryContact() {
            ArrayList<HashMap<String, Object>> list1 = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", IDUtils.getUserIdByAreaAndNum(list.get(i).getArea_id(), list.get(i).getNum_id()));
                map.put("name", list.get(i).getName());
                map.put("areaId", list.get(i).getArea_id());
                map.put("numId", list.get(i).getNum_id());
                map.put("avatar", list.get(i).getAvatar());
                list1.add(map);
            }
            return list1;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public User getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard holder pattern: a new row is inflated only when there is no recycled view,
            // and its child views are cached in the tag.
            ViewHolder holder = null;
            View view;
            HashMap<String, Object> item = new HashMap<String, Object>();
            item = data.get(position);
            User user = getItem(position);
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(
                        R.layout.listitem, null);
                holder.imageView = (ImageView) view.findViewById(R.id.imageview);
                holder.textView = (TextView) view.findViewById(R.id.textview);
                holder.tvTitle = (TextView) view.findViewById(R.id.title);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // The image view's tag records which avatar it already shows, so a recycled row that
            // is rebound to the same avatar skips a new image load.
            if (!list.get(position).getAvatar().equals(holder.imageView.getTag())) {
                // The default head image covers loading, an empty address and failure, and images
                // are cached in memory and on disk.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.mipmap.im_icon_default_head) // resource or drawable
                        .showImageForEmptyUri(R.mipmap.im_icon_default_head) // resource or drawable
                        .showImageOnFail(R.mipmap.im_icon_default_head) // resource or drawable
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .build();
                ImageLoader.getInstance().displayImage(user.getAvatar(), holder.imageView, options);
                holder.imageView.setTag(list.get(position).getAvatar());
            }

            holder.textView.setText(user.getName());
               /*
                * 如果是第一个出现的联系人，那么它的上面要显示一个字母条；
				* 否则，不显示字母条
				*/
            if (position == getFirstLetterPosition(position) && !list.get(position).getLetter().equals("@")) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(list.get(position).getLetter().toUpperCase());
            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }

            // The checkbox reflects the checked map, not any state left on a recycled view.
            holder.checkBox.setChecked(checkedMap.get(String.valueOf(item.get("id"))));


            return view;
        }

        /**
         * 对应位置的联系人所对应的大写字母在listview中出现的第一个位置
         */
        private int getFirstLetterPosition(int position) {
            int ascii = ChineseToEnglish.getCnAscii(list.get(position).getLetter().toUpperCase().charAt(0));
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if (ascii == (int) list.get(i).getLetter().charAt(0)) {
                    return i;
                }
            }
            return -1;

        }

        /**
         * 根据字母，找打联系人在listview中出现的第一个位置
         */
        public int getFirstLetterPosition(String letter) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if ((int) letter.charAt(0) == (int) list.get(i).getLetter().charAt(0)) {
                    return i;
                }
            }
            return -1;

        }

        /**
         * 对应的ListView中的Item的内容
         *
         */
        class ViewHolder {
            ImageView imageView;
            TextView textView;
            TextView tvTitle;
            CheckBox checkBox;
        }

    }

    @Override
    protected void initEvent() {
        // Registered here and unregistered in onDestroy, so sticky events reach this screen only
        // while it exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page start and end are paired in onResume and onPause under the same TAG.
        TCAgent.onPageStart(this, TAG);
    }

    /**
     * Receives the sticky DynamicEvent on the main thread and stores its current millisecond time
     * in timeTep.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent dynamicEvent) {
        timeTep = dynamicEvent.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /*   主界面好友列表的回调    */
    @Override
    public void onLoadedAllFriends(List<ImCli.FriendInfo> respFriendInfos) {
        ImCli.FriendInfo.newBuilder().build();
        List<ImCli.FriendInfo> noSelectedFriends;
        //邀请邀请好友，需要除去已邀请成员
        String type = getIntent().getStringExtra(GROUP_EDITTYPE);
        // ADD mode shows only friends who are not already in the room, comparing composite ids
        // case-insensitively. A friend whose area and number match any member is left out.
        if (type.equalsIgnoreCase(GroupEditType.ADD.getType())) {
            noSelectedFriends = new ArrayList<>();
            //排除已经成为群成员的好友
            for (ImCli.FriendInfo friendInfo : respFriendInfos) {
                boolean isFriendIsInRoom = false;
                for (ImCli.RespGroupPlayers.PlayerInfo roomMember : allGroupMembers) {
                    if (IDUtils.getUserIdByAreaAndNum(roomMember.getAreaId(), roomMember.getNumId()).equalsIgnoreCase(IDUtils.getUserIdByAreaAndNum(friendInfo.getAreaId(), friendInfo.getNumId()))) {
                        isFriendIsInRoom = true;
                    }
                }
                if (!isFriendIsInRoom) {
                    noSelectedFriends.add(friendInfo);
                }
            }
            initData(noSelectedFriends);
        } else if (type.equalsIgnoreCase(GroupEditType.KICK.getType())) {
            List<ImCli.FriendInfo> memberInRoomsInfos = new ArrayList<>();
            //只显示群成员,除了群主
            if (allGroupMembers.size() > 0) {
                for (ImCli.RespGroupPlayers.PlayerInfo roomMember : allGroupMembers) {
                    if (UserSp.getInstance().getOwnerUser().getId().equalsIgnoreCase(IDUtils.getUserIdByAreaAndNum(roomMember.getAreaId(), roomMember.getNumId()))) {

                    } else {
                        ImCli.FriendInfo.Builder builder = ImCli.FriendInfo.newBuilder();
                        builder.setAreaId(roomMember.getAreaId());
                        builder.setNumId(roomMember.getNumId());
                        builder.setNickname(roomMember.getNickname());
                        builder.setHead(ByteString.copyFrom(UIUtil.getHeadIconByNickName(roomMember.getNickname().toStringUtf8()).getBytes()));
                        memberInRoomsInfos.add(builder.build());
                    }
                }
                initData(memberInRoomsInfos);
            }
        } else if (type.equalsIgnoreCase(GroupEditType.CREATE.getType())) {
            initData(respFriendInfos);
        }
    }

    @Override
    public void onLoadedAllFriendsFailed() {
        ToastUtil.show("获取好友失败，稍后再试");
    }

    /*获取群成员列表，用于添加群成员或踢人   */
    @Override
    public void onLoadedGroupMembers(List<ImCli.RespGroupPlayers.PlayerInfo> allGroupMembers) {
        this.allGroupMembers = allGroupMembers;
        friendsPresenter.getAllFriends();
    }

    /**
     * If the members fail to load, the friend request is never made, so the list stays empty.
     */
    @Override
    public void onLoadedGroupMembersFailed() {

    }

    @Override
    public void onCreatedGroupSuccess(String groupName, long roomId) {
        createGroupCallbackNum++;
        // Once every expected reply has arrived, the new room is loaded as a "p" room named after
        // the group, and navigatorToChatRoom then opens it.
        if (createGroupCallbackNum == selectedUserList.size()) {
            ToastUtil.show("讨论组创建成功");
            chatRoomsPresenter.executeLoadChatRoom(roomId + "", 0, 0, "p", groupName, "");

        }
    }

    @Override
    public void onAddMemberGroupSuccess() {
        addGroupMemberCallbackNum++;
        if (addGroupMemberCallbackNum == selectedUserList.size()) {
            ToastUtil.show("成员已添加");
            finish();
        }
    }

    @Override
    public void onDeleteMemberGroupSuccess() {
        delGroupMemberCallbackNum++;
        if (delGroupMemberCallbackNum == selectedUserList.size()) {
            ToastUtil.show("已删除成员");
            finish();
        }
    }

    @Override
    public void onLeaveGroupSuccess() {

    }

    @Override
    public void onDissolveGroupSuccess() {

    }

    @Override
    public void onEditGroupNameSuccess(int groupID, String newGroupNmae) {

    }

    @Override
    public void onLoadedGroupInfo(GroupCreateRes.GroupsBean allGroupInfo) {

    }

    @Override
    public void onLoadedAllGroups(List<ImCli.RespGroupInfos.GroupInfo> allGroupInfo) {

    }

    @Override
    public void onLoadedAllGroupsFailed() {

    }

    /**
     * 获取选中联系人的numId数组
     */
    private int[] getRequestListForSend() {

        List<User> userCheckedList = selectedUserList;
        int len = userCheckedList.size();
        int arrUserId[] = new int[len];
        for (int index = 0; index < len; index++) {
            arrUserId[index] = userCheckedList.get(index).getNum_id();
        }
        return arrUserId;

    }

    /* 搜索回调 */
    @Override
    public void onLoadedSearchResult(List<ImCli.RespSearchUserInfos.UserInfo> userInfos) {
        List<ImCli.FriendInfo> friendInfos = new ArrayList<>();
        ImCli.FriendInfo.Builder builder = null;
        for (ImCli.RespSearchUserInfos.UserInfo userInfo : userInfos) {
            builder = ImCli.FriendInfo.newBuilder();
            builder.setNumId(userInfo.getNumid());
            builder.setAreaId(userInfo.getAreaid());
            builder.setNickname(userInfo.getNickname());
            builder.setHead(userInfo.getHead());
            friendInfos.add(builder.build());
        }
        initData(friendInfos);
        userInfos.clear();
    }

    @Override
    public void onLoadedSearchResultFaild() {

    }

    @Override
    public void onLoadedSearchMsgResult(List<MessageHistoryInfo> messageHistoryInfos) {

    }

    @Override
    public void onItemClick(boolean checked, int position) {

    }


    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void onFail() {

    }


    @Override
    public void onAddFriendSuccess() {

    }

    @Override
    public void onDeleteFriendSuccess() {

    }

    @Override
    public void onTicketSuccess() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    /**
     * Pressing a sidebar letter jumps the list to that letter and shows it in the large tip.
     */
    @Override
    public void onLetterSelected(String s) {
        // 当选中某个字母时
        setListviewPosition(s);
        mTip.setText(s);
        mTip.setVisibility(View.VISIBLE);
    }

    /**
     * Sliding to another letter keeps the list and the tip in step.
     */
    @Override
    public void onLetterChanged(String s) {
        // 当字母发生变化时
        setListviewPosition(s);
        mTip.setText(s);
    }

    @Override
    public void onLetterReleased(String s) {
        // 当抬起手指时
        mTip.setVisibility(View.GONE);
    }

    /* 定位联系人列表中的位置 */
    private void setListviewPosition(String s) {
        int position = mAdapter.getFirstLetterPosition(s);// 根据选中的字母，找到对应的联系人的位置
        if (position != -1) {
            listView.setSelection(position);// 调整选中的联系人的位置
        }
    }

    @Override
    public void navigatorToChatRoom(String roomId, int type, int orgId, String name, String nickname, String avtart) {
        RocketMsgActivity.start(this, roomId, nickname, avtart);
        finish();
    }

    @Override
    public void onLoadedMemberInfo(MemberInfoRes.UserBean userBean) {

    }

    @Override
    public void onLoadedMemberOntherInfo(MemberOtherInfo memberOtherInfo) {

    }
}
