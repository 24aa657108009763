/*
 * Sends a ReqUseBigHorn IM request carrying a horn prop id, game and room ids, a nick and a
 * message, and decodes the matching response. The constructor registers the inner handler for IM
 * process event 12, and the request goes out on event 11.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.google.protobuf.ByteString;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqUseBigHorn implements MessageCallBackInterface {

    Connection _connection;
    PlayerDataCallBack playerData;

    public ProtoReqUseBigHorn(Connection connection) {
        this._connection = connection;

        playerData = new PlayerDataCallBack();
        connection.addCallback(Const.PROCESSID_IM.getValue(),
                12, playerData);
    }

    /**
     * nick and msg are ByteStrings, so their bytes are sent as given with no charset conversion
     * here. The askid and Config's appid travel with the request, and send failures are only
     * logged.
     */
    public void ReqUseBigHorn(int propHornId, int gameId, int roomId,
                              ByteString nick, ByteString msg, int askid) {
        ImCli.ReqUseBigHorn proto = ImCli.ReqUseBigHorn.newBuilder()
                .setPropHornId(propHornId).setGameId(gameId).setRoomId(roomId)
                .setNick(nick).setMsg(msg).setAskid(askid).build();

        try {
            _connection.sendMessageData(Const.PROCESSID_IM.getValue(),
                    Config.getInstance().appid,
                    11,
                    proto.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

    // 使用大喇叭响应回调
    public class PlayerDataCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int appId, int processID, int eventID,
                                    long lp) {
            // Reads the payload behind the native handle lp and parses it as RespUseBigHorn.
            // Malformed data lands in the catch, which only prints a stack trace.
            try {
                OStreamJni stm = new OStreamJni(lp);
                byte[] bf = stm.ReadData();
                ImCli.RespUseBigHorn ir = ImCli.RespUseBigHorn.parseFrom(bf);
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
