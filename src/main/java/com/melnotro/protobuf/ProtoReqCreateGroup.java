/*
 * The constructor registers the handler for the create reply. ReqCreateGroup then builds an
 * ImCli.ReqCreateGroup message from the askid and name and posts it for the IM process.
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
 * Request id 30 pairs with response id 31, which carries the new group id.
 */
public class ProtoReqCreateGroup {

    Connection _connection;

    public ProtoReqCreateGroup(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        // Replaces any earlier handler for IM reply 31; the askid sent below is what lets that
        // handler pair the reply with this request.
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 31, cb);
    }

    public void ReqCreateGroup(int askid, ByteString groupName)
    {
        ImCli.ReqCreateGroup p = ImCli.ReqCreateGroup.newBuilder().setAskid(askid).setGroupname(groupName).build();
        try {
            // The send is only queued as a SendEvent, so a dropped packet on the network thread
            // never reaches this catch.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 30,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
