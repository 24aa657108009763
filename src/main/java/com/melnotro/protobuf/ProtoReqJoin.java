/*
 * Sends a join request to the IM process and handles the reply itself. The constructor registers
 * an inner handler for funcid 2. ReqJoinMsg sends the join as funcid 1, using the appid passed in
 * rather than the one in Config. When the reply flag's number is 0, the handler stores an appid in
 * Config, which the other request classes read when sending, and posts a LoadIMListEvent.
 */
package com.melnotro.protobuf;

import android.util.Log;

import chat.rocket.android.event.LoadIMListEvent;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqJoin {

    Connection _connection;
    PlayerDataCallBack playerData;

    public ProtoReqJoin(Connection conn) {
        this._connection = conn;
        playerData = new PlayerDataCallBack();
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 2, playerData);
    }

    /**
     * Decodes a RespJoin from the native stream named by streamid. If the read or parse fails, the
     * exception is caught and printed, nothing is logged and Config is left unchanged.
     */
    public class PlayerDataCallBack implements MessageCallBackInterface {
        @Override
        public void MessageCallback(int appid, int processid, int funcid, long streamid) {
            try {
                OStreamJni os = new OStreamJni(streamid);
                byte[] data = os.ReadData();
                ImCli.RespJoin p = ImCli.RespJoin.parseFrom(data);
                ImCli.RespJoin.Flag flag = p.getFlag();
                int appId = p.getAppid();
                int inAppId = p.getInAppid();
                int errorCode = p.getErrorCode();
                int askId = p.getAskid();
                if (flag.getNumber() == 0) {
                    // Stores the appid argument that the connection passed to this callback, not
                    // the appId field read from the response.
                    Config.getInstance().appid = appid;
                    EventBusUtil.postEvent(new LoadIMListEvent());
                }
                else if (flag == ImCli.RespJoin.Flag.kConflict) {
                    // on conflict, join again with the appid the server reports
                    new ProtoReqJoin(_connection).ReqJoinMsg(2, Ask.getAskId(), inAppId);
                }
                Log.d("ProtoReqJoin", "ProtoReqJoin*********:" +
                        "\n" + "flag:" + flag +
                        "\n" + "appId:" + appId +
                        "\n" + "inAppId:" + inAppId +
                        "\n" + "errorCode:" + errorCode +
                        "\n" + "askId:" + askId + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void ReqJoinMsg(int clientType, int askid,int appid) {
        ImCli.ReqJoin joinMsg = ImCli.ReqJoin.newBuilder()
                .setClientType(clientType)
                .setAskid(askid)
                .build();
        try {
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), appid, 1,
                    joinMsg.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
