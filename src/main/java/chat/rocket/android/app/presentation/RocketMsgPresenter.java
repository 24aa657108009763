/*
 * Backs a chat screen's view. It reads message pages from the local database, fetches a ticket and
 * red packet state over HTTP, and sends direct messages, group messages and red packet grabs over
 * the socket connection. Each send follows a fixed order: build a pending record, store it to get
 * a row id, refresh the room summary, post the record for display, then send the request carrying
 * that id. Replies arrive on callbacks that decode the native stream, update the stored state by
 * the returned askid and broadcast the change through the event bus. The database field is set
 * after construction, so any method that touches it needs injection to have run first.
 */
package chat.rocket.android.app.presentation;

import android.text.TextUtils;
import android.util.Log;

import chat.rocket.android.app.Model.RedBagModel;
import chat.rocket.android.app.entity.res.RedBagStateRes;
import chat.rocket.android.app.iView.IRocketMsgView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.event.ChangeMsgStateEvent;
import chat.rocket.android.event.GetRedBagEvent;
import chat.rocket.android.event.PullNewMsgEvent;

import cn.jiguang.imui.commons.models.IMessage;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;
import com.melnotro.protobuf.ProtoReqRedBag;
import com.melnotro.protobuf.ProtoReqSendMsg;
import com.melnotro.protobuf.ProtoReqSendMsg2Group;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;

public class RocketMsgPresenter extends BasePresenter<IRocketMsgView> {
    /**
     * Shared singleton taken in the constructor; only getRedbagState uses it.
     */
    private RedBagModel redBagModel;

    /**
     * Assigned by field injection after the constructor returns, so it is still null inside the
     * constructor; every database method below depends on it.
     */
    @Inject
    IMDataBase imDataBase;

    //注入
    @Inject
    public RocketMsgPresenter(IRocketMsgView view) {
        super(view);
        redBagModel = RedBagModel.getInstance();
    }


    //-----------------------------TicketData Presenter---------------

    public void getTicket(long ownerId) {
        LogUtil.e(ownerId);
        // Success and failure are passed straight on to the view with no data; the view's
        // lifecycle subject goes to the model along with the callback.
        TicketModel.getInstance().getTicket(ownerId, new TicketModel.TicketCallback() {
            @Override
            public void onSuccess() {
                mIView.onTicketSuccess();
            }

            @Override
            public void onFail() {
                mIView.onFail();
            }
        }, mIView.getLifeSubject());
    }


    //-----------------------------ChatMsgData Presenter---------------

    public void getPreRoomData(String roomId, long startTIme, long size) {
        // The DAO returns the list directly, so the query runs on the calling thread, and the page
        // before startTIme goes to the view as is, even when empty.
        List<MessageInfo> list = imDataBase.messageInfoDao().loadPreMessageWithRoomId(roomId, startTIme, size);
        mIView.showPreMessage(list);
    }

    public void getNextRoomData(String roomId, long stopTIme, long size) {
        // Same as the previous page read, but for the page after stopTIme.
        List<MessageInfo> list = imDataBase.messageInfoDao().loadNextMessageWithRoomId(roomId, stopTIme, size);
        mIView.showNextMessage(list);
    }

    public void getLastMsgData(String roomId, long startTIme) {
        List<MessageInfo> list = imDataBase.messageInfoDao().loadcurrentMessage(roomId, startTIme);
        // Unlike the paging methods, the result goes out as a PullNewMsgEvent instead of to the
        // view, so it reaches subscribers the same way a newly sent message does.
        EventBusUtil.postEvent(new PullNewMsgEvent(list));
    }

    //-----------------------------RedBag Presenter-------------------

    /**
     * 短连获取红包抢取情况
     *
     * @param redenvelopeid 红包id
     */
    public void getRedbagState(String redenvelopeid) {
        // Network errors are only logged, so the view gets no callback in that case.
        redBagModel.getRedBagState(redenvelopeid, new GenericsCallback<RedBagStateRes>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("RedBagStateRes", e.getMessage());
            }

            @Override
            public void onResponse(RedBagStateRes response, int id) {
                // Code 0 hands the state to the view; any other code shows the server's info text
                // and tells the view the ticket is invalid.
                if (response.getCode() == 0) {
                    mIView.onLoadRedBegState(response);
                    Log.i("RedBagStateRes", response.getData().toString());
                } else {
                    ToastUtil.show(response.getInfo());
                    mIView.onInvalidTicket();
                }
            }
        });
    }

    /**
     * 拆开红包
     *
     * @param redBagId 红包id
     */
    public void openRedBag(String redBagId) {
        // The reply handler decodes the native stream into a grab response and reads its flag,
        // askid and amount.
        ProtoReqRedBag protoReqRedBag = new ProtoReqRedBag(Connection.getInstance(), new MessageCallBackInterface() {
            @Override
            public void MessageCallback(int cmdid, int taskid, int error, long dataStream) {
                try {
                    byte[] revInfo = new OStreamJni(dataStream).ReadData();
                    ImCli.RespGrabRedPacket grabRedPacket = ImCli.RespGrabRedPacket.parseFrom(revInfo);
                    ImCli.RespGrabRedPacket.Flag flag = grabRedPacket.getFlag();
                    int askid = grabRedPacket.getAskid();
                    int money = grabRedPacket.getMoney();
                    switch (flag.getNumber()) {
                        case 0:
                            break;
                        default:
                            break;
                    }
                    // Waits two seconds on the callback's thread before posting a GetRedBagEvent
                    // with the amount and the raw flag number; a decode failure falls into the
                    // catch and posts nothing.
                    Thread.sleep(2000);
                    EventBusUtil.postEvent(new GetRedBagEvent(money, flag.getNumber()));
                    Log.d("ReqRedBag ", "ReqRedBag *********:\n" +
                            "flag:" + flag.name() + "\n" +
                            "askId：" + askid + "\n" +
                            "money：" + money + "\n");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A fresh ask id is drawn for every grab request.
        protoReqRedBag.reqGrabRedPacket(redBagId, Ask.getAskId());
    }

    //-----------------------------SendMsg Presenter---------------
    public void sendMsgDirct(int owneruserid, int selectuserid, String message, String uniqueMsg) {
        // The handler is created before the record exists, but it only runs on the reply, and the
        // request goes out after the row has been inserted.
        ProtoReqSendMsg protoReqSendMsg = new ProtoReqSendMsg(Connection.getInstance(), ((cmdid, taskid, error, dataStream) -> {
            try {
                byte[] revInfo = new OStreamJni(dataStream).ReadData();
                ImCli.RespSendMsg respSendMsg = ImCli.RespSendMsg.parseFrom(revInfo);
                ImCli.RespSendMsg.Flag flag = respSendMsg.getFlag();
                int errorCode = respSendMsg.getErrorCode();
                long askid = respSendMsg.getAskid();
                Log.d("RespSendMsg ", "RespSendMsg *********:\n" +
                        "flag:" + flag.name() + "\n" +
                        "errorCode:" + errorCode + "\n" +
                        "askId：" + askid + "\n");
                // Flag number 0 marks the row sent and any other flag marks it failed; both
                // branches update the row found by the response's askid and post a
                // ChangeMsgStateEvent keyed by that id as a string.
                if (flag.getNumber() == 0) {
                    imDataBase.messageInfoDao().updateMsgState(askid, IMessage.MessageStatus.SEND_SUCCEED.ordinal());
                    EventBusUtil.postEvent(new ChangeMsgStateEvent(askid + "", IMessage.MessageStatus.SEND_SUCCEED));
                } else {
                    if (flag == ImCli.RespSendMsg.Flag.kPlayerNotFound) {
                        // On kPlayerNotFound a join request goes out with a new ask id, but this
                        // message is not resent and is still marked failed.
                        new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }
                    imDataBase.messageInfoDao().updateMsgState(askid, IMessage.MessageStatus.SEND_FAILED.ordinal());
                    EventBusUtil.postEvent(new ChangeMsgStateEvent(askid + "", IMessage.MessageStatus.SEND_FAILED));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));

        // The row key comes from IDUtils.getUserIdByAreaAndNum over the two user ids; msg_type is
        // 2 for empty text and 1 otherwise, and the status starts as SEND_GOING until a reply
        // arrives.
        MessageInfo messageInfo = new MessageInfo(
                IDUtils.getUserIdByAreaAndNum(owneruserid, selectuserid), message
                , uniqueMsg,
                TextUtils.isEmpty(message) ? 2 : 1,
                UserSp.getInstance().getOwnerUser().getId(),
                System.currentTimeMillis(),
                IMessage.MessageStatus.SEND_GOING.ordinal()
        );
        boolean isRecall = false;
        // Text containing the recall phrase switches the type to 3 and makes the request carry
        // empty text, while the stored row and room preview keep the phrase.
        if (message.contains("撤回了一条消息")) {
            messageInfo.setMsg_type(3);
            isRecall = true;
        }
        Gson gson = new Gson();
        // servermsgid comes from uniqueMsg's uniqueMsgID field, whose JSON text still has quotes,
        // so they are stripped: {"uniqueMsgID":"a1"} yields a1. Without that field servermsgid
        // keeps whatever the constructor set.
        JsonObject jsonObject = gson.fromJson(uniqueMsg, JsonObject.class);
        StringBuffer stringBuffer = new StringBuffer();
        if (jsonObject != null && jsonObject.get("uniqueMsgID") != null) {
            messageInfo.servermsgid = stringBuffer.append(jsonObject.get("uniqueMsgID")).toString().replace("\"", "");
        }

        // The insert must come before the send because the returned row id becomes the request's
        // id, and the reply handler updates state by that id.
        Long messageId = imDataBase.messageInfoDao().insertMessage(messageInfo);
        // The room summary uses the fixed "我" sender label and falls back to uniqueMsg as preview
        // text when message is empty.
        imDataBase.chatRoomDao().update(messageInfo.roomId, "我",
                TextUtils.isEmpty(message) ? uniqueMsg : message,
                messageInfo.createTime, messageInfo.msg_type);

        messageInfo.setMessageId(messageId);
        List<MessageInfo> list = new ArrayList<>();
        list.add(messageInfo);
        // Posted before the network send so the message shows at once in the SEND_GOING state.
        EventBusUtil.postEvent(new PullNewMsgEvent(list));
        // The Long row id is narrowed to int for the request, and both payloads are encoded with
        // String.getBytes, which uses the platform default charset.
        protoReqSendMsg.ReqSendMsg(owneruserid, selectuserid, ByteString.copyFrom((isRecall ? "" : message).getBytes()), ByteString.copyFrom(uniqueMsg.getBytes()), messageId.intValue());
    }

    /**
     * Group counterpart of sendMsgDirct, with the same store-then-send order, but roomId is used
     * directly as the row key and must also parse as a long for the request.
     */
    public void sendGroupMsg(String roomId, String message, String uniqueMsg) {
        ProtoReqSendMsg2Group protoReqSendMsg2Group = new ProtoReqSendMsg2Group(Connection.getInstance(), ((cmdid, taskid, error, dataStream) -> {
            try {
                byte[] revInfo = new OStreamJni(dataStream).ReadData();
                ImCli.RespSendMsg2Group respSendMsg = ImCli.RespSendMsg2Group.parseFrom(revInfo);
                ImCli.RespSendMsg2Group.Flag flag = respSendMsg.getFlag();
                long askid = respSendMsg.getAskid();
                // Same success and failure rule as the direct send; here the log is written after
                // the state update.
                if (flag.getNumber() == 0) {//成功
                    imDataBase.messageInfoDao().updateMsgState(askid, IMessage.MessageStatus.SEND_SUCCEED.ordinal());
                    EventBusUtil.postEvent(new ChangeMsgStateEvent(askid + "", IMessage.MessageStatus.SEND_SUCCEED));
                } else {//失败
                    if (flag == ImCli.RespSendMsg2Group.Flag.kPlayerNotFound) {
                        new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }
                    imDataBase.messageInfoDao().updateMsgState(askid, IMessage.MessageStatus.SEND_FAILED.ordinal());
                    EventBusUtil.postEvent(new ChangeMsgStateEvent(askid + "", IMessage.MessageStatus.SEND_FAILED));
                }
                Log.d("RespSendMsg2Group ", "RespSendMsg2Group *********:\n" +
                        "flag:" + flag.name() + "\n" +
                        "askId：" + askid + "\n");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }));


        // Built like the direct message, with msg_type 2 for empty text and 1 otherwise.
        MessageInfo messageInfo = new MessageInfo(roomId,
                message, uniqueMsg, TextUtils.isEmpty(message) ? 2 : 1,
                UserSp.getInstance().getOwnerUser().getId(),
                System.currentTimeMillis(),
                IMessage.MessageStatus.SEND_GOING.ordinal());
        boolean isRecall = false;
        if (message.contains("撤回了一条消息")) {
            messageInfo.setMsg_type(3);
            isRecall = true;
        }

        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(uniqueMsg, JsonObject.class);

        StringBuffer stringBuffer = new StringBuffer();
        if (jsonObject != null && jsonObject.get("uniqueMsgID") != null) {
            messageInfo.servermsgid = stringBuffer.append(jsonObject.get("uniqueMsgID")).toString().replace("\"", "");
        }

        // As in the direct send, this row id is what the reply's askid is matched against.
        Long messageId = imDataBase.messageInfoDao().insertMessage(messageInfo);
        imDataBase.chatRoomDao().update(messageInfo.roomId, "我",
                TextUtils.isEmpty(message) ? uniqueMsg : message,
                messageInfo.createTime,
                messageInfo.msg_type);
        messageInfo.setMessageId(messageId);
        List<MessageInfo> list = new ArrayList<>();
        list.add(messageInfo);
        EventBusUtil.postEvent(new PullNewMsgEvent(list));
        // a recalled message is sent with empty text
        message = isRecall ? "" : message;
        // A roomId that is not numeric makes Long.parseLong throw here, after the row has already
        // been stored and posted as SEND_GOING.
        protoReqSendMsg2Group.ReqSendMsg2Group(Long.parseLong(roomId), ByteString.copyFrom(message.getBytes()),
                ByteString.copyFrom(uniqueMsg.getBytes()), messageId.intValue());
    }


}
