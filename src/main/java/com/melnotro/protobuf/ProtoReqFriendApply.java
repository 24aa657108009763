/*
 * Sends friend applications through the IM process over a shared Connection. The constructor
 * registers the caller's callback for response id 16. Each ReqFriendApply call builds an
 * ImCli.ReqFriendApply from its four arguments and sends the serialized bytes as request 15.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.google.protobuf.ByteString;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

/**
 * Request id 15 pairs with response id 16. The target gets the application with the extra message.
 */
public class ProtoReqFriendApply {

    Connection _connection;

    public ProtoReqFriendApply(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 16, cb);
    }

    public void ReqFriendApply(int askid, int targetAreaid, int targetNumid, ByteString extraMsg)
    {
        ImCli.ReqFriendApply p = ImCli.ReqFriendApply.newBuilder().setAskid(askid).setTargetAreaid(targetAreaid).setTargetNumid(targetNumid).setExtraMsg(extraMsg).build();
        try {
            // Any exception while sending is caught and logged, so the caller always returns
            // normally and learns of no failure. The appid is read from the global Config on every
            // call.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 15,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
