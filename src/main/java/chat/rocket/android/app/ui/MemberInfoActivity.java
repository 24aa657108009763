/*
 * Shows one chat member's profile: a header with avatar, name and combined ID, and a two-row
 * action list whose labels depend on whether that member is already a friend. Callers open it
 * through the toMemberInfoActivity overloads, which pack area id, num id and name into the Intent,
 * and addHeaderView reads these back into fields before any presenter call uses them. Two injected
 * presenters do the work and answer through the view callbacks below: FriendsPresenter fetches the
 * friend list and adds or deletes friends, and MemberInfoPresenter opens a direct chat room. The
 * static isEditFriend flag links a row tap to the next friend-list reply, which then opens either
 * the delete sheet or the add-friend dialog.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.actionsheet.android.views.AndroidActionSheetFragment;
import chat.creategroup.android.views.User;
import chat.jpush.android.models.DefaultUser;
import chat.rocket.android.app.adapter.IMMemberInfoAdapter;
import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.app.entity.res.MemberInfoRes;
import chat.rocket.android.app.entity.res.MemberOtherInfo;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.util.MaxTextLengthFilter;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.thridlib.zxing.utils.ScreenUtils;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.kongzue.dialog.v3.CustomDialog;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MemberInfoActivity extends BaseActivity implements IMyFriendsView, IMemberChatView {

    /**
     * Names this page for TCAgent, and the same string is used in onResume and onPause so the
     * start and end calls pair up.
     */
    private static final String TAG = "MemberInfoActivity";

    /**
     * Intent extra keys shared by the toMemberInfoActivity overloads and the reads in
     * addHeaderView, alert_edit and onLoadedAllFriends, so a key changed in one place must change
     * in all of them.
     */
    private static String USER_AREAID = "userAreaId";
    private static String USER_NUMID = "userNumId";
    private static String USER_NAME = "username";
    private static String USER_AVATAR = "useravatar";
    private static String USER_ID = "userid";
    private static String USER_USERNAME = "userusername";
    /**
     * 已有好友
     */
    private static String[] addedDatas = new String[]{"发送消息", "从我的好友中删除"};
    /**
     * Row labels for a member who is not a friend: the second row leads to the add-friend dialog,
     * while the second row of addedDatas leads to the delete sheet. Index 0 in both sets is the
     * send-message row that opens a chat.
     */
    private static String[] datas = new String[]{"发送消息", "添加到我的好友"};

    /**
     * Puts only area id, num id and name, which are the three extras the header reads.
     */
    public static void toMemberInfoActivity(Activity activity, User user) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        intent.putExtra(USER_AREAID, user.getArea_id());
        intent.putExtra(USER_NUMID, user.getNum_id());
        intent.putExtra(USER_NAME, user.getName());
        activity.startActivity(intent);
    }

    public static void toMemberInfoActivity(Activity activity, GroupInfoBean user) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        intent.putExtra(USER_AREAID, user.getArea_id());
        intent.putExtra(USER_NUMID, user.getNum_id());
        intent.putExtra(USER_NAME, user.getName());
        activity.startActivity(intent);
    }

    /**
     * Nickname and head arrive as byte strings and are decoded as UTF-8 before being stored as
     * extras.
     */
    public static void toMemberInfoActivity(Activity activity, ImCli.RespSearchUserInfos.UserInfo user) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        intent.putExtra(USER_AREAID, user.getAreaid());
        intent.putExtra(USER_NUMID, user.getNumid());
        intent.putExtra(USER_NAME, user.getNickname().toStringUtf8());
        intent.putExtra(USER_AVATAR, user.getHead().toStringUtf8());
        activity.startActivity(intent);
    }

    /**
     * IDUtils splits the combined user id into area and num parts. Integer.parseInt throws
     * NumberFormatException if either part is not a decimal integer, so a malformed id fails here,
     * before the Activity starts.
     */
    public static void toMemberInfoActivity(Activity activity, DefaultUser user) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        String[] ids = IDUtils.getUserAreaAndNumId(user.getId());
        intent.putExtra(USER_AREAID, Integer.parseInt(ids[0]));
        intent.putExtra(USER_NUMID, Integer.parseInt(ids[1]));
        intent.putExtra(USER_NAME, user.getDisplayName());
        intent.putExtra(USER_USERNAME, user.getUserName());
        intent.putExtra(USER_AVATAR, user.getAvatarFilePath());
        activity.startActivity(intent);
    }


    /**
     * Being static, this flag is shared by every instance of this screen and outlives each
     * Activity. A non-first row tap sets it, and onLoadedAllFriends clears it when it opens the
     * delete sheet or the add dialog.
     */
    private static boolean isEditFriend = false;


    /**
     * Filled from the Intent in addHeaderView, defaulting to 0 when the extra is missing, and
     * combined with numId into the member's id for chat and friendship checks.
     */
    private int areaId;
    private int numId;
    private String name;
    /**
     * Avatar URL for the header and the enlarged dialog, derived from the member name by
     * UIUtil.getHeadIconByNickName.
     */
    String avatar;

    @Inject
    FriendsPresenter presenter;

    @Inject
    MemberInfoPresenter chatRoomsPresenter;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_memdetails);
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    IMMemberInfoAdapter adapter;

    ImageView imageViewHead;

    TextView textViewName;
    TextView textViewRealname;


    @Override
    protected void initView() {
        // Injection must run first so that presenter and chatRoomsPresenter are non-null before
        // getAllFriends is called below.
        AndroidInjection.inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IMMemberInfoAdapter(R.layout.im_meminfo_listitem);
        // The header is built before the first presenter call because addHeaderView also loads
        // areaId, numId and name from the Intent, and getMemberInfoByName(name) below depends on
        // name.
        adapter.setHeaderView(addHeaderView());
        recyclerView.setAdapter(adapter);
        // With isEditFriend false, this first reply only chooses the row labels.
        presenter.getAllFriends();


        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Row 0 is the send-message row in both label sets. It asks chatRoomsPresenter for a
            // direct room with this member, passing the owner's id from UserSp, and the result
            // arrives in navigatorToChatRoom.
            if (position == 0) {
                chat.rocket.common.model.User user = UserSp.getInstance().getOwnerUser();
                chatRoomsPresenter.executeLoadChatRoom(IDUtils.getUserIdByAreaAndNum(areaId, numId), areaId, numId, "d", name, user.getId());
            } else {//编辑好友
                // Any other row refetches the friend list instead of acting at once, so
                // onLoadedAllFriends makes the add-or-delete choice from current friendship.
                isEditFriend = true;
                presenter.getAllFriends();
            }
        });

        presenter.getMemberInfoByName(name);
    }

    /**
     * Asks for a note to send with a friend request, prefilled with a default line, with
     * MaxTextLengthFilter given 15 as its limit. On OK the input is trimmed, and an empty or
     * all-space note sends nothing. Cancel only closes the dialog.
     */
    public void alert_edit() {
        EditText et = new EditText(this);
        et.setFilters(new InputFilter[]{new MaxTextLengthFilter(15)});
        et.setText("请求添加好友");
        et.setTextColor(getResources().getColor(R.color.context_3_text));
        new AlertDialog.Builder(this).setTitle(R.string.imet_beizhu_hint)
                .setView(et)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        String input = et.getText().toString().trim();
                        if (input.length() > 0) {
                            // Area and num ids are read again from the Intent with a default of 0,
                            // which gives the same values as areaId and numId.
                            presenter.addFriend(getIntent().getIntExtra(USER_AREAID, 0), getIntent().getIntExtra(USER_NUMID, 0), input);
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    @Override
    protected void obtainData() {
    }


    @Override
    protected void initEvent() {
        // Registration here pairs with the unregister call in onDestroy. Because onEvent is
        // sticky, the last posted DynamicEvent is delivered right after registering.
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
    }

    /**
     * Runs on the main thread and keeps the event's current time in timeTep.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // destroyed.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Bound to the back button, whose only action is to finish the Activity.
     */
    @OnClick({R.id.department_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the header against the RecyclerView's parent without attaching it, so layout params
     * come from that parent while the adapter does the attaching. It also loads areaId, numId and
     * name from the Intent, so it must run before anything reads those fields.
     */
    private View addHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.im_meminfo_headview, (ViewGroup) recyclerView.getParent(), false);
        imageViewHead = headerView.findViewById(R.id.adapter_user_img);
        textViewName = headerView.findViewById(R.id.adapter_user_text);
        textViewRealname = headerView.findViewById(R.id.adapter_realuser_text);
        areaId = getIntent().getIntExtra(USER_AREAID, 0);
        numId = getIntent().getIntExtra(USER_NUMID, 0);
        name = getIntent().getStringExtra(USER_NAME);
        avatar = UIUtil.getHeadIconByNickName(name);
        textViewName.setText(name);
        // Shows the combined id that IDUtils builds from area and num, after a label ending in a
        // full-width colon.
        textViewRealname.setText(String.format("ID：%s", IDUtils.getUserIdByAreaAndNum(areaId, numId)));
        // The default head is both the placeholder and the error image, so a missing or failed
        // avatar still shows that icon.
        GlideUtils.loadImageViewLodingWithCircle(this, StringUtils.filterHttpsUrl(avatar), imageViewHead, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        // Tapping the small avatar opens a dialog with the same avatar loaded at screen width by
        // screen width, and tapping the big image dismisses it.
        imageViewHead.setOnClickListener(view -> {
            CustomDialog.show(this, R.layout.dialog_img, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    ImageView bigImage = v.findViewById(R.id.src_img);
                    GlideUtils.loadImageViewLodingSize(MemberInfoActivity.this, StringUtils.filterHttpsUrl(avatar), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), bigImage, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
                    bigImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View text) {
                            dialog.doDismiss();
                        }
                    });
                }
            });
        });
        return headerView;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so that each visible span is recorded once.
        TCAgent.onPageEnd(this, TAG);
    }


    @Override
    public void onFail() {

    }

    @Override
    public void onLoadedMemberInfo(MemberInfoRes.UserBean results) {
    }

    /**
     * Handles the friend-list reply for both the first load and row taps. If the member is the
     * signed-in user it returns at once and the list gets no rows. Otherwise isAdded becomes true
     * when any friend's combined area/num id matches the Intent's, ignoring case, and an empty
     * list leaves it false.
     */
    @Override
    public void onLoadedAllFriends(List<ImCli.FriendInfo> results) {
        if (UserSp.getInstance().getOwnerUser().getId().equalsIgnoreCase(IDUtils.getUserIdByAreaAndNum(areaId, numId))) {//是本人
            return;
        }
        boolean isAdded = false;
        if (results.size() > 0) {
            String id = IDUtils.getUserIdByAreaAndNum(getIntent().getIntExtra(USER_AREAID, 0), getIntent().getIntExtra(USER_NUMID, 0));
            getIntent().getStringExtra(USER_USERNAME);
            for (ImCli.FriendInfo info : results) {
                if (IDUtils.getUserIdByAreaAndNum(info.getAreaId(), info.getNumId()).equalsIgnoreCase(id)) {
                    isAdded = true;
                }
            }
        }
        if (isAdded) {
            // For a friend, the labels switch to addedDatas, and a pending row tap opens an action
            // sheet whose single item calls deleteFriend.
            adapter.setNewData(Arrays.asList(addedDatas));
            if (isEditFriend) {
                // Cleared before the sheet is shown so that a later reply does not open it again.
                isEditFriend = false;
                AndroidActionSheetFragment.build(getSupportFragmentManager())
                        .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                        .setTitle(getResources().getString(R.string.im_delete_friend_title)).setTag("MainActivity")
                        .setItems(new String[]{getResources().getString(R.string.im_delete_friend_ok)})
                        .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                presenter.deleteFriend(getIntent().getIntExtra(USER_AREAID, 0), getIntent().getIntExtra(USER_NUMID, 0));
                            }
                        }).show();
            }
        } else {
            // For a non-friend, the plain labels are used, and a pending row tap opens the note
            // dialog for a friend request.
            adapter.setNewData(Arrays.asList(datas));
            if (isEditFriend) {
                isEditFriend = false;
                alert_edit();
            }
        }
    }

    @Override
    public void onLoadedAllFriendsFailed() {
        // A failed fetch falls back to the non-friend labels so the rows still appear.
        adapter.setNewData(Arrays.asList(datas));
    }

    @Override
    public void onAddFriendSuccess() {
        ToastUtil.show("已发送好友申请");
    }

    @Override
    public void onDeleteFriendSuccess() {
        ToastUtil.show("删除成功");
        // Labels reset to the non-friend set, then the screen closes.
        adapter.setNewData(Arrays.asList(datas));
        finish();
    }

    @Override
    public void onLoadedMemberOntherInfo(MemberOtherInfo result) {
        // Extra member data replaces the header name with "name/department", so name Li and
        // department Sales show "Li/Sales". A null result or null data leaves the plain name.
        if (result != null && result.getData() != null) {//获取更详细的数据
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(name).append("/").append(result.getData().getDepartment_name());
            textViewName.setText(stringBuffer.toString());
        }
    }

    @Override
    public void onTicketSuccess() {

    }

    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void navigatorToChatRoom(@NotNull String roomId, int a, int n, @NotNull String chatRoomType, @NotNull String chatRoomName, @NotNull String chatRoomUserName) {
        // Opens the chat screen with the room id, name and user name, and leaves a, n and
        // chatRoomType unused.
        RocketMsgActivity.start(this, roomId, chatRoomName, chatRoomUserName);
    }
}
