/*
 * Shows one colleague's profile from JSON passed in the intent, records the colleague through
 * EmployeeDao on each open, and finds the colleague's IM area and number ids for the message and
 * add-friend buttons. The ids may come with the JSON, from the local IM user table, or later from
 * an EmplyoyeeEvent after a server search. Both buttons check hasImId and show a toast until one
 * of these sources has filled them. Messaging goes through MemberInfoPresenter, which calls
 * navigatorToChatRoom to open the chat screen.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.app.ui.MemberInfoActivity;
import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageHistoryInfo;
import chat.rocket.android.db.entity.UserEntity;

import com.google.gson.Gson;
import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.EmplyoyeeEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.utils.database.EmployeeDao;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同事详情：显示员工资料，并记为常用联系人（EmployeeDao.insertSingle）。
 * 员工的 IM 账号（areaId/numId）先查本地 UserEntity（昵称即不带域的用户名），没有再按用户 id 向 IM 服务器查询
 * （FriendsSearchPresenter.searchMemberByUid → EmplyoyeeEvent）。有了 IM 账号才能发消息或加好友。
 */
public class EmployeeActivity extends BaseActivity implements IFriendsSearchView, IMemberChatView {
    private static final String TAG = "EmployeeActivity";
    /**
     * Intent extra key shared by toEmployeeActivity and initView.
     */
    private static String EMPLOYEE = "employee";

    @Inject
    MemberInfoPresenter chatRoomsPresenter;
    @Inject
    FriendsSearchPresenter friendsSearchPresenter;
    @Inject
    IMDataBase imDataBase;

    private EmployeeRes.ValueBean employee;

    /**
     * @param json EmployeeRes.ValueBean.toGsonString()
     */
    public static void toEmployeeActivity(Activity act, String json) {
        Intent intent = new Intent(act, EmployeeActivity.class);
        intent.putExtra(EMPLOYEE, json);
        act.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_employee);
    }

    @Override
    protected void initView() {
        // Injection runs first so the presenters and imDataBase are set before this activity uses
        // them.
        AndroidInjection.inject(this);
        // Gson returns null for a missing extra, and the first getter call below would then throw.
        // Callers must therefore go through toEmployeeActivity with a non-null JSON string.
        employee = new Gson().fromJson(getIntent().getStringExtra(EMPLOYEE), EmployeeRes.ValueBean.class);

        ((TextView) findViewById(R.id.employee_name)).setText(employee.getUserNameWithoutDomain());
        ((TextView) findViewById(R.id.employee_department)).setText(employee.getDepartmentNameWithTitle());
        ((TextView) findViewById(R.id.employee_enumber)).setText(getString(R.string.employee_enumber, employee.getEnumber()));
        ((TextView) findViewById(R.id.employee_mobile)).setText(getString(R.string.employee_mobile, employee.getMobilePhone()));
        ((TextView) findViewById(R.id.employee_tel)).setText(getString(R.string.employee_tel, employee.getTel()));
        ((TextView) findViewById(R.id.employee_email)).setText(getString(R.string.employee_email, employee.getEmail()));
        GlideUtils.loadImageViewLodingWithCircle(this, employee.getPhoto(), (ImageView) findViewById(R.id.employee_img), R.mipmap.icon_moren, R.mipmap.icon_moren);

        findViewById(R.id.employee_back).setOnClickListener(v -> finish());
        findViewById(R.id.employee_send_msg).setOnClickListener(v -> sendMessage());
        findViewById(R.id.employee_add_friend).setOnClickListener(v -> addFriend());

        // 常用联系人
        new EmployeeDao(this).insertSingle(employee);
    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    @Override
    protected void obtainData() {
        // Ids already present, for example in the passed JSON, skip both lookups.
        if (hasImId()) {
            return;
        }
        UserEntity imUser = imDataBase.userInfoDao().loadUserEntityByNickName(employee.getUserNameWithoutDomain());
        if (imUser != null) {
            // The uid is split into an area part and a number part. Each must be a decimal
            // integer, or parseInt throws NumberFormatException.
            String[] imId = IDUtils.getUserAreaAndNumId(imUser.uid);
            employee.setAreaId(Integer.parseInt(imId[0]));
            employee.setNumId(Integer.parseInt(imId[1]));
        } else {
            // UserId is "domain\name"; the IM account is found by the name
            String userId = employee.getUserId();
            // indexOf gives -1 when there is no backslash, so substring(0) then searches with the
            // whole id. For example, dom\name searches "name". The answer comes back as an
            // EmplyoyeeEvent.
            friendsSearchPresenter.searchMemberByUid(userId.substring(userId.indexOf('\\') + 1));
        }
    }

    private boolean hasImId() {
        // A value of 0 in both fields means no IM account is known yet.
        return employee.getAreaId() != 0 || employee.getNumId() != 0;
    }

    private void sendMessage() {
        if (!hasImId()) {
            ToastUtil.show("未找到该同事的聊天账号");
            return;
        }
        chat.rocket.common.model.User user = UserSp.getInstance().getOwnerUser();
        // The user id is rebuilt from area and number, and "d" is passed as the room type. The
        // owner user read from UserSp must not be null.
        chatRoomsPresenter.executeLoadChatRoom(IDUtils.getUserIdByAreaAndNum(employee.getAreaId(), employee.getNumId()),
                employee.getAreaId(), employee.getNumId(), "d", employee.getUserNameWithoutDomain(), user.getId());
    }

    /**
     * 打开其 IM 资料页，好友申请在那里发出
     */
    private void addFriend() {
        if (!hasImId()) {
            ToastUtil.show("未找到该同事的聊天账号");
            return;
        }
        String name = employee.getUserNameWithoutDomain();
        // The avatar URL is built from the same domain-less name that is shown on screen.
        MemberInfoActivity.toMemberInfoActivity(this, new User(IDUtils.getUserIdByAreaAndNum(employee.getAreaId(), employee.getNumId()),
                employee.getAreaId(), employee.getNumId(), name, UIUtil.getHeadIconByNickName(name)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmplyoyeeEvent event) {
        // Events from other searches are ignored unless the nickname matches, ignoring case. A
        // match only updates the fields, so the user has to press a button again after the event
        // arrives.
        if (employee.getUserNameWithoutDomain().equalsIgnoreCase(event.getNickName())) {
            employee.setAreaId(event.getAreaId());
            employee.setNumId(event.getNumId());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each page start here is paired with the page end in onPause under the same TAG.
        TCAgent.onPageStart(this, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    public void navigatorToChatRoom(String roomId, int a, int n, String chatRoomType, String chatRoomName, String chatRoomUserName) {
        // Only the room id, name and user name are used; the area, number and room type arguments
        // are not passed on.
        RocketMsgActivity.start(this, roomId, chatRoomName, chatRoomUserName);
    }

    @Override
    public void onLoadedSearchResult(List<ImCli.RespSearchUserInfos.UserInfo> result) {
    }

    @Override
    public void onLoadedSearchResultFaild() {
    }

    @Override
    public void onLoadedSearchMsgResult(List<MessageHistoryInfo> list) {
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
