/*
 * The constructor registers the handler for the dissolve reply. ReqDissolveGroup sends an
 * ImCli.ReqDissolveGroup for the given group id to the IM process.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

/**
 * Request id 32 pairs with response id 33.
 */
public class ProtoReqDissolveGroup {

    Connection _connection;

    public ProtoReqDissolveGroup(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        // Each new instance takes over IM reply 33 from the handler registered before it.
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 33, cb);
    }

    public void ReqDissolveGroup(int askid, long groupId)
    {
        ImCli.ReqDissolveGroup p = ImCli.ReqDissolveGroup.newBuilder().setAskid(askid).setGroupid(groupId).build();
        try {
            // Sent under Config's current appid, which is 0 before the join; any failure after the
            // event is posted is not seen here.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 32,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
