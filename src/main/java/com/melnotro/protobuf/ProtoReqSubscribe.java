/*
 * Sends a subscribe request for a game room to the IM process. The constructor registers the inner
 * PlayerDataCallBack, not this object, for reply funcid 4. ReqSubscribe sends gameId, roomId and
 * askId as funcid 3, under the Config appid.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqSubscribe implements MessageCallBackInterface{

    Connection _connection;
    PlayerDataCallBack playerData;

    public ProtoReqSubscribe(Connection conn) {
        this._connection = conn;
        playerData = new PlayerDataCallBack();
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 4, playerData);
    }

    @Override
    public void MessageCallback(int appid, int processid, int funcid, long streamid) {
    }

    /**
     * Reads the reply bytes from the native stream for streamid and parses them as RespSubScribe.
     * The flag, error code and askid are read but stored nowhere, and a read or parse failure is
     * printed and dropped.
     */
    public class PlayerDataCallBack implements MessageCallBackInterface {
        @Override
        public void MessageCallback(int appid, int processid, int funcid, long streamid) {
            try {
                OStreamJni os = new OStreamJni(streamid);
                byte[] data = os.ReadData();
                ImCli.RespSubScribe p = ImCli.RespSubScribe.parseFrom(data);
                p.getFlag();
                p.getErrorCode();
                p.getAskid();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void ReqSubscribe(int gameId,int roomId,int askId)
    {
        ImCli.ReqSubscribe subMsg = ImCli.ReqSubscribe.newBuilder()
                .setGameId(gameId)
                .setRoomId(roomId)
                .setAskid(askId)
                .build();
        try {

            // Send errors are logged and swallowed, and the method returns normally either way.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 3,
                    subMsg.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
