/*
 * Sends an IM unsubscribe request for one game and room and decodes the reply. Building an
 * instance registers the inner handler for IM process event 6, so replies are picked up only after
 * the constructor has run. ReqUnsubscribe then sends on event 5.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqUnsubscribe implements MessageCallBackInterface {

    Connection _connection;
    PlayerDataCallBack playerData;

    public ProtoReqUnsubscribe(Connection connection) {
        this._connection = connection;

        playerData = new PlayerDataCallBack();
        connection.addCallback(Const.PROCESSID_IM.getValue(),
                6, playerData);
    }

    /**
     * Builds the request from the three ids and sends it under Config's appid. A send failure is
     * logged and swallowed, so the caller gets no signal that nothing went out.
     */
    public void ReqUnsubscribe(int gameid, int roomid, int askid) {
        ImCli.ReqUnsubscribe proto = ImCli.ReqUnsubscribe.newBuilder()
                .setGameId(gameid)
                .setRoomId(roomid)
                .setAskid(askid)
                .build();
        try {
            _connection.sendMessageData(Const.PROCESSID_IM.getValue(),
                    Config.getInstance().appid,
                    5,
                    proto.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

    // 退订响应回调
    public class PlayerDataCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int appId, int processID, int eventID,
                                    long lp) {
            // lp is a native stream handle whose bytes are read and parsed as RespUnsubscribe. A
            // read or parse error only prints a stack trace.
            try {
                OStreamJni stm = new OStreamJni(lp);
                byte[] bf = stm.ReadData();
                ImCli.RespUnsubscribe ir = ImCli.RespUnsubscribe.parseFrom(bf);
                ir.getFlag();
                ir.getErrorCode();
                ir.getAskid();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void MessageCallback(int inAppid, int processId, int eventId, long lp) {

    }
}
