/*
 * Keeps an instant-messaging session running in a service whose worker thread loops until
 * destroyed. Each pass sends a heartbeat once the link is up, sends one queued outgoing message,
 * or ticks a native network object and relaunches the connection when that tick returns 0 after
 * login. Main-thread EventBus handlers feed the loop and drive two serialised pulls. Message pages
 * are fetched per group id from the reqGroupIDList queue, one id at a time under
 * isHandlingSpecial. Group details are fetched from the requestGroupInfo queue under
 * isRequestGroupInfoing. Each pulled message goes through normalDetailInfo and then
 * detailMessageInfo, which update chat rooms, notifications and the local database. Dependency
 * injection happens lazily, at the first server callback that needs the database.
 */
package com.renvanex.aq.mobilecenter.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import chat.rocket.android.cache.DiskCache;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.db.entity.FriendApplyEntity;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.db.entity.UserEntity;
import chat.rocket.android.event.AddNewMember;
import chat.rocket.android.event.AwardEvent;
import chat.rocket.android.event.ChangeGroupName;
import chat.rocket.android.event.ChangeRecallEvent;
import chat.rocket.android.event.CloseCallbackEvent;
import chat.rocket.android.event.ConnectEvent;
import chat.rocket.android.event.IMLoginSucceedEvent;
import chat.rocket.android.event.LoadIMListEvent;
import chat.rocket.android.event.MsgEvent;
import chat.rocket.android.event.RequestGroupInfoEvent;
import chat.rocket.android.event.SendEvent;
import chat.rocket.android.event.SpecialMsgEvent;
import chat.rocket.android.event.TicketFaildEvent;
import chat.rocket.android.util.RxTimer;
import chat.rocket.common.model.User;

import cn.jiguang.imui.commons.models.IMessage;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.entity.event.NumberEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.NetworkUtil;
import com.renvanex.aq.mobilecenter.utils.NotificationUtils;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.melnotro.jni.NetworkJni;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.laucher.Laucher;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoNotifyStatus;
import com.melnotro.protobuf.ProtoReqGetFriendApplyList;
import com.melnotro.protobuf.ProtoReqGetIMMsgList;
import com.melnotro.protobuf.ProtoReqGroupInfos;
import com.melnotro.protobuf.ProtoReqJoin;
import com.melnotro.protobuf.ProtoReqLeave;
import com.melnotro.protobuf.ProtoReqUserDetails;
import com.melnotro.protobuf_award.AwardProtobufInfo;

import dagger.android.AndroidInjection;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle order matters here. onCreate goes foreground, registers for events and builds the
 * notify and leave handlers. onHandleIntent then blocks the worker thread in the network loop.
 * onDestroy stops that loop and unregisters.
 */
public class MyIntentService extends IntentService {

    /**
     * Created at the end of onCreate, before any intent is handled, so the worker loop can call
     * tick on it without a null check.
     */
    NetworkJni networkTest;
    /**
     * Set by IMLoginSucceedEvent and not cleared in this class. Until it is set, a zero tick
     * result does not relaunch the connection.
     */
    boolean isCountStart = false;
    /**
     * Used only for the three-second delayed relaunch after a CloseCallbackEvent.
     */
    RxTimer rxTimer = new RxTimer();

    /**
     * onHandleIntent acts only on intents carrying this action, and start is the only place in
     * this class that sets it.
     */
    private static final String ACTION_INIT = "com.renvanex.aq.mobilecenter.service.action.INIT";

    /**
     * Filled by AndroidInjection.inject, which runs at the first callback that checks isInject.
     * Code reached before that point would see null here.
     */
    @Inject
    IMDataBase imDataBase;

    /**
     * FIFO of group ids whose message lists still need pulling; 0 stands for the one-to-one
     * message stream. Entries are appended without a duplicate check, so the same id can be pulled
     * more than once.
     */
    List<Long> reqGroupIDList = new ArrayList<>();
    /**
     * One-shot gate that makes postFirstNumShow post NumberEvent at most once per service
     * instance.
     */
    boolean isFirestCountShow = true;

    /**
     * FIFO of group ids waiting for a group-info request. detailMessageInfo skips ids already
     * queued, but an id can be queued again after it has been removed.
     */
    List<Long> requestGroupInfo = new ArrayList<>();
    /**
     * Loop condition for initNetWork; onDestroy clears it so the worker thread leaves the loop on
     * its next pass.
     */
    boolean isrun = true;
    /**
     * True while one group-info request is waiting for its reply. The RequestGroupInfoEvent
     * handler starts no other request until the callback clears it.
     */
    boolean isRequestGroupInfoing = false;

    /**
     * Written by the main-thread SendEvent handler and drained by the worker loop. The
     * copy-on-write list lets both threads touch it without extra locking.
     */
    private List<SendEvent> sendEventList = new CopyOnWriteArrayList<>(new ArrayList<>());
    /**
     * Set by ConnectEvent; the worker loop sends heartbeats only after this turns true.
     */
    boolean isConnect = false;
    /**
     * Guards the lazy AndroidInjection.inject so that it runs once, whichever callback arrives
     * first.
     */
    boolean isInject;
    /**
     * Time of the last heartbeat in milliseconds. ConnectEvent resets it, so the first heartbeat
     * comes about 40 seconds after connecting rather than at once.
     */
    long lasttime = 0;

    /**
     * Set by LoadIMListEvent and read in onCreate to decide whether to seed the pull queue there.
     */
    boolean isLogin;

    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * Entry point for callers. It always sends ACTION_INIT, which is the intent that starts the
     * worker loop.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, MyIntentService.class);

        intent.setAction(ACTION_INIT);
        // From Android 8.0 a service started with startForegroundService must call startForeground
        // soon after, which onCreate does under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android版本大于8.0 使用前台service

            context.startForegroundService(intent);

        } else {
            // Android版本低于8.0 使用普通 service 方式启动服务
            context.startService(intent);


        }
    }


    /**
     * Runs on the main thread before onHandleIntent. The objects built here must exist before the
     * worker loop starts using the connection.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //创建通知渠道
        NotificationManager notificationManager =
                (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel id must equal the one given to Notification.Builder below, or the
            // foreground notification has no channel on 8.0 and later.
            NotificationChannel channel = new NotificationChannel("renvanexIm", "xingheImInfo", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "renvanexIm").build();
            // startForeground needs a nonzero notification id and a notification on an existing
            // channel. This satisfies the startForegroundService call made in start.
            startForeground(1, notification);
        }

        // Registering before the protocol handlers are built means events posted from their
        // callbacks, such as SpecialMsgEvent, reach this instance. Sticky ConnectEvent and
        // CloseCallbackEvent are also delivered now if they were posted earlier.
        EventBusUtil.register(this);

        // The leave handler takes the shared Connection and a callback that decodes the leave
        // reply from the native stream handle.
        ProtoReqLeave leave = new ProtoReqLeave(Connection.getInstance(), new MessageCallBackInterface() {
            @Override
            public void MessageCallback(int processid, int appid, int msgid, long os) {
                try {
                    OStreamJni oStreamJni = new OStreamJni(os);
                    ImCli.RespLeave respLeave = ImCli.RespLeave.parseFrom(oStreamJni.ReadData());
                    ImCli.RespLeave.Flag flag = respLeave.getFlag();
                    int errorCode = respLeave.getErrorCode();
                    int askid = respLeave.getAskid();
                    // Only a flag number of 0 sends a new join request, using the configured app
                    // id and a fresh ask id. Any other flag is only logged.
                    if (flag.getNumber() == 0) {
                        ProtoReqJoin reqJoin = new ProtoReqJoin(Connection.getInstance());
                        reqJoin.ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }
                    Log.d("RespLeave ", "RespLeave *********:\n" +
                            "flag:" + flag.name()
                            + "\n" +
                            "errorCode:" + errorCode
                            + "\n" +
                            "askId：" + askid
                            + "\n"
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Handles server status pushes. Type 0 re-fetches friend applications, type 1 records a
        // new friendship locally, and type 2 queues a message pull. Other types are only logged.
        ProtoNotifyStatus protoNotifyStatus = new ProtoNotifyStatus(Connection.getInstance(), (processid, appid, msgid, os) -> {
            // Injection happens before the switch because all three handled types reach
            // imDataBase.
            if (!isInject) {
                AndroidInjection.inject(MyIntentService.this);
                isInject = true;
            }

            try {
                OStreamJni oStreamJni = new OStreamJni(os);
                ImCli.NotifyStatus notifyStatus = ImCli.NotifyStatus.parseFrom(oStreamJni.ReadData());
                ImCli.NotifyStatus.Type flag = notifyStatus.getType();
                switch (flag.getNumber()) {
                    case 0:
                        handleApplyMsg();
                        break;
                    case 1:
                        handleFriendApprove(notifyStatus.getAreaid(), notifyStatus.getNumid(), notifyStatus.getNickname().toStringUtf8());
                        break;

                    case 2:

                        // A nonzero special group id is queued and also added to the persisted
                        // specialIds set, so later sessions pull it as well. A zero id queues the
                        // one-to-one stream instead. For example, a push with group 42 appends 42
                        // to reqGroupIDList and to specialIds, and the posted SpecialMsgEvent
                        // starts a pull if none is running.
                        if (notifyStatus.getSpecialGroupid() != 0L) {
                            reqGroupIDList.add(notifyStatus.getSpecialGroupid());
                            // DiskCache returns null when nothing is stored under the key, so a
                            // fresh set is made before the first id is added.
                            Set<Long> specialIds = (Set<Long>) DiskCache.getInstance(MyIntentService.this).get("specialIds");
                            if (specialIds == null) {
                                specialIds = new HashSet<>();
                            }
                            specialIds.add(notifyStatus.getSpecialGroupid());
                            DiskCache.getInstance(MyIntentService.this).put("specialIds", specialIds);
                        } else {
                            reqGroupIDList.add(0L);
                        }
                        // Posting is harmless while a pull is already running, because the
                        // SpecialMsgEvent handler starts one only when isHandlingSpecial is false.
                        EventBusUtil.postEvent(new SpecialMsgEvent());

                        break;
                }
                // Any parse failure is caught below, so a malformed push is logged and dropped
                // without stopping the service.
                Log.d("NotifyStatus ", "NotifyStatus *********:" + "\n" +
                        "type:" + flag.name() + "\n" +
                        notifyStatus.getAreaid() + "   " + notifyStatus.getNumid() + "    " + notifyStatus.getNickname().toStringUtf8() + "   " + notifyStatus.getCursor() + "   " + notifyStatus.getSpecialGroupid()

                );

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // Seeds the pull queue the same way the LoadIMListEvent handler does, but only when an app
        // id is configured and isLogin is already true.
        if (Config.getInstance().appid != 0 && isLogin) {

            reqGroupIDList.clear();
            // The one-to-one stream always comes first, so it is pulled before any special group.
            reqGroupIDList.add(0L);//的cur单聊

            Set<Long> specialIds = (Set<Long>) DiskCache.getInstance(MyIntentService.this).get("specialIds");
            if (specialIds != null) {
                if (specialIds.size() > 0) {
                    reqGroupIDList.addAll(specialIds);
                }
            }
            // Starts the chain of pulls; each finished group posts SpecialMsgEvent again to take
            // the next queued id.
            EventBusUtil.postEvent(new SpecialMsgEvent());

            requestFriendApplyInfo();
        }

        // Created last. onHandleIntent, which calls tick on it, runs only after onCreate has
        // returned.
        networkTest = new NetworkJni();


    }

    /**
     * Records a new friendship without a server round trip. It inserts the fixed greeting text as
     * a message and a direct chat room, both keyed by the user id built from area and number ids.
     */
    private void handleFriendApprove(int areaid, int numid, String nickname) {
        if (!isInject) {
            AndroidInjection.inject(MyIntentService.this);
            isInject = true;
        }
        User ownerUser = UserSp.getInstance().getOwnerUser();
        // The creation time is the device clock, so the greeting sorts by when the push arrived.
        MessageInfo messageInfo = new MessageInfo(IDUtils.getUserIdByAreaAndNum(areaid, numid), "我们已经是好友了，快来打个招呼吧", "", 1, IDUtils.getUserIdByAreaAndNum(areaid, numid), System.currentTimeMillis(), IMessage.MessageStatus.SEND_SUCCEED.ordinal());
        // The insert runs on the io scheduler. The empty observer ignores both the row id and any
        // error, so a failed insert is silent.
        imDataBase.messageInfoDao().insertMessageRx(messageInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // The room id equals the friend's user id, the same key that normalDetailInfo uses for
        // one-to-one messages, so later messages update this room.
        ChatRoom chatRoom = new ChatRoom(IDUtils.getUserIdByAreaAndNum(areaid, numid), nickname, "d", ownerUser.getId(), System.currentTimeMillis(), nickname, "我们已经是好友了，快来打个招呼吧", IDUtils.getUserIdByAreaAndNum(areaid, numid), 1L, 1);
        imDataBase.chatRoomDao().insertChatRoomRx(chatRoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Injects first because the friend-application reply writes to imDataBase.
     */
    private void handleApplyMsg() {
        if (!isInject) {
            AndroidInjection.inject(MyIntentService.this);
            isInject = true;
        }
        requestFriendApplyInfo();
    }


    /**
     * Pulls one page of messages for a group id, starting after the stored cursor. Pages keep
     * coming while the reply has messages and eof is set. An empty final page, or a failure flag,
     * releases isHandlingSpecial and moves on to the next queued id.
     */
    private void requestSpecialGroupMsg(long groupID) {
        ProtoReqGetIMMsgList protoReqGetIMMsgList = new ProtoReqGetIMMsgList(Connection.getInstance(), (processId, appid, msgId, oStreamImpl) -> {
            if (!isInject) {
                AndroidInjection.inject(MyIntentService.this);
                isInject = true;
            }

            try {
                ImCli.RespGetIMMsgList respGetIMMsgList = ImCli.RespGetIMMsgList.parseFrom(new OStreamJni(oStreamImpl).ReadData());
                ImCli.RespGetIMMsgList.Flag flag = respGetIMMsgList.getFlag();
                int askId = respGetIMMsgList.getAskid();
                boolean eof = respGetIMMsgList.getEof();
                List<ImCli.IMMsgInfo> imMsgList = respGetIMMsgList.getImMsgListList();
                int errorCode = respGetIMMsgList.getErrorCode();
                // A flag number of 0 is the only case that stores messages. Any other flag ends
                // this group's pull.
                if (flag.getNumber() == 0) {
                    if (imMsgList.size() > 0) {
                        for (ImCli.IMMsgInfo imMsgInfo : imMsgList) {
                            // The cursor only moves forward. With a stored cursor of 10 and a page
                            // holding cursors 11 and 12, it becomes 12 after the loop, and the
                            // next request starts from there.
                            Long groupCursor = MyApplication.getInstance().getCursorMap().get(groupID);
                            if (groupCursor!=null && groupCursor<imMsgInfo.getCursor()) {
                                // 保存Cursor
                                MyApplication.getInstance().getCursorMap().put(groupID,imMsgInfo.getCursor());
                            }

                            // An exception thrown while handling one message jumps to the catch
                            // below and skips the rest of the page.
                            normalDetailInfo(imMsgInfo);
                        }
                        if (eof) {
                            // Requests again for the same group from the advanced cursor.
                            // isHandlingSpecial stays true across the pages.
                            requestSpecialGroupMsg(groupID);
                        }
                    } else {
                        // The queue goes on to the next id. When it is empty, the one-time
                        // NumberEvent is posted.
                        if (eof && imMsgList.size() == 0) {
                            isHandlingSpecial = false;
                            if (reqGroupIDList.size() > 0) {
                                EventBusUtil.postEvent(new SpecialMsgEvent());
                            }else{
                                postFirstNumShow();
                            }
                        }
                    }


                } else {
                    // kPlayerNotFound gets a new join request; the queue still moves on to the
                    // next id.
                    if (flag == ImCli.RespGetIMMsgList.Flag.kPlayerNotFound) {
                        ProtoReqJoin protoReqJoin = new ProtoReqJoin(Connection.getInstance());
                        protoReqJoin.ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }
                    isHandlingSpecial = false;

                    if (reqGroupIDList.size() > 0) {
                        EventBusUtil.postEvent(new SpecialMsgEvent());
                    }

                }
                Log.d("RespGetIMMsgList ", "RespGetIMMsgList *********:" + "\n" +
                        "flag:" + flag.name() + "\n" +
                        "askId：" + askId + "\n" +
                        "eof:" + eof + "\n" +
                        "imMsgList:" + imMsgList.toString()
                        + "\n" +
                        "errorCode:" + errorCode
                        + "\n"
                );


            } catch (Exception e) {
                e.printStackTrace();
            }


        });

        // A group seen for the first time starts at cursor 0, and that 0 is stored, so the
        // callback's cursor update always finds an entry.
        Long groupCursor = MyApplication.getInstance().getCursorMap().get(groupID);
        if (groupCursor == null) {
            groupCursor = 0L;
            MyApplication.getInstance().getCursorMap().put(groupID, groupCursor);
        }
        protoReqGetIMMsgList.reqGetIMMsgList(groupCursor, groupID, Ask.getAskId());
    }

    /**
     * True when the logged-in user sent the message and its type value is not 19.
     * detailMessageInfo then skips the message insert, after it has already updated the room.
     */
    private boolean isShowMyMsg(ImCli.IMMsgInfo imMsgInfo) {
        return IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()).equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId()) && imMsgInfo.getTypeValue() != 19;
    }

    /**
     * Turns a server message into a MessageInfo. Its room id is the sender's user id for
     * one-to-one messages, or the group id as text. It then applies recall, special-group and
     * leave side effects and hands the result to detailMessageInfo for the type values it handles.
     */
    private void normalDetailInfo(ImCli.IMMsgInfo imMsgInfo) {
        long groupid = imMsgInfo.getFromGroupid();


        // The server time is multiplied by 1000 before being stored as the creation time; an
        // insert time of 5 becomes 5000.
        MessageInfo messageInfo = new MessageInfo(groupid == 0 ? IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()) : groupid + "", imMsgInfo.getMsg().toStringUtf8(), imMsgInfo.getMsgExt().toStringUtf8(), IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()), imMsgInfo.getInsertTime() * 1000L, 1);

        // msg_type starts as 1 for plain text or 2 for extension-only content. Recall, the system
        // types and type value 19 override it below.
        if (!TextUtils.isEmpty(messageInfo.message)) {
            messageInfo.setMsg_type(1);
        } else if (!TextUtils.isEmpty(messageInfo.message_etr)) {
            messageInfo.setMsg_type(2);
        }
        JsonObject jsonObject = null;
        // This check keeps malformed extension text from throwing. Valid JSON that is not an
        // object leaves jsonObject null.
        if (isJSONValid3(imMsgInfo.getMsgExt().toStringUtf8())) {
            jsonObject = parseJsonObject(imMsgInfo.getMsgExt().toStringUtf8());
        }
        StringBuffer sb = new StringBuffer();
        if (jsonObject != null) {
            if (jsonObject.get("uniqueMsgID") != null) {

                // Appending a JsonElement writes its JSON form, quotes included, so the quotes are
                // stripped; a value "abc" is stored as abc. The buffer is new, so nothing else is
                // prepended.
                messageInfo.servermsgid = sb.append(jsonObject.get("uniqueMsgID")).toString().replace("\"", "");
            }

            if (jsonObject.get("cancelmsg") != null) {
                // This update runs on the calling thread, not through Rx. The event lets open
                // screens mark the recalled message by its id.
                imDataBase.messageInfoDao().updateMsgRecall(jsonObject.get("cancelmsg").getAsString().replace("\"", ""));
                EventBusUtil.postEvent(new ChangeRecallEvent(jsonObject.get("cancelmsg").getAsString().replace("\"", "")));
                messageInfo.message = "撤回了一条消息";
                messageInfo.setMsg_type(3);
            }
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Caps the time at the device clock, so a server time ahead of the phone never sorts the
        // message into the future.
        if (messageInfo.createTime > currentTimeMillis) {
            messageInfo.createTime = currentTimeMillis;
        }

        if (imMsgInfo.getTypeValue() == 19) {
            messageInfo.setMsg_type(4);
        }
        if (jsonObject != null) {
            // A true special flag on type value 4 persists the group in specialIds and queues a
            // pull for it. getAsBoolean throws on a non-boolean value, and the caller's catch
            // absorbs that.
            if (jsonObject.get("special") != null && imMsgInfo.getTypeValue() == 4) {
                if (jsonObject.get("special").getAsBoolean()) {

                    Set<Long> specialInfo = (Set<Long>) DiskCache.getInstance(this).get("specialIds");
                    if (specialInfo == null) {
                        specialInfo = new HashSet<>();
                    }
                    specialInfo.add(groupid);
                    DiskCache.getInstance(this).put("specialIds", specialInfo);

                    reqGroupIDList.add(groupid);
                    EventBusUtil.postEvent(new SpecialMsgEvent());
                }
            }
        }
        // When the logged-in user is the sender of type value 2 or 6, the group is dropped from
        // the persisted special set and its preference entry keyed by the group id is reset to 0.
        // Nothing changes if no set is stored.
        if (imMsgInfo.getTypeValue() == 2 || imMsgInfo.getTypeValue() == 6) {
            if (IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()).equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) {

                Set<Long> specialInfo = (Set<Long>) DiskCache.getInstance(this).get("specialIds");
                if (specialInfo != null) {
                    specialInfo.remove(groupid);
                    DiskCache.getInstance(this).put("specialIds", specialInfo);
                    PreferenceUtil.putLong(MyApplication.getInstance().getApplicationContext(), groupid + "", 0);
                }
            }
        }

        // Type values not listed here fall through the switch. They are neither stored nor
        // notified, though the side effects above have already run.
        switch (imMsgInfo.getTypeValue()) {
            case 2:
            case 4:
            case 5:
            case 6:
                messageInfo.setMsg_type(3);
                Log.i("123", "msg                 " + messageInfo.toString());
                detailMessageInfo(messageInfo, groupid, "", imMsgInfo);
                break;

            case 11:

                messageInfo.setMessage("修改了群名: ");
                // The (int) cast keeps only the low 32 bits of the group id.
                EventBusUtil.postEvent(new ChangeGroupName(imMsgInfo.getMsg().toStringUtf8(), (int) groupid));
                // Group names are stored in the user table under the group id, which is where
                // detailMessageInfo looks up group titles.
                UserEntity userEntity = new UserEntity(groupid + "", imMsgInfo.getMsg().toStringUtf8());
                imDataBase.userInfoDao().insertUser(userEntity);
                messageInfo.setMsg_type(3);
                Log.i("123", "msg                 " + messageInfo.toString());


                detailMessageInfo(messageInfo, groupid, "", imMsgInfo);


                break;
            case 0:
            case 3:

                detailMessageInfo(messageInfo, groupid, "", imMsgInfo);

                break;
            case 19:
                detailMessageInfo(messageInfo, groupid, "", imMsgInfo);
                break;
        }




    }


    /**
     * The text as a JSON object, or null where it is not one.
     */
    private static JsonObject parseJsonObject(String text) {
        try {
            return new Gson().fromJson(text, JsonObject.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns true whenever Gson parses the text as any JSON value without throwing, and false on
     * a parse error. A new Gson is built on each call.
     */
    public static final boolean isJSONValid3(String test) {
        try {
            Gson gson = new Gson();
            Object oo = gson.fromJson(test, Object.class);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The first call posts NumberEvent and flips the gate, so later calls do nothing.
     */
    private void postFirstNumShow() {
        if(isFirestCountShow){
            isFirestCountShow = false;

            Log.i("firCount","postEvent");
            EventBusUtil.postEvent(new NumberEvent());
        }
    }

    /**
     * Picks the display names, updates or creates the chat room, queues a group-info or
     * user-detail fetch when a name is missing, shows a notification, and finally inserts the
     * message. nikeName is the fallback sender name; every call in this class passes an empty
     * string.
     */
    private void detailMessageInfo(MessageInfo messageInfo, long groupid, String nikeName, ImCli.IMMsgInfo imMsgInfo) {

        String msg;
        String title;

        // A known sender supplies both msg, the sender name, and the default title. Otherwise msg
        // is the fallback name and title is empty.
        UserEntity userEntity = imDataBase.userInfoDao().loadUserEntityByUid(IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()));
        if (userEntity != null) {
            msg = userEntity.nickName;
            title = userEntity.nickName;
        } else {
            msg = nikeName;
            title = "";
        }

        // For group messages the title becomes the group's stored name, or empty if it is unknown,
        // which later triggers a group-info request.
        if (groupid != 0) {
            userEntity = imDataBase.userInfoDao().loadUserEntityByUid(groupid + "");
            if (userEntity != null) {
                title = userEntity.nickName;
            } else {
                title = "";
            }
        }

        int isAtMe = 0;
        JsonObject jsonObject = parseJsonObject(imMsgInfo.getMsgExt().toStringUtf8());
        if (jsonObject != null) {
            if (jsonObject.get("at") != null) {
                // This is a substring test: an at value containing the owner id anywhere, or the
                // text all, sets the flag.
                if (jsonObject.get("at").getAsString().contains(UserSp.getInstance().getOwnerUser().getId()) || jsonObject.get("at").getAsString().contains("all")) {
                    isAtMe = 1;
                }
            }
        }
        if (TextUtils.isEmpty(messageInfo.message)) {
            if (TextUtils.isEmpty(messageInfo.message_etr)) {
                // Four spaces stand in when both text and extension are empty, so the room summary
                // is never blank.
                messageInfo.message = "    ";
            }

        }
        int ret = 0;
        String tMessage = "";
        // After the placeholder step, message is empty only when the extension text is not, so
        // tMessage holds whichever is present.
        if (TextUtils.isEmpty(messageInfo.message)) {
            tMessage = messageInfo.message_etr;
        } else {
            tMessage = messageInfo.message;

        }
        if(messageInfo.msg_type== 4){
            tMessage="[星河红包]";
        }
        // Only an at-message uses the update that also sets the at flag; other messages go through
        // the update that leaves it alone.
        if (isAtMe == 1) {
            ret = imDataBase.chatRoomDao().updateReceviced(messageInfo.roomId, msg, tMessage, messageInfo.createTime, messageInfo.msg_type, title, IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()), isAtMe);
        } else {
            ret = imDataBase.chatRoomDao().updateRecevicedWithoutChoosed(messageInfo.roomId, msg, tMessage, messageInfo.createTime, messageInfo.msg_type, title, IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()));
        }

        // A result of 0 is taken to mean that no room matched the room id, so a new room is
        // inserted. Its type string and name depend on whether the message is one-to-one or from a
        // group.
        if (ret == 0) {
            User ownerUser = UserSp.getInstance().getOwnerUser();
            ChatRoom chatRoom = new ChatRoom(messageInfo.roomId, groupid == 0 ? msg : title, groupid == 0 ? "d" : "p", ownerUser.getId(), messageInfo.createTime, tMessage, msg, IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()), 1L, messageInfo.msg_type, isAtMe);
            imDataBase.chatRoomDao().insertChatRoomRx(chatRoom)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Long aLong) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

        //群名为空 或者自己加入群
        if (groupid != 0) {
            // && binds tighter than ||. The request fires when the title is empty, or when the
            // logged-in user sent a type value 4 message.
            if (TextUtils.isEmpty(title) || (imMsgInfo.getTypeValue() == 4) && (IDUtils.getUserIdByAreaAndNum(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid()).equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId()))) {
                // The contains check keeps a group from being queued twice while it waits, and the
                // event starts the request if none is in flight.
                if (!requestGroupInfo.contains(groupid)) {
                    requestGroupInfo.add(groupid);
                    EventBusUtil.postEvent(new RequestGroupInfoEvent());
                }
            }
        }

        // An unknown sender name sends a user-detail request instead of a notification. That reply
        // later fills in the room names.
        if (TextUtils.isEmpty(msg)) {
            requestUserDetail(imMsgInfo.getFromAreaid(), imMsgInfo.getFromNumid());
        } else {
            if (TextUtils.isEmpty(title)) {
                NotificationUtils.showNotification(this, msg, messageInfo.msg_type==4?"[星河红包]":messageInfo.message, messageInfo.roomId);
            } else {
                NotificationUtils.showNotification(this, msg, messageInfo, title, messageInfo.roomId);
            }
        }

        // The logged-in user's own messages stop here, after the room and notification steps, so
        // they are never inserted from a pull.
        if (isShowMyMsg(imMsgInfo)) {
            return;
        }
        imDataBase.messageInfoDao().insertMessageRx(messageInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // MsgEvent is posted only after the insert succeeds, on the main thread,
                        // so listeners that reload will see the new row.
                        EventBus.getDefault().post(new MsgEvent());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Fetches one user's profile. The reply stores the nickname, renames the rooms that show this
     * user as title or last sender, and posts AddNewMember. All three database writes run
     * synchronously inside the callback.
     */
    private void requestUserDetail(int areaid, int numid) {
        ProtoReqUserDetails protoReqUserDetails = new ProtoReqUserDetails(Connection.getInstance(), (processid, appid, msgid, os) -> {

            try {
                OStreamJni oStreamJni = new OStreamJni(os);
                ImCli.RespUserDetails respUserDetails = ImCli.RespUserDetails.parseFrom(oStreamJni.ReadData());
                ImCli.RespUserDetails.Flag flag = respUserDetails.getFlag();
                int areaId = respUserDetails.getAreaid();
                int numId = respUserDetails.getNumid();
                ByteString nickName = respUserDetails.getNickname();
                int sex = respUserDetails.getSex();
                ByteString head = respUserDetails.getHead();
                int askId = respUserDetails.getAskid();
                UserEntity userEntity = new UserEntity(IDUtils.getUserIdByAreaAndNum(respUserDetails.getAreaid(), respUserDetails.getNumid()), respUserDetails.getNickname().toStringUtf8());
                imDataBase.userInfoDao().insertUser(userEntity);
                Log.i("updateChatroom", userEntity.nickName);
                imDataBase.chatRoomDao().updateRoomLastMsgNameByUserId(userEntity.uid, userEntity.nickName);
                imDataBase.chatRoomDao().updateRoomTitleName(userEntity.uid, userEntity.nickName);
                EventBusUtil.postEvent(new AddNewMember(userEntity.uid, userEntity.nickName));
                Log.d("RespUserDetails ", "RespUserDetails *********:\n" + "flag:" + flag.name() + "\nRespUserDetails："
                        + areaId + "\nnumid：" + numId + "\nnickname：" + nickName.toStringUtf8() + "\nsex：" + sex + "\nhead：" + head.toStringUtf8() + "\naskId：" + askId + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        protoReqUserDetails.ReqUserDetails(areaid, numid, Ask.getAskId());

    }

    /**
     * Fetches one group's details. The reply names the room, stores the name in the user table
     * and, for a special group, persists and queues it. It then clears isRequestGroupInfoing and
     * posts RequestGroupInfoEvent to take the next queued id.
     */
    private void requestGetGroupInfo(Long request) {
        ProtoReqGroupInfos protoReqGroupInfos = new ProtoReqGroupInfos(Connection.getInstance(), (processId, appid, msgId, oStreamImpl) -> {
            try {
                ImCli.RespGroupInfos respGroupInfos = ImCli.RespGroupInfos.parseFrom(new OStreamJni(oStreamImpl).ReadData());
                ImCli.RespGroupInfos.Flag flag = respGroupInfos.getFlag();
                int askId = respGroupInfos.getAskid();
                boolean eof = respGroupInfos.getEof();
                if (flag.getNumber() == 0) {

                    List<ImCli.RespGroupInfos.GroupInfo> groupInfos = respGroupInfos.getGroupInfosList();
                    // Only the first entry of the reply is used.
                    ImCli.RespGroupInfos.GroupInfo groupInfo = groupInfos.get(0);
                    imDataBase.chatRoomDao().updateRoomTitleName(groupInfo.getGroupid() + "", groupInfo.getGroupname().toStringUtf8());
                    UserEntity userEntity = new UserEntity(groupInfo.getGroupid() + "", groupInfo.getGroupname().toStringUtf8());
                    imDataBase.userInfoDao().insertUser(userEntity);
                    if (groupInfo.getSpecial()) {
                        Set<Long> specialInfo = (Set<Long>) DiskCache.getInstance(this).get("specialIds");
                        if (specialInfo == null) {
                            specialInfo = new HashSet<>();
                        }
                        specialInfo.add(groupInfo.getGroupid());
                        DiskCache.getInstance(this).put("specialIds", specialInfo);
                        reqGroupIDList.add(groupInfo.getGroupid());
                        EventBusUtil.postEvent(new SpecialMsgEvent());
                    }
                    isRequestGroupInfoing = false;
                    EventBusUtil.postEvent(new RequestGroupInfoEvent());
                    Log.d("RespGroupInfos ", "RespGroupInfos *********:\n" + "flag:" + flag.name() + "\naskId：" + askId + "\neof:" + eof + "\ngroupInfos:" + groupInfos.toString() + "\n");
                } else {
                    // On failure the flag is still cleared and the queue moves on, so one bad
                    // group does not block the rest.
                    if (flag == ImCli.RespGroupInfos.Flag.kPlayerNotFound) {
                        ProtoReqJoin protoReqJoin = new ProtoReqJoin(Connection.getInstance());
                        protoReqJoin.ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }
                    isRequestGroupInfoing = false;
                    EventBusUtil.postEvent(new RequestGroupInfoEvent());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        });
        protoReqGroupInfos.ReqGroupInfos(Ask.getAskId(), request, true);


    }


    /**
     * Runs on the IntentService worker thread. Because initNetWork loops until isrun is false, any
     * intents that arrive later wait behind it.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            if (ACTION_INIT.equals(intent.getAction())) {
                initNetWork();
            }
        }
    }

    /**
     * Each pass checks the heartbeat first. It then sends one queued message and pauses 5 ms, or,
     * when nothing is queued, ticks the native object. While the send queue has entries, tick is
     * not called.
     */
    private void initNetWork() {
        while (isrun) {
            // 连接后每40秒发送一次心跳
            if (isConnect) {
                long thistime = System.currentTimeMillis();
                // Heartbeats go out only when more than 40000 ms have passed. With lasttime 1000,
                // the first one is sent once the clock passes 41000.
                if (thistime - lasttime > 40 * 1000) {
                    Log.i("ConnectHeart", "thistime:" + thistime + "...........lasttime:" + lasttime + "       ThreadID" + Thread.currentThread().getId());
                    lasttime = thistime;
                    Connection.getInstance().heartbeat();
                }
            }

            if (sendEventList.size() > 0) {
                Log.i("threadName", Thread.currentThread().getId() + "");
                Log.i("tread", "send" + sendEventList.size());


                SendEvent sendEvent = sendEventList.remove(0);
                Connection.getInstance().sendMessageDataThread(sendEvent.getProcessid(), sendEvent.getAppid(), sendEvent.getMsgid(), sendEvent.getData());
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // The tick runs with a step of 0.02. A result of 0 after login relaunches the
                // connection, but only when a network is available, and then waits 300 ms.
                // Otherwise the loop waits 100 ms.
                int ticketCount = networkTest.tick(0.02f);
                Log.i("ticketCount", ticketCount + "    ");
                if (ticketCount == 0 && isCountStart) {
                    Log.i("ticketCount", ticketCount + "    " + "---->");

                    if (NetworkUtil.isNetWorkAvailable(MyApplication.getInstance())) {
                        Log.e("logintime", System.currentTimeMillis() + "---->ticketCount");
                        Laucher.getInstance().start(Config.getInstance(), 30005);
                    }
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Takes the next queued group id only when no request is in flight. Extra events posted while
     * one is running do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(RequestGroupInfoEvent ev) {
        if (!isRequestGroupInfoing) {
            if (requestGroupInfo.size() > 0) {
                isRequestGroupInfoing = true;
                requestGetGroupInfo(requestGroupInfo.remove(0));
            }
        }
    }

    /**
     * Only queues the message. The worker loop sends it, so the send leaves the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(SendEvent ev) {
        sendEventList.add(ev);
    }

    /**
     * Sends the device details only when a department is stored and the event is a join. The JSON
     * text is encoded with the platform default charset, which is UTF-8 on Android.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(AwardEvent event) {
        AwardProtobufInfo awardProtobufInfo = new AwardProtobufInfo(Connection.getInstance());
        if (!TextUtils.isEmpty(UserSp.getInstance().getDepartment())) {
            if (event.isJoin()) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("os", Build.BRAND);
                jsonObject.addProperty("osversion", Build.VERSION.RELEASE);
                jsonObject.addProperty("appversion", CommonUtil.getVersionName());
                jsonObject.addProperty("department", UserSp.getInstance().getDepartment());
                awardProtobufInfo.sendAwardInfo(ByteString.copyFrom(jsonObject.toString().getBytes()));
            }

        }
    }

    /**
     * Sticky, so a connection made before this service registered still starts the heartbeat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(ConnectEvent ev) {
        lasttime = System.currentTimeMillis();
        isConnect = true;
    }

    /**
     * A new session resets the pull queue to the one-to-one stream plus every persisted special
     * group, dropping ids queued before. It then starts the pulls and fetches friend applications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(LoadIMListEvent ev) {
        isLogin = true;
        // A pull that was in flight when the connection died never gets its reply; the new
        // session starts the pulls afresh.
        isHandlingSpecial = false;
        reqGroupIDList.clear();
        reqGroupIDList.add(0L);//的cur单聊

        Set<Long> specialIds = (Set<Long>) DiskCache.getInstance(MyIntentService.this).get("specialIds");
        if (specialIds != null) {
            if (specialIds.size() > 0) {
                reqGroupIDList.addAll(specialIds);
            }
        }
        EventBusUtil.postEvent(new SpecialMsgEvent());

        requestFriendApplyInfo();
    }

    /**
     * From here on, a zero tick in the worker loop may relaunch the connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMLoginSucceedEvent ev) {
        isCountStart = true;
    }

    /**
     * Sticky, so it is also delivered when this service registers. Clearing appid makes the
     * onCreate seeding skip, and after 3000 ms the connection is relaunched if a network is
     * available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(CloseCallbackEvent ev) {
        Config.getInstance().areaId = UserSp.getInstance().getAreaID();
        Config.getInstance().appid = 0;
        rxTimer.timer(3000, aLong -> {
            if (NetworkUtil.isNetWorkAvailable(MyApplication.getInstance())) {
                Log.e("logintime", System.currentTimeMillis() + "---->CloseCallbackEvent");
                Laucher.getInstance().start(Config.getInstance(), 30005);
            }
        });
    }

    /**
     * True while one message-list pull is in flight; it is cleared when a pull ends with an empty
     * final page or a failure flag, or when a new session starts, which serialises the pulls.
     */
    private boolean isHandlingSpecial = false;

    /**
     * Starts at most one pull. The callback of requestSpecialGroupMsg posts this event again to
     * move on through the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(SpecialMsgEvent ev) {
        if (reqGroupIDList.size() > 0 && isHandlingSpecial == false) {
            isHandlingSpecial = true;
            requestSpecialGroupMsg(reqGroupIDList.remove(0));
        }
    }

    /**
     * Requests a new ticket stamped with the current time; both result callbacks are empty, so the
     * outcome is not handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(TicketFaildEvent ev) {
        TicketModel.getInstance().getTicket(System.currentTimeMillis(), new TicketModel.TicketCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        }, null);
    }


    /**
     * Fetches pending friend applications. On a 0 flag it stores one application row and one user
     * row per entry, using the same user id. An empty list writes nothing, and kPlayerNotFound
     * sends a new join request.
     */
    private void requestFriendApplyInfo() {
        ProtoReqGetFriendApplyList protoReqGetFriendApplyList = new ProtoReqGetFriendApplyList(
                Connection.getInstance(), new MessageCallBackInterface() {
            @Override
            public void MessageCallback(int processid, int appid, int msgid, long oStreamImpl) {
                // The request also goes out from LoadIMListEvent, before any other path injected.
                if (!isInject) {
                    AndroidInjection.inject(MyIntentService.this);
                    isInject = true;
                }
                try {
                    OStreamJni oStreamJni = new OStreamJni(oStreamImpl);
                    ImCli.RespGetFriendApplyList respGetFriendApplyList = ImCli.RespGetFriendApplyList.parseFrom(oStreamJni.ReadData());
                    ImCli.RespGetFriendApplyList.Flag flag = respGetFriendApplyList.getFlag();
                    int askId = respGetFriendApplyList.getAskid();
                    boolean eof = respGetFriendApplyList.getEof();
                    List<ImCli.FriendApplyInfo> friendApplyInfos = respGetFriendApplyList.getFriendApplyListList();
                    int errorCode = respGetFriendApplyList.getErrorCode();

                    if (flag.getNumber() == 0) {
                        if (friendApplyInfos.size() > 0) {


                            List<UserEntity> userEntityList = new ArrayList<>();
                            List<FriendApplyEntity> friendApplyEntities = new ArrayList<>();
                            for (ImCli.FriendApplyInfo info : friendApplyInfos) {
                                UserEntity userEntity = new UserEntity(IDUtils.getUserIdByAreaAndNum(info.getAreaid(), info.getNumid()), info.getNickname().toStringUtf8());
                                userEntityList.add(userEntity);

                                // Each application is stored with 0 in both trailing fields.
                                FriendApplyEntity friendApplyEntity = new FriendApplyEntity(IDUtils.getUserIdByAreaAndNum(info.getAreaid(), info.getNumid()), info.getNickname().toStringUtf8(), info.getExtraMsg().toStringUtf8(), 0, 0);
                                friendApplyEntities.add(friendApplyEntity);
                            }
                            // Both inserts run synchronously in the callback, applications first
                            // and then users.
                            imDataBase.friendApplyDao().insertFriendApplys(friendApplyEntities);
                            imDataBase.userInfoDao().insertUsers(userEntityList);
                        }
                    } else {
                        if (flag == ImCli.RespGetFriendApplyList.Flag.kPlayerNotFound) {
                            ProtoReqJoin protoReqJoin = new ProtoReqJoin(Connection.getInstance());
                            protoReqJoin.ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        protoReqGetFriendApplyList.ReqGetFriendApplyList(Ask.getAskId());
    }

    /**
     * Clearing isrun stops the worker loop on its next pass; unregistering stops further events
     * reaching this instance.
     */
    @Override
    public void onDestroy() {
        isrun = false;
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
