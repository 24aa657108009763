/*
 * Requests the friend applications waiting for this user. The constructor attaches the callback to
 * response id 20. Each ReqGetFriendApplyList call sends an ImCli.ReqGetFriendApplyList holding
 * only askid, as request 19.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

/**
 * Request id 19 pairs with response id 20: the friend applications waiting for this user.
 */
public class ProtoReqGetFriendApplyList {

    Connection _connection;

    public ProtoReqGetFriendApplyList(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 20, cb);
    }

    public void ReqGetFriendApplyList(int askid)
    {
        ImCli.ReqGetFriendApplyList p = ImCli.ReqGetFriendApplyList.newBuilder().setAskid(askid).build();
        try {
            // A send failure is caught and logged here, so the method returns normally either way.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 19,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
