/*
 * Shows one chat room, either a group ("p") or a direct chat ("d"). It loads pages of stored
 * messages through RocketMsgPresenter, turns each MessageInfo row into a MyMessage for the
 * MsgListAdapter, and sends text, image and recall messages back through the same presenter.
 * Member names and avatars come first from DiskCache and then from GroupsPresenter; they fill
 * headsMap and nickNameMap, which handlerMessage reads for every message it builds. EventBus
 * events, registered in initEvent, deliver new messages, status changes, recalls, red-bag results
 * and mention choices, and are applied on the main thread. initJpush creates mAdapter, so it must
 * run before any code that touches the adapter.
 */
package chat.rocket.android.app.ui;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import chat.jpush.android.models.DefaultUser;
import chat.jpush.android.models.MyMessage;
import chat.jpush.android.views.ChatView;
import chat.rocket.android.app.entity.IMWebUrlModel;
import chat.rocket.android.app.entity.res.GroupCreateRes;
import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.app.entity.res.RedBagStateRes;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IRocketMsgView;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.RocketMsgPresenter;
import chat.rocket.android.app.utils.DateUtils;
import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.cache.DiskCache;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.db.entity.UserEntity;
import chat.rocket.android.emoji.Emoji;
import chat.rocket.android.emoji.EmojiKeyboardListener;
import chat.rocket.android.emoji.EmojiReactionListener;
import chat.rocket.android.event.AddNewMember;
import chat.rocket.android.event.ChangeGroupName;
import chat.rocket.android.event.ChangeMsgStateEvent;
import chat.rocket.android.event.ChangeRecallEvent;
import chat.rocket.android.event.ChangeRedBagStateEvent;
import chat.rocket.android.event.ChooseMemberEvent;
import chat.rocket.android.event.GetRedBagEvent;
import chat.rocket.android.event.MsgEvent;
import chat.rocket.android.event.PullNewMsgEvent;
import chat.rocket.android.util.NoCopySpanEditableFactory;
import chat.rocket.android.util.SelectionSpanWatcher;
import chat.rocket.android.util.oss.OSSHelper;
import chat.rocket.android.util.oss.UploadListener;
import chat.rocket.common.model.User;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.CountdownUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ImageUtils;
import com.renvanex.aq.mobilecenter.utils.NetworkUtil;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.StatusBarUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.redbug.RedBagCallback;
import com.renvanex.redbug.RedBagEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import dagger.android.AndroidInjection;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class RocketMsgActivity extends BaseActivity implements IRocketMsgView, View.OnTouchListener, IGroupsView, CountdownUtil.ICountDown, EmojiKeyboardListener, EmojiReactionListener {
    private static final String TAG = "RocketMsgActivity";
    /**
     * Read from the launching intent's "resultCode" extra in initView; -1 when the extra is
     * absent.
     */
    private int resultCode = -1;
    /**
     * Intent extra keys shared by both start overloads and by initView, which reads them back; a
     * key changed on one side alone loses that value.
     */
    private static String IM_GROUP_NAME = "groupname";
    private static String IM_ROOMID = "roomid";
    private static String IM_ROOM_TYPE = "roomtype";
    private static String IM_ROOM_MSG_CreateTime = "msg_createTime";
    @BindView(R.id.im_btn_memberdetail)
    ImageView imageViewMemberDetail;
    /**
     * Room kind from the intent: "p" selects group behaviour (mentions, member list, sendGroupMsg)
     * and "d" selects direct behaviour (sendMsgDirct with targetAreaId/targetNumId). Comparisons
     * ignore case.
     */
    String roomType;
    private String groupName;
    /**
     * Time of the last red-bag click that was accepted; the click handler ignores later clicks
     * that come within 2000 ms of it.
     */
    long clickLastTime;
    /**
     * Members picked for @-mentions in the input box. Entries are added by ChooseMemberEvent and
     * by avatar long-press, and removed when their span is deleted from the text.
     */
    List<GroupInfoBean> chooseList;
    @BindView(R.id.topViewLayer)
    LinearLayout topViewLayer;
    RxPermissions rxPermissions;
    private final int RC_RECORD_VOICE = 1;
    private final int RC_CAMERA = 2;
    private final int RC_PHOTO = 3;

    @Inject
    IMDataBase imDataBase;
    ChatView mChatView;
    private MsgListAdapter<MyMessage> mAdapter;
    private InputMethodManager mImm;
    private CustomPopWindow mCustomPopWindow;
    private View contentView;
    @Inject
    RocketMsgPresenter presenter;
    String roomId;
    /**
     * Peer's area and number ids for a direct room, split out of roomId in initView; sendMsgDirct
     * and directMember use them.
     */
    int targetAreaId;
    int targetNumId;
    /**
     * Message time the screen was opened at; 0 means live mode, with the newest messages and
     * load-more turned off.
     */
    private long msgCreateTime;
    /**
     * Paging cursor for pull-to-refresh. It starts at the time the screen opened, and
     * showPreMessage moves it to the createTime of the last row in each batch.
     */
    private long preMsgTime;
    /**
     * Paging cursor for load-more. It starts at msgCreateTime in history mode, and showNextMessage
     * moves it to the createTime of the last row in each batch.
     */
    private long currentMsgTime;
    private int used_count;
    /**
     * True while the screen shows history opened from msgCreateTime; PullNewMessage adds live
     * messages only while this is false.
     */
    boolean isCanLoadMore;
    @Inject
    GroupsPresenter groupsPresenter;
    /**
     * Red-bag message state captured on click and used by onLoadRedBegState, showRedPackDialog and
     * toRedBagDetail, which run after the presenter replies.
     */
    String clickMsgId;
    private String orderId, clickName, clickNameIcon;
    private float totalCount, getCount;
    private int bagNum;
    /**
     * View of the red-bag dialog shown most recently; the GetRedBagEvent handler rewrites its text
     * and hides its open button.
     */
    private View readBadView;
    private CustomDialog customDialog;
    /**
     * Set on each red-bag click; when true, showRedPackDialog hides the open button and shows the
     * own-red-bag notice.
     */
    private boolean isMyRedBag;
    private String content;

    /**
     * Both maps are keyed by user id built from area and number ids. They hold avatar strings and
     * display names, are passed to the adapter, and are read by handlerMessage before it falls
     * back to the database.
     */
    private HashMap<String, String> headsMap = new HashMap<>();
    private HashMap<String, String> nickNameMap = new HashMap<>();


    /**
     * Opens the room in live mode; with no create-time extra, initView reads 0.
     */
    public static void start(Context ctx, String roomId, String roomType, String groupName) {
        Intent intent = new Intent(ctx, RocketMsgActivity.class);
        intent.putExtra(IM_ROOMID, roomId);
        intent.putExtra(IM_GROUP_NAME, groupName);
        intent.putExtra(IM_ROOM_TYPE, roomType);
        ctx.startActivity(intent);
    }

    /**
     * Opens the room at a given message create time, so initView starts in history mode with
     * load-more on.
     */
    public static void start(Context ctx, String roomId, String roomType, String groupName, long msgCreateTime) {
        Intent intent = new Intent(ctx, RocketMsgActivity.class);
        intent.putExtra(IM_ROOMID, roomId);
        intent.putExtra(IM_GROUP_NAME, groupName);
        intent.putExtra(IM_ROOM_TYPE, roomType);
        intent.putExtra(IM_ROOM_MSG_CreateTime, msgCreateTime);
        ctx.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        // Hides the bar before setContentView inflates the chat layout.
        hideBar(true);
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                ChatInputView chatInputView = mChatView.getChatInputView();
                if (chatInputView.getMenuState() == View.VISIBLE) {
                    chatInputView.dismissMenuLayout();
                }

                try {
                    View v = getCurrentFocus();
                    if (mImm != null && v != null) {
                        // Uses the touched view's window token, though it first checks that some
                        // view has focus.
                        mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    protected void initView() {
        // Allows one live chat screen. The instance stored first in the application's activity
        // list is finished and removed, and this one is added below. The cast assumes that list
        // holds only RocketMsgActivity instances.
        if (MyApplication.getInstance().getActivities().size() > 0) {
            ((RocketMsgActivity) MyApplication.getInstance().getActivities().get(0)).finish();
            MyApplication.getInstance().getActivities().remove(0);
        }
        // The shared member list is emptied so the member-detail button reports "loading" until
        // the cache or the server fills it for this room.
        MyApplication.getInstance().getGroupInfoBeanList().clear();
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        //创建popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();
        chooseList = new ArrayList<>();
        rxPermissions = new RxPermissions(this);
        MyApplication.getInstance().getActivities().add(this);
        // Injection fills presenter, groupsPresenter and imDataBase, so it must come before any of
        // them is used below.
        AndroidInjection.inject(this);
        resultCode = getIntent().getIntExtra("resultCode", -1);
        // checkINull wraps each extra so the equalsIgnoreCase calls and parsing below run on the
        // value it returns.
        roomType = StringUtils.checkINull(getIntent().getStringExtra(IM_ROOM_TYPE));
        groupName = StringUtils.checkINull(getIntent().getStringExtra(IM_GROUP_NAME));
        roomId = StringUtils.checkINull(getIntent().getStringExtra(IM_ROOMID));
        msgCreateTime = getIntent().getLongExtra(IM_ROOM_MSG_CreateTime, 0);
        // Creates mChatView and mAdapter; the cache step below calls mAdapter.upateHeadData, so
        // this call must stay ahead of it.
        initJpush();
        if (roomType.equalsIgnoreCase("p")) {
            // 群id
            // 先查缓存里面的界面显示
            List<GroupInfoBean> tmpMemberList = (List<GroupInfoBean>) DiskCache.getInstance(this).get(roomId);
            if (tmpMemberList != null) {
                HashMap<String, String> tmpHeadsMap = new HashMap<>();
                HashMap<String, String> tmpNickNameMap = new HashMap<>();
                for (GroupInfoBean info : tmpMemberList) {
                    // Each member's id is built from its area and number ids; the avatar string
                    // comes from the member's nickname.
                    tmpHeadsMap.put(IDUtils.getUserIdByAreaAndNum(info.getArea_id(), info.getNum_id()), UIUtil.getHeadIconByNickName(info.getName()));
                    tmpNickNameMap.put(IDUtils.getUserIdByAreaAndNum(info.getArea_id(), info.getNum_id()), info.getName());
                }
                MyApplication.getInstance().setGroupInfoBeanList(tmpMemberList);
                headsMap.putAll(tmpHeadsMap);
                nickNameMap.putAll(tmpNickNameMap);
                mAdapter.upateHeadData(headsMap, nickNameMap);
            }
            //更新数据
            groupsPresenter.searchGroupMembers(Integer.parseInt(roomId));
            imageViewMemberDetail.setVisibility(View.VISIBLE);
        } else if (roomType.equalsIgnoreCase("d")) {
            // Direct room: roomId is split into area and number ids, which address outgoing
            // messages and label the peer in directMember.
            String userAreaAndNumId[] = IDUtils.getUserAreaAndNumId(roomId);
            targetAreaId = Integer.parseInt(userAreaAndNumId[0]);
            targetNumId = Integer.parseInt(userAreaAndNumId[1]);
            directMember();
            imageViewMemberDetail.setVisibility(View.GONE);
        }

        currentMsgTime = System.currentTimeMillis();
        preMsgTime = currentMsgTime;


        // Live mode asks for 20 messages from now with load-more off. History mode asks for 20
        // from the given create time and turns load-more on so later messages can be paged in.
        if (msgCreateTime == 0) {
            isCanLoadMore = false;
            mChatView.getPtrLayout().setEnableLoadMore(false);
            presenter.getPreRoomData(roomId, preMsgTime, 20);
        } else {
            isCanLoadMore = true;
            currentMsgTime = msgCreateTime;
            presenter.getPreRoomData(roomId, currentMsgTime, 20);
        }


        // The editable factory attaches a SelectionSpanWatcher to the input text. The key listener
        // hands a delete key press to KeyDownHelper, whose return value decides whether the key is
        // consumed.
        mChatView.getChatInputView().getInputView().setEditableFactory(new NoCopySpanEditableFactory(new SelectionSpanWatcher()));
        mChatView.getChatInputView().getInputView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //当监听的键为删除，同时又是按键按下时
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EmoticonsEditText tv = (EmoticonsEditText) v;
                    return tv.KeyDownHelper(tv.getText());

                }
                return false;
            }
        });
        addEditListener();
    }

    private void addEditListener() {
        mChatView.getChatInputView().getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The inserted text is charSequence[i, i + i2). Only a single "@" typed in a group
                // room opens the member picker; its start and length are saved so the
                // ChooseMemberEvent handler can delete that "@".
                if (charSequence.subSequence(i, i + i2).toString().equals("@") && roomType.equalsIgnoreCase("p")) {
                    stringStart = i;
                    stringCount = i2;
                    Intent intent = new Intent(RocketMsgActivity.this, AllGroupMemberActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // When a mention span is deleted, its leading "@" is dropped and the text trimmed before
        // it is compared with member names. The first match is removed and the loop breaks,
        // because going on after removing from chooseList during for-each would throw
        // ConcurrentModificationException.
        mChatView.getChatInputView().getInputView().setOnDataSpanDeleteEventListener(data -> {
            for (GroupInfoBean groupInfoBean : chooseList) {
                if (data.subSequence(1, data.length()).toString().trim().equals(groupInfoBean.getName())) {
                    chooseList.remove(groupInfoBean);
                    break;
                }
            }
            Log.i("123", chooseList.toString());
        });
    }

    /**
     * Position and length of the "@" that opened the picker, set in onTextChanged.
     */
    private int stringStart;
    private int stringCount;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseMemberEvent data) {

        GroupInfoBean info = data.getGroupInfoBean();
        if (!chooseList.contains(info)) {
            chooseList.add(info);
            Log.i("123", chooseList.toString());
            mChatView.getChatInputView().getInputView().addSpan("@" + info.getName() + " ");
        }
        mChatView.getChatInputView().getInputView().getText().delete(stringStart, stringStart + stringCount);

    }

    @OnClick({R.id.department_back, R.id.im_btn_memberdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_back:
                finish();
                break;
            case R.id.im_btn_memberdetail:
                // The member list is non-empty only after the disk cache or onLoadedGroupMembers
                // has filled it; until then a toast is shown instead.
                if (MyApplication.getInstance().getGroupInfoBeanList().size() > 0)
                    MemberDetailsActivity.toMemberDetailsActivity(RocketMsgActivity.this, roomId, groupName, roomType);
                else {
                    ToastUtil.show("群组成员获取中...稍后再试");
                }
                break;
        }
    }

    private void initJpush() {
        // Sets up the chat view and its listeners. Sender display names are shown only outside
        // direct rooms. initMsgAdapter runs here, so mAdapter exists once this returns.
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mChatView = findViewById(R.id.chat_view);
        mChatView.initModule();
        mChatView.setTitle(groupName);//获取房间名
        mChatView.setShowReceiverDisplayName(!roomType.equalsIgnoreCase("d"));
        initMsgAdapter();
        // The filter gets a headset action but is not passed to any receiver in this method.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        mChatView.setOnTouchListener(this);

        mChatView.setMenuClickListener(new RocketMsgMenuListener(this));

        mChatView.setRecordVoiceListener(new RecordVoiceListener() {

            @Override
            public void onStartRecord() {
                // Voice files go into a "voice" folder on external storage, created when missing,
                // and are named by the current time formatted "yyyy-MM-dd-hhmmss".
                String pathS = Environment.getExternalStorageDirectory().getPath() + "/voice";
                File voice = new File(pathS);
                if (!voice.exists()) {
                    voice.mkdirs();
                }
                // set file path to save voice recorded
                mChatView.setRecordVoiceFile(voice.getPath(), "" + DateFormat.format("yyyy-MM-dd-hhmmss", Calendar.getInstance(Locale.CHINA)));
            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {
                ToastUtil.show("录制音频结束");
            }

            @Override
            public void onCancelRecord() {
            }

            @Override
            public void onPreviewCancel() {

            }

            @Override
            public void onPreviewSend() {
                ToastUtil.show("发送音频");
            }
        });

        // A taken photo is sent only when the network is up and the file exists. The upload result
        // URL goes into a JSON extra with "image" and "uniqueMsgID" and is sent as a group or
        // direct message with empty text. Upload errors are ignored.
        mChatView.setOnCameraCallbackListener(new OnCameraCallbackListener() {
            @Override
            public void onTakePictureCompleted(String photoPath) {
                if (!NetworkUtil.isNetWorkAvailable(MyApplication.getInstance())) {
                    ToastUtil.show("网络已断开");
                    return;
                }
                if (new File(photoPath).exists()) {

                    OSSHelper.upLoadFile(ImageUtils.bitmapToString(photoPath), photoPath, new UploadListener() {
                        @Override
                        public void onComplete(String url) {

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("image", url);
                            // uniqueMsgID is the owner's id, "_", then the current millis; for
                            // owner "u1" at time 5000 it is "u1_5000".
                            jsonObject.addProperty("uniqueMsgID",
                                    new StringBuffer().append(UserSp.getInstance().getOwnerUser().getId())
                                            .append("_").append(System.currentTimeMillis()).toString());
                            if (roomType.equalsIgnoreCase("p")) {
                                presenter.sendGroupMsg(roomId, "", jsonObject.toString());
                            } else if (roomType.equalsIgnoreCase("d")) {

                                presenter.sendMsgDirct(targetAreaId, targetNumId, "", jsonObject.toString());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {

                        }
                    });
                }
            }

            @Override
            public void onOpenCamera() {
                // The camera action opens the photo picker with up to 9 photos; its result comes
                // back in onActivityResult.
                choosePicture(9);
            }

            @Override
            public void onStartVideoRecord() {

            }

            @Override
            public void onFinishVideoRecord(String videoPath) {

            }

            @Override
            public void onCancelVideoRecord() {

            }
        });


        // The first touch on the input box in history mode switches to live mode: load-more is
        // turned off, the list is cleared and 20 messages up to now are requested. Every touch
        // then scrolls to the newest item. Returning false lets the edit text handle focus
        // normally.
        mChatView.getChatInputView().getInputView().setOnTouchListener((view, motionEvent) -> {
            if (msgCreateTime != 0) {
                msgCreateTime = 0;
                isCanLoadMore = false;
                mChatView.getPtrLayout().setEnableLoadMore(false);
                mAdapter.clear();
                preMsgTime = System.currentTimeMillis();
                presenter.getPreRoomData(roomId, preMsgTime, 20);
            }
            scrollToBottom();
            return false;
        });
        mChatView.getSelectAlbumBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    final void choosePicture(int photoCount) {
        // Starts the picker with PhotoPicker.REQUEST_CODE, which onActivityResult checks before
        // uploading the chosen files.
        PhotoPicker.builder()
                .setPhotoCount(photoCount)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    /**
     * Builds the image loader and the list adapter, and wires clicks, long clicks, avatars, status
     * views and the refresh layout to this screen's handlers.
     */
    private void initMsgAdapter() {
        // Bubble size limits in pixels are 60 to 150 dp times density; at density 2.0 the range is
        // 120 to 300 px.
        final float density = getResources().getDisplayMetrics().density;
        final float MIN_WIDTH = 60 * density;
        final float MAX_WIDTH = 150 * density;
        final float MAX_HEIGHT = 150 * density;
        final float MIN_HEIGHT = 60 * density;
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                // Avatar strings that contain "R.drawable" are resolved by resource name;
                // "R.drawable.avatar_a" becomes the id of drawable "avatar_a". Any other string is
                // loaded by Glide with the default head icon as placeholder.
                if (string.contains("R.drawable")) {
                    avatarImageView.setImageResource(getResources()
                            .getIdentifier(string.replace("R.drawable.", ""),
                                    "drawable", getPackageName()));
                } else {
                    Glide.with(RocketMsgActivity.this).load(string)
                            .apply(new RequestOptions().placeholder(cn.jiguang.imui.R.drawable.aurora_headicon_default))
                            .into(avatarImageView);
                }
            }

            @Override
            public void loadImage(final ImageView imageView, String string) {

                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(string)
                        .apply(new RequestOptions()
                                .fitCenter()
                                .placeholder(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The image is sized by its longer side. At density 2.0 a 600x400
                                // image has width 600 > 300, so height = 300/600*400 = 200 and
                                // width = 300. A 50x200 image has height 200 in range, so the
                                // ratio branch runs.
                                int imageWidth = resource.getWidth();
                                int imageHeight = resource.getHeight();
                                Log.d(TAG, "Image width " + imageWidth + " height: " + imageHeight);

                                // 裁剪
                                float width, height;
                                if (imageWidth > imageHeight) {
                                    width = imageWidth;
                                    if (width > MAX_WIDTH) {
                                        // The scaled height is raised to at least MIN_WIDTH so
                                        // wide, thin images stay visible.
                                        float temp = MAX_WIDTH / width * imageHeight;
                                        height = temp > MIN_WIDTH ? temp : MIN_WIDTH;
                                        width = MAX_WIDTH;
                                    } else if (width < MIN_WIDTH) {
                                        float temp = MIN_WIDTH / width * imageHeight;
                                        height = temp < MAX_HEIGHT ? temp : MAX_HEIGHT;
                                        width = MIN_WIDTH;
                                    } else {
                                        // Ratio in int arithmetic, capped at 3; with width between
                                        // the limits, height becomes imageHeight times that ratio.
                                        float i = imageWidth / imageHeight;
                                        i = i > 3 ? 3 : i;
                                        height = imageHeight * i;
                                    }
                                } else {
                                    height = imageHeight;
                                    if (height > MAX_HEIGHT) {
                                        float temp = MAX_HEIGHT / height * imageWidth;
                                        width = temp > MIN_WIDTH ? temp : MIN_WIDTH;
                                        height = MAX_HEIGHT;
                                    } else if (height < MIN_HEIGHT) {
                                        float temp = MIN_HEIGHT / height * imageWidth;
                                        width = temp < MAX_WIDTH ? temp : MAX_WIDTH;
                                        height = MIN_HEIGHT;
                                    } else {
                                        float i = imageHeight / imageWidth;
                                        i = i > 3 ? 3 : i;
                                        width = imageWidth * i;
                                    }
                                }

                                // The view's layout params take the computed size, and the bitmap
                                // is scaled by the same factors so its pixels match the view. For
                                // 600x400 to 300x200 both factors are 0.5.
                                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                                para.width = (int) width;
                                para.height = (int) height;

                                imageView.setLayoutParams(para);

                                Matrix matrix = new Matrix();
                                float scaleWidth = width / imageWidth;
                                float scaleHeight = height / imageHeight;
                                matrix.postScale(scaleWidth, scaleHeight);
                                Bitmap adjustedBitmap = Bitmap.createBitmap(resource, 0, 0, imageWidth, imageHeight, matrix, true);

                                imageView.setImageBitmap(adjustedBitmap);
                            }
                        });
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                // frame(5000000) is in microseconds, so the cover is the frame at 5 seconds,
                // decoded at most 200x400.
                Glide.with(RocketMsgActivity.this)
                        .asBitmap()
                        .load(uri)
                        .apply(new RequestOptions().frame(5000000).override(200, 400))
                        .into(imageCover);
            }
        };

        // Use default layout
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // "0" is passed as the adapter's first argument; message positions are used with 0 as the
        // bottom, see scrollToBottom.
        mAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);
        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MyMessage>() {
            @Override
            public void onMessageClick(MyMessage message) {
                if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() ||
                        message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                    TextUtils.isEmpty(message.getMediaFilePath());
                } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    // Image taps open the full-size viewer, which loads through Universal Image
                    // Loader with memory and disk cache and shows the not-found drawable while
                    // loading, on empty URI and on failure.
                    PhotoViewer.INSTANCE.setClickSingleImg(message.getMediaFilePath(), imageViewMemberDetail)
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                @Override
                                public void show(@NotNull ImageView iv, @NotNull String url) {
                                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                                            .showImageOnLoading(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found) // 设置图片下载期间显示的图片
                                            .showImageForEmptyUri(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found) // 设置图片Uri为空或是错误的时候显示的图片
                                            .showImageOnFail(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found) // 设置图片加载或解码过程中发生错误显示的图片
                                            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                                            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                                            .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                                            .build(); // 构建完成

                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, iv, options);
                                }
                            }).start(RocketMsgActivity.this);
                } else if (message.getType() == IMessage.MessageType.RECEIVE_WEBURL.ordinal()) {
                    // URL
                    IMWebUrlModel urlModel = new Gson().fromJson(message.getText(), IMWebUrlModel.class);
                    if (!urlModel.getWebUrl().isEmpty()) {
                        WebActivity.toWebActivity(urlModel.getWebUrl(), "flag_web", RocketMsgActivity.this);
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_MONEY.ordinal() || message.getType() == IMessage.MessageType.SEND_MONEY.ordinal()) {
                    // 点击红包消息 2秒内只能获取一次
                    if (message.getType() == IMessage.MessageType.SEND_MONEY.ordinal()) {
                        String groupId = roomId;
                        if (groupId.contains("N")) {
                            isMyRedBag = true;
                        } else {
                            isMyRedBag = false;
                        }
                    } else {
                        isMyRedBag = false;
                    }

                    // A click goes on only with an order id and a bound account; unbound users get
                    // the bind dialog. A click within 2000 ms of the last accepted one is dropped:
                    // clicks at 10000 and 11500 ms fire one query only.
                    if (!message.getOrderID().isEmpty()) {
                        boolean isBind = PreferenceUtil.getBoolean(MyApplication.getInstance(), "isBindZFB", false);
                        if (isBind) {
                            if ((System.currentTimeMillis() - clickLastTime) > 2000L) {
                                // Sender, message id and text are stored before the state request,
                                // because onLoadRedBegState and the dialog read them when the
                                // reply arrives.
                                clickNameIcon = message.getFromUser().getAvatarFilePath();
                                clickMsgId = message.getMsgId();
                                clickName = message.getFromUser().getDisplayName();
                                content = message.getText();
                                clickLastTime = System.currentTimeMillis();
                                Log.e("clickHongbao", System.currentTimeMillis() + "clickHongbao");
                                presenter.getRedbagState(message.getOrderID());
                            }
                        } else {
                            bindZFB();
                        }
                    }
                }

            }

            @Override
            public void onMessageClick(MyMessage message, ImageView imageView) {
                if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() ||
                        message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                    TextUtils.isEmpty(message.getMediaFilePath());
                } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    PhotoViewer.INSTANCE.setClickSingleImg(message.getMediaFilePath(), imageView)
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                @Override
                                public void show(@NotNull ImageView iv, @NotNull String url) {
                                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                                            .showImageOnLoading(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found) // 设置图片下载期间显示的图片
                                            .showImageForEmptyUri(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found) // 设置图片Uri为空或是错误的时候显示的图片
                                            .showImageOnFail(cn.jiguang.imui.chatinput.R.drawable.aurora_picture_not_found) // 设置图片加载或解码过程中发生错误显示的图片
                                            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                                            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                                            .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                                            .build(); // 构建完成

                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, iv, options);
                                }
                            }).start(RocketMsgActivity.this);
                }

            }

        });
        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MyMessage>() {
            @Override
            public void onMessageLongClick(View view, MyMessage message, int position) {
                // Red-bag messages (msgType 4) get no long-press menu.
                if (message.getMsgType() == 4) {
                    return;
                }

                handleLogic(contentView, message, position);
                // The shared popup is set up for this message, then shown above the bubble: the y
                // offset of minus view height plus popup height lifts it past the view.
                mCustomPopWindow.showAsDropDown(view, 0, -(view.getHeight() + mCustomPopWindow.getHeight()));
            }

        });
        mAdapter.setOnAvatarClickListener(new MsgListAdapter.OnAvatarClickListener<MyMessage>() {
            @Override
            public void onAvatarClick(MyMessage message) {
                DefaultUser userInfo = (DefaultUser) message.getFromUser();
                MemberInfoActivity.toMemberInfoActivity(RocketMsgActivity.this, userInfo);
            }
        });
        mAdapter.setOnAvatarLongClickListener(new MsgListAdapter.OnAvatarLongClickListener<MyMessage>() {
            @Override
            public void onAvatarLongClickListener(MyMessage message) {
                DefaultUser userInfo = (DefaultUser) message.getFromUser();
                // The avatar's user id is split into area and number ids twice to build the member
                // bean; a long-press adds an "@name " mention unless the member is already chosen
                // or is the owner.
                GroupInfoBean info = new GroupInfoBean(userInfo.getDisplayName(), Integer.parseInt(IDUtils.getUserAreaAndNumId(userInfo.getId())[0]), Integer.parseInt(IDUtils.getUserAreaAndNumId(userInfo.getId())[1]));
                if (!chooseList.contains(info) && !UserSp.getInstance().getOwnerUser().getId().equalsIgnoreCase(userInfo.getId())) {
                    chooseList.add(info);
                    Log.i("123", chooseList.toString());
                    mChatView.getChatInputView().getInputView().addSpan("@" + info.getName() + " ");
                }
            }
        });
        mAdapter.setMsgStatusViewClickListener(new MsgListAdapter.OnMsgStatusViewClickListener<MyMessage>() {
            @Override
            public void onStatusViewClick(MyMessage message) {
                // message status view click
                if (message.getRoomId().contains("N")) {
                    String userAreaAndNumId[] = IDUtils.getUserAreaAndNumId(message.getRoomId());
                    presenter.sendMsgDirct(Integer.parseInt(userAreaAndNumId[0]), Integer.parseInt(userAreaAndNumId[1]),
                            TextUtils.isEmpty(message.getText()) ? "" : message.getText(), getImgRescourceUrl(message.getMediaFilePath()));

                } else {
                    presenter.sendGroupMsg(message.getRoomId(), TextUtils.isEmpty(message.getText()) ? "" : message.getText(), getImgRescourceUrl(message.getMediaFilePath()));
                }
            }
        });
        SmartRefreshLayout ptrLayout = mChatView.getPtrLayout();
        ptrLayout.setRefreshHeader(new MaterialHeader(this));
        ptrLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh asks for 20 rows at preMsgTime and load-more asks for 20 at
        // currentMsgTime; showPreMessage and showNextMessage close the spinners and move the
        // cursors.
        ptrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getPreRoomData(roomId, preMsgTime, 20);
            }
        });
        ptrLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getNextRoomData(roomId, currentMsgTime, 20);
            }
        });

        mChatView.setAdapter(mAdapter);
        // Position 0 is the end scrollToBottom also targets, so the list opens showing the newest
        // item.
        mAdapter.getLayoutManager().scrollToPosition(0);

    }

    /**
     * Asks the user to bind a payment account. On a successful login with the current ticket,
     * isBindZFB is saved as true, which the red-bag click handler checks; on failure the server
     * message is shown.
     */
    final void bindZFB() {
        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTheme(DialogSettings.THEME.LIGHT)
                .setTitle("提示")
                .setMessage("请先绑定支付宝")
                .setOkButton("绑定支付宝账号", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        RedBagEntity.getInstance().onLogin(RocketMsgActivity.this, TicketSp.getInstance().getTicket(), new RedBagCallback() {
                            @Override
                            public void onSuccess(int code, String message, String data) {
                                PreferenceUtil.putBoolean(RocketMsgActivity.this, "isBindZFB", true);
                            }

                            @Override
                            public void onFail(int code, String message, String data) {
                                ToastUtil.show(message);
                            }
                        });
                        return false;
                    }
                })
                .setCancelButton("取消")
                .show();
    }

    /**
     * Sets up the shared popup for one message. Copy shows only for text (msgType 1) and recall
     * only when isShowRecall allows it. The click listener is rebuilt on each call, so it always
     * holds the current message and position.
     */
    private void handleLogic(View view, MyMessage myMessage, int position) {
        if (myMessage.getMsgType() != 1) { //复制
            view.findViewById(R.id.menu1).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.menu1).setVisibility(View.VISIBLE);
        }
        if (isShowRecall(myMessage)) {
            view.findViewById(R.id.menu3).setVisibility(View.VISIBLE); //撤回
        } else {
            view.findViewById(R.id.menu3).setVisibility(View.GONE); //撤回
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any menu action first closes the popup.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        //复制
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The message text goes to the clipboard as plain text.
                        ClipData mClipData = ClipData.newPlainText("Label", myMessage.getText());
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.show("复制成功");
                        break;

                    case R.id.menu2:
                        //删除
                        mAdapter.remove(position);
                        imDataBase.messageInfoDao().deleteMsgByMsgId(Long.parseLong(myMessage.getId()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Object o) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                        break;
                    case R.id.menu3:
                        //撤回
                        mAdapter.remove(position);
                        imDataBase.messageInfoDao().deleteMsgByMsgId(Long.parseLong(myMessage.getId()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Object o) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                        if (myMessage.getRoomId().contains("N")) {
                            String userAreaAndNumId[] = IDUtils.getUserAreaAndNumId(myMessage.getRoomId());
                            presenter.sendMsgDirct(Integer.parseInt(userAreaAndNumId[0]), Integer.parseInt(userAreaAndNumId[1]),
                                    "撤回了一条消息", getRecallMsg(myMessage.getServermsgid()));
                        } else {
                            presenter.sendGroupMsg(myMessage.getRoomId(), "撤回了一条消息", getRecallMsg(myMessage.getServermsgid()));
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.menu1).setOnClickListener(clickListener);
        view.findViewById(R.id.menu2).setOnClickListener(clickListener);
        view.findViewById(R.id.menu3).setOnClickListener(clickListener);
    }

    /**
     * Recall is offered only for my own text or image messages younger than 2*60*1000 = 120000 ms;
     * a message sent 90 s ago (90000 ms) qualifies, one sent 150 s ago does not.
     */
    private boolean isShowRecall(MyMessage message) {
        if ((System.currentTimeMillis() - message.getTimeLong()) < 2 * 60 * 1000
                && (message.getType() == IMessage.MessageType.SEND_TEXT.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal())) {// 两分钟内
            return true;
        }
        return false;
    }

    /**
     * Scroll to last item to show new message
     */
    final void scrollToBottom() {
        // Waits 200 ms before scrolling so a list change posted just before has time to settle;
        // position 0 is the newest item.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChatView.getMessageListView().smoothScrollToPosition(0);
            }
        }, 200);
    }

    /***
     * 获取发送图片的附加内容
     */
    private String getImgRescourceUrl(String image) {
        // Every extra holds uniqueMsgID (owner id, "_", current millis); "image" is added only for
        // a non-empty path, so text-only resends carry just the id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uniqueMsgID",
                new StringBuffer().append(UserSp.getInstance().getOwnerUser().getId()).append("_").append(System.currentTimeMillis()).toString());
        if (!TextUtils.isEmpty(image)) {
            jsonObject.addProperty("image", image);
            return jsonObject.toString();
        }
        return jsonObject.toString();
    }

    /**
     * 获取撤回消息的附加内容
     */
    private String getRecallMsg(String image) {
        // An empty server message id gives "", so no recall extra is built.
        if (!TextUtils.isEmpty(image)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cancelmsg", image);
            jsonObject.addProperty("uniqueMsgID",
                    new StringBuffer().append(UserSp.getInstance().getOwnerUser().getId()).append("_").append(System.currentTimeMillis()).toString());
            return jsonObject.toString();
        }
        return "";
    }

    @Override
    protected void initEvent() {
        // Subscribes this screen to every @Subscribe handler below; onDestroy unsubscribes it.
        EventBusUtil.register(this);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        setEnabledOk();
    }

    private void setEnabledOk() {
    }

    private void setViewEnabled(boolean enable) {
    }

    /**
     * Grab result. Flag 0 means success: money is in cents, so 250 shows "2.5元", and the dialog
     * closes and the detail screen opens. Flags 4 to 7 pick a failure text, and any other flag
     * keeps "恭喜发财". The latest dialog then loses its open button and shows that text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetRedBagEvent event) {
        String conent = "恭喜发财";
        int flag = event.getFlag();
        switch (flag) {
            case 0:
                getCount = (float) event.getMoney() / 100;
                ToastUtil.show(getCount + "元");
                if (customDialog != null) {
                    customDialog.doDismiss();
                }
                toRedBagDetail();
                break;
            case 4:
                conent = "抢到了但是划账失败";
                break;
            case 5:
                conent = "手慢了，红包抢完了";
                break;
            case 6:
                conent = "不是你的个人红包";
                break;
            case 7:
                conent = "已经抢过这个红包了";
                break;
        }
        if (readBadView != null) {
            ImageView openButton = readBadView.findViewById(R.id.iv_open);
            openButton.setVisibility(View.GONE);
            TextView nameView = readBadView.findViewById(R.id.tv_name);
            nameView.setText(conent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent data) {
        // Keeps the latest time from DynamicEvent; onInvalidTicket uses it to request a new
        // ticket.
        timeTep = data.getCurrentMillsTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeMsgStateEvent data) {
        List<MyMessage> myMessageList = mAdapter.getMessageList();
        for (int i = 0; i < myMessageList.size(); i++) {
            MyMessage m = myMessageList.get(i);
            if (m.getId().equalsIgnoreCase(data.getMsgId())) {
                m.setMessageStatus(data.getMsgState());
                mAdapter.getMessageList().set(i, m);
                mAdapter.updateMessage(data.getMsgId(), m);
                scrollToBottom();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeRedBagStateEvent data) {
        List<MyMessage> myMessageList = mAdapter.getMessageList();
        for (int i = 0; i < myMessageList.size(); i++) {
            MyMessage m = myMessageList.get(i);
            if (m.getId().equalsIgnoreCase(data.getMsgId())) {
                m.setRedBagState(-1);
                mAdapter.getMessageList().set(i, m);
                mAdapter.updateMessage(data.getMsgId(), m);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeRecallEvent data) {
        List<MyMessage> myMessageList = mAdapter.getMessageList();
        for (int i = 0; i < myMessageList.size(); i++) {
            MyMessage m = myMessageList.get(i);
            if (m.getServermsgid().equalsIgnoreCase(data.getUniqueMsgID())) {
                int position = mAdapter.getMessagePositionById(m.getMsgId());
                if (position != -1) {
                    mAdapter.remove(position);
                }
                scrollToBottom();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent data) {
        // Any new-message event asks the presenter for the latest messages up to now.
        presenter.getLastMsgData(roomId, System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(ChangeGroupName data) {
        // Group rename events for other rooms are ignored.
        if (roomId.equalsIgnoreCase(String.valueOf(data.getGroupId()))) {
            mChatView.setTitle(data.getGroupName());
            groupName = data.getGroupName();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
        // The room is marked read on leaving and again on resume, so messages that came in while
        // it was open do not count as unread.
        imDataBase.chatRoomDao().markReadRoom(roomId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
        // When no DynamicEvent time has arrived yet, the current time is used for later ticket
        // requests.
        if (timeTep <= 0) {
            timeTep = System.currentTimeMillis();
        }
        if (imDataBase != null) {
            imDataBase.chatRoomDao().markReadRoom(roomId);
        }
        StatusBarUtils.setWindowStatusBarColor(this, R.color.toolbase);


    }

    @Override
    public void showPreMessage(List<MessageInfo> messageInfoList) {
        // The spinner is closed before the empty check so it never stays open. With fewer than 10
        // rows pull-to-refresh is turned off; otherwise it stays on. The cursor moves to the last
        // row's createTime before the items go to the adapter.
        mChatView.getPtrLayout().finishRefresh();
        if (messageInfoList.size() <= 0) {
            return;
        }
        if (messageInfoList.size() < 10) {
            mChatView.getPtrLayout().setEnableRefresh(false);
        } else {
            mChatView.getPtrLayout().setEnableRefresh(true);
        }
        preMsgTime = messageInfoList.get(messageInfoList.size() - 1).createTime;
        List<MyMessage> myMessageList = handlerMessage(messageInfoList);
        mAdapter.prependData(myMessageList, false);
    }

    @Override
    public void showNextMessage(List<MessageInfo> messageInfoList) {
        // Mirrors showPreMessage for load-more: fewer than 10 rows turns load-more and
        // isCanLoadMore off, which lets PullNewMessage add live messages again.
        mChatView.getPtrLayout().finishLoadMore();
        if (messageInfoList.size() <= 0) {
            return;
        }
        if (messageInfoList.size() < 10) {
            mChatView.getPtrLayout().setEnableLoadMore(false);
            isCanLoadMore = false;
        }
        currentMsgTime = messageInfoList.get(messageInfoList.size() - 1).createTime;
        List<MyMessage> myMessageList = handlerMessage(messageInfoList);
        mAdapter.prependData(myMessageList, false);
    }

    @Override
    public void onInvalidTicket() {
        // An invalid-ticket reply triggers a ticket request with the time from DynamicEvent or
        // onResume.
        presenter.getTicket(timeTep);
    }

    /**
     * Direct room labels: the peer gets the room title as name and avatar source, and the owner
     * gets their own. Unlike the group path, these maps replace the old ones rather than merging
     * into them.
     */
    public void directMember() {
        if (mAdapter != null) {
            HashMap<String, String> tmpHeadsMap = new HashMap<>();
            HashMap<String, String> tmpNickNameMap = new HashMap<>();
            User ownerUser = UserSp.getInstance().getOwnerUser();
            tmpHeadsMap.put(IDUtils.getUserIdByAreaAndNum(targetAreaId, targetNumId), UIUtil.getHeadIconByNickName(groupName));
            tmpHeadsMap.put(ownerUser.getId(), UIUtil.getHeadIconByNickName(ownerUser.getName()));
            tmpNickNameMap.put(IDUtils.getUserIdByAreaAndNum(targetAreaId, targetNumId), groupName);
            tmpNickNameMap.put(ownerUser.getId(), ownerUser.getName());
            headsMap = tmpHeadsMap;
            nickNameMap = tmpNickNameMap;
            mAdapter.upateHeadData(headsMap, nickNameMap);

        }
    }


    @Override
    public void onLoadRedBegState(RedBagStateRes redBagStateRes) {
        // Amounts come as strings and are parsed as floats; a value that is not a number throws
        // NumberFormatException.
        RedBagStateRes.MyData data = redBagStateRes.getData();
        orderId = data.getOut_biz_no();

        totalCount = Float.parseFloat(data.getTotal_amount());
        getCount = Float.parseFloat(data.getTrans_amount());
        bagNum = data.getCount();
        used_count = data.getUsed_count();

        // Any status other than 1 (claimable) is stored on the clicked message and posted as
        // ChangeRedBagStateEvent so the bubble updates; the dialog is shown in every case.
        if (data.getStatus() != 1) {
            imDataBase.messageInfoDao().updateMsgRedBagState(Long.parseLong(clickMsgId));
            EventBusUtil.postEvent(new ChangeRedBagStateEvent(clickMsgId));
        }
        Log.e("clickHongbao", System.currentTimeMillis() + "showRedPackDialog");
        showRedPackDialog(data);
    }

    private void showRedPackDialog(final RedBagStateRes.MyData data) {
        // A new view is built for every dialog and kept in readBadView so a later GetRedBagEvent
        // edits this dialog.
        readBadView = View.inflate(this, R.layout.dialog_red_packet, null);

        TextView tvName = readBadView.findViewById(R.id.tv_name);
        TextView tvUserName = readBadView.findViewById(R.id.tv_user_name);
        TextView tv_red_bag_detail = readBadView.findViewById(R.id.tv_red_bag_detail);

        tvUserName.setText(clickName);
        tvName.setText(content);

        ImageView avatarImageView = readBadView.findViewById(R.id.iv_avatar);
        GlideUtils.loadImageViewLodingWithCircle(this, clickNameIcon, avatarImageView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);

        ImageView openButton = readBadView.findViewById(R.id.iv_open);
        // The open button's handler gets this screen and the state data; the close button in
        // onBind closes the dialog and stops any animation on the open button.
        openButton.setOnClickListener(new RocketMsgOpenRedBagListener(this, data));

        customDialog = CustomDialog.show(this, readBadView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                ImageView closeButton = v.findViewById(R.id.iv_close);
                ImageView openButton = v.findViewById(R.id.iv_open);
                closeButton.setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    openButton.clearAnimation();
                });
            }
        });

        tv_red_bag_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toRedBagDetail();
                if (customDialog != null) {
                    customDialog.doDismiss();
                }
            }
        });


        // Status 1 shows the open button, 2 goes to the detail screen, 3 shows sold out, 4 shows
        // expired; other values leave the message text as it is. The own-bag check runs last, so
        // it overrides all of these.
        switch (data.getStatus()) {
            case 1:
                //可以领取
                openButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                //领取成功 跳转到红包详情
                toRedBagDetail();
                if (customDialog != null) {
                    customDialog.doDismiss();
                }
                break;
            case 3:
                //领取已完毕
                tvName.setText("手慢了，红包抢完了");
                break;
            case 4:
                //已过期
                tvName.setText("超过24小时未领取，红包已过期");
                break;
        }

        if (isMyRedBag) {
            openButton.setVisibility(View.GONE);
            tvName.setText("这是你发的私人红包，你不能抢哦");
        }

    }

    /**
     * Passes the order id, amounts, counts, sender name and text saved by the last click and state
     * reply to the detail screen.
     */
    private void toRedBagDetail() {
        Log.e("clickHongbao", System.currentTimeMillis() + "toRedBagDetail");
        Intent intent = new Intent(RocketMsgActivity.this, RedBagReceiveDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("totalCount", totalCount);
        intent.putExtra("getCount", getCount);
        intent.putExtra("bagNum", bagNum);
        intent.putExtra("used_count", used_count);
        intent.putExtra("clickName", clickName);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    final void rotateIcon(View view) {
        // Nine rotationY keyframes 90 degrees apart give two full turns (0 to 720) over 1500 ms,
        // played once with ease-in and ease-out.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotationY", 0, 90, 180, 270, 360, 450, 540, 630, 720);
        oa.setDuration(1500);
        oa.setRepeatCount(0);
        oa.setInterpolator(new AccelerateDecelerateInterpolator());
        oa.start();
    }

    /**
     * Turns stored rows into list items. Names and avatars come from the maps first, then from a
     * synchronous user lookup in the database. Types 1 to 4 are text, image, system and red bag;
     * other types are skipped. Duplicates are checked only within this batch.
     */
    private List<MyMessage> handlerMessage(List<MessageInfo> messageInfoList) {
        List<MyMessage> myMessageList = new ArrayList<>();
        for (MessageInfo msgInfo : messageInfoList) {
            String uid = "";
            String avatar = "";
            // An empty map entry falls back to the database; with no user row, name and avatar
            // stay "".
            if (TextUtils.isEmpty(nickNameMap.get(msgInfo.sendId))) {
                UserEntity entity = imDataBase.userInfoDao().loadUserEntityByUid(msgInfo.sendId);
                if (entity != null) {
                    uid = entity.nickName;
                    avatar = UIUtil.getHeadIconByNickName(uid);
                }
            } else {
                uid = nickNameMap.get(msgInfo.sendId);
                avatar = headsMap.get(msgInfo.sendId);
            }

            switch (msgInfo.msg_type) {
                //文本消息
                case 1:
                    if (isContainMessage(myMessageList, msgInfo)) {
                        continue;
                    }
                    // Messages whose sender is the owner use SEND_* types, others RECEIVE_*. A
                    // null createTime becomes the current time for both the display string and the
                    // recall age check.
                    int msgType = (msgInfo.sendId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) ? IMessage.MessageType.SEND_TEXT.ordinal() : IMessage.MessageType.RECEIVE_TEXT.ordinal();
                    MyMessage textMsg = new MyMessage(msgInfo.message, msgType, msgInfo.messageId + "", 1);
                    textMsg.setRecall(msgInfo.recall);
                    textMsg.setServermsgid(msgInfo.servermsgid);
                    textMsg.setRoomId(msgInfo.roomId);
                    textMsg.setUserInfo(new DefaultUser(msgInfo.sendId, uid, avatar, "test"));
                    textMsg.setTimeString(DateUtils.getTimeString(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime));
                    textMsg.setTimeLong(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime);
                    // 发送状态
                    switch (msgInfo.msg_state) {
                        case 0:
                            textMsg.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                            break;
                        case 1:
                            textMsg.setMessageStatus(IMessage.MessageStatus.SEND_GOING);
                            break;
                        case 2:
                            textMsg.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                            break;
                    }
                    myMessageList.add(textMsg);
                    break;
                //图片消息
                case 2:
                    if (isContainMessage(myMessageList, msgInfo)) {
                        continue;
                    }

                    String images = "";
                    int imgType = 0;
                    // The image URL is read from the "image" key of message_etr; without it the
                    // type stays 0 and the path "".
                    JsonObject imgJson = new Gson().fromJson(msgInfo.message_etr, JsonObject.class);
                    if (imgJson != null && imgJson.get("image") != null) {
                        imgType = (msgInfo.sendId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) ? IMessage.MessageType.SEND_IMAGE.ordinal() : IMessage.MessageType.RECEIVE_IMAGE.ordinal();
                        images = imgJson.get("image").getAsString();
                    }
                    MyMessage imgMsg = new MyMessage(null, imgType, msgInfo.messageId + "", 2);
                    imgMsg.setRoomId(msgInfo.roomId);
                    imgMsg.setRecall(msgInfo.recall);
                    imgMsg.setServermsgid(msgInfo.servermsgid);
                    imgMsg.setMediaFilePath(images);
                    imgMsg.setUserInfo(new DefaultUser(msgInfo.sendId, uid, avatar, "test"));
                    imgMsg.setTimeString(DateUtils.getTimeString(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime));
                    imgMsg.setTimeLong(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime);
                    // 发送状态
                    switch (msgInfo.msg_state) {
                        case 0:
                            imgMsg.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                            break;
                        case 1:
                            imgMsg.setMessageStatus(IMessage.MessageStatus.SEND_GOING);
                            break;
                        case 2:
                            imgMsg.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                            break;
                    }
                    myMessageList.add(imgMsg);
                    break;
                case 3: // 系统消息
                    if (isContainMessage(myMessageList, msgInfo)) {
                        continue;
                    }
                    int tmpType = IMessage.MessageType.EVENT.ordinal();
                    MyMessage eventMsg = new MyMessage(msgInfo.message, tmpType, msgInfo.messageId + "", 3);
                    eventMsg.setTimeString(DateUtils.getTimeString(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime));
                    // A system message whose sender name matches the owner's Chinese name shows
                    // "我" as the name.
                    if (uid.equalsIgnoreCase(UserSp.getInstance().getUserNameWithChinese())) {
                        uid = "我";
                    }
                    eventMsg.setUserInfo(new DefaultUser(msgInfo.sendId, uid, avatar, "test"));
                    eventMsg.setText(msgInfo.message);
                    eventMsg.setTimeLong(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime);
                    eventMsg.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                    myMessageList.add(eventMsg);
                    break;
                case 4: // 红包消息
                    if (isContainMessage(myMessageList, msgInfo)) {
                        continue;
                    }
                    String orderID = "";
                    int redBagType = 0;
                    // The red bag's order id comes from the "orderid" key of message_etr; without
                    // it the type is 0 and the order id "", so clicks do nothing.
                    JsonObject redBagJson = new Gson().fromJson(msgInfo.message_etr, JsonObject.class);
                    if (redBagJson != null && redBagJson.get("orderid") != null) {
                        redBagType = (msgInfo.sendId.equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) ? IMessage.MessageType.SEND_MONEY.ordinal() : IMessage.MessageType.RECEIVE_MONEY.ordinal();
                        orderID = redBagJson.get("orderid").getAsString();
                    }
                    MyMessage redBagMsg = new MyMessage(msgInfo.message, redBagType, msgInfo.messageId + "", 4);
                    redBagMsg.setRedBagState(msgInfo.redBagState);
                    redBagMsg.setRoomId(msgInfo.roomId);
                    redBagMsg.setOrderID(orderID);
                    redBagMsg.setUserInfo(new DefaultUser(msgInfo.sendId, uid, avatar, "test"));
                    redBagMsg.setTimeString(DateUtils.getTimeString(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime));
                    redBagMsg.setTimeLong(msgInfo.createTime == null ? System.currentTimeMillis() : msgInfo.createTime);
                    myMessageList.add(redBagMsg);
                    break;
            }

        }
        return myMessageList;
    }

    /**
     * Returns false only when Gson throws a syntax error parsing the string as a web-link model;
     * text that parses is valid.
     */
    public static final boolean isJSONValid(String feedString) {
        try {
            new Gson().fromJson(feedString, IMWebUrlModel.class);
        } catch (JsonSyntaxException ex) {
            return false;
        }
        return true;
    }

    /**
     * Linear scan by message id; a batch of 20 rows compares at most 190 times in all.
     */
    private boolean isContainMessage(List<MyMessage> listMsg, MessageInfo msgInfo) {
        for (MyMessage m : listMsg) {
            if (m.getId().equalsIgnoreCase(msgInfo.messageId + "")) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNewMember(AddNewMember event) {
        // New members are added only when no name is known yet, so existing entries are kept.
        if (TextUtils.isEmpty(nickNameMap.get(event.getUserId()))) {
            nickNameMap.put(event.getUserId(), event.getUserName());
            headsMap.put(event.getUserId(), UIUtil.getHeadIconByNickName(event.getUserName()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PullNewMessage(PullNewMsgEvent event) {
        Log.d("拉取新消息拉 hhhhhhhhhhh = ", " message =  " + event.getMessage());

        if (event.getMessage().size() <= 0) {
            return;
        }
        List<MyMessage> myMessageList = handlerMessage(event.getMessage());
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mAdapter.getLayoutManager();
        if (!isCanLoadMore) {
            // 最后可见角标
            int position = linearLayoutManager.findLastVisibleItemPosition();
            if (position < 10) {
                mAdapter.prependData(myMessageList, true);
            } else {
                mAdapter.prependData(myMessageList, false);
            }
        }
    }


    @Override
    public void onLoadedAllGroups(List<ImCli.RespGroupInfos.GroupInfo> groupInfos) {

    }

    @Override
    public void onLoadedAllGroupsFailed() {

    }


    @Override
    public void onLoadedGroupInfo(GroupCreateRes.GroupsBean groupsBean) {
        // Only group rooms take the server title; direct rooms keep the name they were opened
        // with.
        if (!roomType.equalsIgnoreCase("d")) {
            mChatView.setTitle(groupsBean.getTitle());
        }
    }

    @Override
    public void onLoadedImMessage(List<ImCli.RespGetIMMsgList> messageLists) {

    }


    @Override
    public void onLoadedGroupMembers(List<ImCli.RespGroupPlayers.PlayerInfo> playerInfoList) {
        // Group members from the server become beans for the shared list, used by the
        // member-detail button, and are merged into the name and avatar maps. They are also
        // written to DiskCache under roomId, which initView reads on the next open.
        List<GroupInfoBean> tmpInfoList = new ArrayList<>();

        if (mAdapter != null) {
            HashMap<String, String> tmpHeadsMap = new HashMap<>();
            HashMap<String, String> tmpNickNameMap = new HashMap<>();
            for (ImCli.RespGroupPlayers.PlayerInfo info : playerInfoList) {
                // Nicknames come as bytes and are decoded as UTF-8 for each use.
                GroupInfoBean bean = new GroupInfoBean(info.getNickname().toStringUtf8(), info.getAreaId(), info.getNumId(), info.getRole());
                tmpInfoList.add(bean);
                tmpHeadsMap.put(IDUtils.getUserIdByAreaAndNum(info.getAreaId(), info.getNumId()), UIUtil.getHeadIconByNickName(info.getNickname().toStringUtf8()));
                tmpNickNameMap.put(IDUtils.getUserIdByAreaAndNum(info.getAreaId(), info.getNumId()), info.getNickname().toStringUtf8());
            }
            MyApplication.getInstance().setGroupInfoBeanList(tmpInfoList);
            headsMap.putAll(tmpHeadsMap);
            nickNameMap.putAll(tmpNickNameMap);
            mAdapter.upateHeadData(headsMap, nickNameMap);
            DiskCache.getInstance(this).put(roomId, tmpInfoList);
        }
    }

    @Override
    public void onLoadedGroupMembersFailed() {

    }


    @Override
    public void onCreatedGroupSuccess(String roomId, long time) {

    }

    @Override
    public void onDissolveGroupSuccess() {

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
    public void onEditGroupNameSuccess(int req, String targetName) {

    }

    @Override
    public void onTicketSuccess() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onNonEmojiKeyPressed(int keyCode) {

    }

    @Override
    public void onEmojiAdded(@NotNull Emoji emoji) {

    }

    @Override
    public void onReactionTouched(@NotNull String emoji_, @NotNull String pos) {

    }

    @Override
    public void onReactionAdded(@NotNull String emoji_, @NotNull Emoji pos) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful picker result; every other request goes to super. Each
        // selected file that still exists is uploaded and sent like a camera photo, one message
        // per file. Upload errors are ignored.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK) {
            if (!NetworkUtil.isNetWorkAvailable(MyApplication.getInstance())) {
                ToastUtil.show("网络已断开");
                return;
            }
            // A successful picker result is expected to hold a selected-photos list; a null list
            // would throw in the loop below.
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

            for (String str : photos) {
                File file = new File(str);
                Log.i("image", "item:   " + file.getAbsolutePath());
                if (file.exists()) {

                    OSSHelper.upLoadFile(ImageUtils.bitmapToString(str), str, new UploadListener() {
                        @Override
                        public void onComplete(String url) {

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("image", url);
                            jsonObject.addProperty("uniqueMsgID",
                                    new StringBuffer().append(UserSp.getInstance().getOwnerUser().getId())
                                            .append("_").append(System.currentTimeMillis()).toString());
                            if (roomType.equalsIgnoreCase("p")) {
                                presenter.sendGroupMsg(roomId, "", jsonObject.toString());
                            } else if (roomType.equalsIgnoreCase("d")) {

                                presenter.sendMsgDirct(targetAreaId, targetNumId, "", jsonObject.toString());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {

                        }
                    });
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
