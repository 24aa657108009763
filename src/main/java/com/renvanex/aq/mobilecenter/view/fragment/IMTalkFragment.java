/*
 * Shows the user's chat-room list and keeps it in step with the local IM database. Setup waits
 * until a user is known. If a stored owner id exists when the fragment attaches, setup runs as
 * soon as the view exists; otherwise the sticky IMLoginSucceedEvent triggers it. Setup wires the
 * RecyclerView and adapter, then observes the DAO's LiveData of ChatRoom rows. Each emission is
 * converted to RoomUiModel items and diffed into the adapter. Tapping a row opens the message
 * screen. Tapping its layout_back child deletes the room and its messages. Event-bus registration
 * spans initEvent to onDestroy, and analytics page timing spans onResume to onPause.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.app.adapter.IMMsgAdapter;
import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.app.ui.SearchFriendsActivity;
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel;
import chat.rocket.android.chatrooms.presentation.ChatRoomsView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.event.IMLoginSucceedEvent;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.IMGoEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkAppAdapter;
import com.renvanex.aq.mobilecenter.view.adapterdiff.IMListDiffDemoCallback;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class IMTalkFragment extends BaseFragment
        implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        MultiWorkAppAdapter.OnMultiLongClickListener,
        BaseQuickAdapter.OnItemClickListener, ChatRoomsView {

    /**
     * Page name passed to both TCAgent.onPageStart and onPageEnd, so the start and end reports
     * pair up under the same key.
     */
    private static String TAG = "IMTalkFragment";

    @BindView(R.id.im_edit_recyclerview)
    RecyclerView recyclerView;

    @Inject
    IMDataBase imDataBase;

    private IMMsgAdapter userAdapter;

    @BindView(R.id.topViewLayer)
    RelativeLayout topViewLayer;

    @BindView(R.id.imtalk_addgo)
    ImageView imageViewAddGo;

    protected long timestamp; //动态消息时间戳

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set true only in onAttach, and only when a stored owner user id is non-empty. It decides
     * whether onViewCreated builds the list at once or leaves that to the login event.
     */
    boolean isInject = false;
    /**
     * Arguments are an empty Bundle; nothing is read back from them in this class.
     */
    public static IMTalkFragment newInstance() {
        Bundle args = new Bundle();

        IMTalkFragment fragment = new IMTalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_imtalk;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Both this button and im_btn_addgroup open the friend search with an empty query string.
     */
    @OnClick({R.id.colleague_search})
    public void onViewClicked() {
        SearchFriendsActivity.toSearchFriendsActivity(mActivity,"");
    }

    @OnClick({R.id.im_btn_addgroup})
    public void onim_btnClicked() {
        SearchFriendsActivity.toSearchFriendsActivity(mActivity,"");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title keeps this logging-in text until onEvent(IMLoginSucceedEvent) replaces it with
        // the plain title.
        tv_title.setText("聊天(登陆中...)");

        // onAttach runs before onViewCreated, so isInject already says whether a user id was
        // stored at attach time.
        if (isInject) {
            subscribeUi();
        }
    }

    /**
     * Injects first so that imDataBase is set before the DAO is used, including on the login-event
     * path where onAttach skipped injection. The adapter is created before observing so that
     * onChanged always finds userAdapter set.
     */
    private void subscribeUi() {
        AndroidSupportInjection.inject(this);
        imageViewAddGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.postEvent(new IMGoEvent());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new IMMsgAdapter(R.layout.im_adapter_msglist);
        userAdapter.setOnItemClickListener(this);
        userAdapter.setEmptyView(View.inflate(mActivity,R.layout.empty_view,null));
        recyclerView.setAdapter(userAdapter);
        LiveData<List<ChatRoom>> liveData = imDataBase.chatRoomDao().loadAllChatRoom();
        // Using the fragment as lifecycle owner means updates arrive only while it is started, and
        // the observer is removed when it is destroyed.
        liveData.observe(this, new Observer<List<ChatRoom>>() {
            @Override
            public void onChanged(@Nullable List<ChatRoom> userss) {
                // Every emission carries the full room list, and the diff callback lets the
                // adapter apply only the rows that changed.
                List<RoomUiModel> list = changeTORoomUi(userss);
                IMListDiffDemoCallback callback = new IMListDiffDemoCallback(list);
                userAdapter.setNewDiffData(callback);
                // Scrolls to the top row 200 ms after each update is handed to the adapter; the
                // Handler is created on the main thread where onChanged runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }, 200);
            }
        });

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<RoomUiModel> datas = adapter.getData();
                switch (view.getId()) {
                    case R.id.layout_back:
                        // The room row and its messages are both deleted by the same room id, and
                        // the item is then removed from the adapter at that position.
                        imDataBase.chatRoomDao().deleteRoomByRoomId(datas.get(position).getId());
                        imDataBase.messageInfoDao().deleteMsgByRoomId(datas.get(position).getId());
                        adapter.remove(position);
                        break;
                }
            }
        });
    }

    /**
     * Being sticky, this still fires if login finished before the fragment registered, and MAIN
     * delivery lets it touch views. Setup runs here only when onAttach did not already enable it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IMLoginSucceedEvent event) {
        Log.e("logintime",System.currentTimeMillis()+"---->event");
        if(!isInject) {
            subscribeUi();
        }
        tv_title.setText("聊天");
    }

    @Override
    public void onAttach(Context context) {
        // A non-empty owner id means a user is already logged in, so injection happens here before
        // super.onAttach.
        if (!TextUtils.isEmpty(UserSp.getInstance().getOwnerUser().getId())) {
            AndroidSupportInjection.inject(this);
            isInject = true;
        }
        super.onAttach(context);
    }

    /**
     * For the shown sender, lastMessageUserName is used, or sendUserId when that is empty. Rooms
     * of type "p" (any case) get an empty head icon, while others get one derived from their
     * title. For example, type "P" with title "abc" yields icon "".
     */
    private List<RoomUiModel> changeTORoomUi(List<ChatRoom> roomList) {
        List<RoomUiModel> result = new ArrayList<>();
        RoomUiModel model;
        for (ChatRoom room : roomList) {

            model = new RoomUiModel(
                    room.roomId,
                    room.title,
                    room.type,
                    TextUtils.isEmpty(room.lastMessageUserName) ? room.sendUserId : room.lastMessageUserName,
                    room.type.equalsIgnoreCase("p") ? "" :
                            UIUtil.getHeadIconByNickName(room.title),
                    room.updateTime,
                    room.unread,
                    room.lastMessage,
                    room.ownId,
                    room.msg_type,
                    room.beChoosed);
            result.add(model);
        }
        return result;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The size check avoids get() on an empty list. The tapped row's id, type and title are passed
     * to RocketMsgActivity.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RoomUiModel> datas = adapter.getData();
        if (datas != null && datas.size() > 0) {
            RoomUiModel model = datas.get(position);
            RocketMsgActivity.start(getActivity(),
                    model.getId(),
                    model.getType(),
                    model.getTitle());
        }
    }

    @Override
    protected void obtainData() {

    }

    /**
     * Left empty; child clicks are handled by the anonymous listener attached in subscribeUi.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void initEvent() {
        // Paired with the unregister in onDestroy; the sticky events above are delivered once this
        // registration runs.
        EventBusUtil.register(this);


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        // Keeps the time carried by the latest DynamicEvent; being sticky, an event posted before
        // registration is still received.
        timestamp = event.getCurrentMillsTime();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with TCAgent.onPageEnd in onPause under the same TAG.
        TCAgent.onPageStart(mActivity, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(mActivity, TAG);
    }

    @Override
    public void onLongClick(BaseViewHolder helper) {
    }

    /**
     * The ChatRoomsView callbacks below do nothing in this fragment.
     */
    @Override
    public void hideLoadingRoom() {

    }

    @Override
    public void navigatorToChatRoom(@NotNull String s, @NotNull String s1, @NotNull String s2, @NotNull String s3) {

    }

    @Override
    public void showLoadingRoom(@NotNull CharSequence charSequence) {

    }

}
