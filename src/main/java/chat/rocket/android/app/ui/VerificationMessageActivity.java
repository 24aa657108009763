/*
 * Shows pending friend applications from the local database and lets the user accept or ignore
 * each one. The list comes from a LiveData query observed for the activity's lifetime, so each
 * database change made by the item buttons redraws it. Accepting records the entry and sends an
 * approve request through the presenter. When an ApproveFriendEvent later arrives on the main
 * thread, the matching recorded entry gets a greeting message and a first chat room written to the
 * database. The EventBus registration made in initEvent is removed in onDestroy.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.app.adapter.IMApplyFriendsAdapter;
import chat.rocket.android.app.iView.IFriendsVerificationView;
import chat.rocket.android.app.presentation.FriendVerificationPresenter;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.db.entity.FriendApplyEntity;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.event.ApproveFriendEvent;
import chat.rocket.common.model.User;

import cn.jiguang.imui.commons.models.IMessage;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationMessageActivity extends BaseActivity implements IFriendsVerificationView{

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Inject
    IMDataBase imDataBase;
    @Inject
    FriendVerificationPresenter friendsPresenter;
    private IMApplyFriendsAdapter imApplyFriendsAdapter;

    /**
     * Backing list handed to the adapter at construction; it starts empty, and the observer's
     * setNewData replaces the data shown.
     */
    private List<FriendApplyEntity> friendApplyInfos;
    /**
     * Entries accepted on this screen, kept so that onEvent can match an approval reply back to
     * its applicant.
     */
    private List<FriendApplyEntity> addFriendInfos;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_verification);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initView() {
        // Injection has to come first: imDataBase and friendsPresenter stay null until it runs,
        // and both are used further down in this method.
        AndroidInjection.inject(this);
        addFriendInfos = new ArrayList<>();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        friendApplyInfos = new ArrayList<>();
        imApplyFriendsAdapter = new IMApplyFriendsAdapter(R.layout.item_verification, friendApplyInfos);
        imApplyFriendsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FriendApplyEntity applyEntity = (FriendApplyEntity) adapter.getItem(position);
            // Parts 0 and 1 of the split id are parsed as integers for the request;
            // Integer.parseInt throws NumberFormatException if either part is not numeric.
            String[] correctIds = IDUtils.getUserAreaAndNumId(applyEntity.friendId);
            switch (view.getId()) {
                case R.id.itemNumber:
                    //添加好友
                    // Only accepted entries are remembered: the approve reply then greets the new
                    // friend. The list is never cleared, so the same entry can appear several times.
                    addFriendInfos.add(applyEntity);
                    friendsPresenter.requestFriendApprove(ImCli.ReqFriendApprove.Action.kAccept, Integer.parseInt(correctIds[0]), Integer.parseInt(correctIds[1]));
                    // An accepted row is kept and only marked as handled, while an ignored row is
                    // deleted outright below.
                    imDataBase.friendApplyDao().updateFriendApplyHandle(applyEntity.friendId);
                    break;
                case R.id.layout_back:
                    //拒绝或者忽略
                    friendsPresenter.requestFriendApprove(ImCli.ReqFriendApprove.Action.kIgnore, Integer.parseInt(correctIds[0]), Integer.parseInt(correctIds[1]));
                    imDataBase.friendApplyDao().deleteFriendApplyById(applyEntity.friendId);
                    break;
                default:
                    break;
            }
        });
        swipeTarget.setAdapter(imApplyFriendsAdapter);
        // Pull-to-refresh is turned off, so the list changes only through the database observer.
        swipeToLoadLayout.setRefreshEnabled(false);
        imDataBase.friendApplyDao().loadFriendApplys().observe(this, list -> imApplyFriendsAdapter.setNewData(list));
    }


    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    @OnClick(R.id.department_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onTicketSuccess() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void onLoadedFriendApplyResult(List<FriendApplyEntity> newFriendList) {

    }

    @Override
    public void onLoadedFriendApplyResultFailed() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Runs a state update on the friend-apply table before the EventBus registration from
        // initEvent is removed.
        imDataBase.friendApplyDao().updateFriendApplyState();
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApproveFriendEvent event) {
        for (FriendApplyEntity applyEntity : addFriendInfos) {
            String[] correctIds = IDUtils.getUserAreaAndNumId(applyEntity.friendId);
            // The applicant is matched by the sum of its two id parts, not by the full id: parts 3
            // and 100 give 103, and that must equal the event id.
            long mIds = Integer.parseInt(correctIds[0]) + Integer.parseInt(correctIds[1]);
            if (mIds == event.getEventId()) {
                //添加消息到数据库
                User owner = UserSp.getInstance().getOwnerUser();
                MessageInfo messageInfo = new MessageInfo(applyEntity.friendId, "我们已经是好友了，快来打个招呼吧", "", 1, applyEntity.friendId, System.currentTimeMillis(), IMessage.MessageStatus.SEND_SUCCEED.ordinal());
                imDataBase.messageInfoDao().insertMessage(messageInfo);
                ChatRoom chatRoom = new ChatRoom(applyEntity.friendId, applyEntity.friendName, "d", owner.getId(), System.currentTimeMillis(), applyEntity.friendName, "我们已经是好友了，快来打个招呼吧", applyEntity.friendId, 1L, 1);
                //首次会话,生成会话记录
                imDataBase.chatRoomDao().insertChatRoom(chatRoom);
                // Only the first matching entry gets a message and chat room, even if several
                // recorded entries add up to the same id.
                break;
            }
        }

    }
}
