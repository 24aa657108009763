/*
 * Asks the IM process for the current user's friend list. The constructor binds the callback to
 * response id 14 on the shared connection. Each ReqFriendList call sends an ImCli.ReqFriendList
 * carrying only askid, as request 13.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

/**
 * Request id 13 pairs with response id 14 (the friend list), delivered to the constructor's callback.
 */
public class ProtoReqFriendList {

    Connection _connection;

    public ProtoReqFriendList(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 14, cb);
    }

    public void ReqFriendList(int askid)
    {
        ImCli.ReqFriendList p = ImCli.ReqFriendList.newBuilder().setAskid(askid).build();
        try {
            // Exceptions from the send are logged and swallowed, so no failure reaches the caller.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 13,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
