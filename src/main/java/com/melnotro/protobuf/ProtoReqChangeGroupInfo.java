/*
 * The constructor registers the handler for the rename reply. ReqChangeGroupInfo builds an
 * ImCli.ReqChangeGroupInfo message and queues it for the IM process under the current appid.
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
 * Request id 52 pairs with response id 53: renames the group.
 */
public class ProtoReqChangeGroupInfo {

    Connection _connection;

    public ProtoReqChangeGroupInfo(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        // Registering replaces any handler already set for IM reply 53, so only the newest
        // instance's handler receives replies.
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 53, cb);
    }

    public void ReqChangeGroupInfo(int askid, long groupId, ByteString groupName)
    {
        ImCli.ReqChangeGroupInfo p = ImCli.ReqChangeGroupInfo.newBuilder().setAskid(askid).setGroupid(groupId).setGroupname(groupName).build();
        try {
            // appid is read from Config at send time and is 0 before the IM join. The catch only
            // covers building the bytes and posting the event.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 52,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
