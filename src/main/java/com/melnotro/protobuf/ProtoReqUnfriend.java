/*
 * Sends an unfriend request for the user given by area and number ids. The constructor registers
 * the caller's callback for reply funcid 29, and ReqUnfriend sends the request as funcid 28 with
 * the Config appid.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqUnfriend {

    Connection _connection;

    public ProtoReqUnfriend(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 29, cb);
    }

    public void ReqUnfriend(int askid,int targetAreaid,int targetNumid)
    {
        ImCli.ReqUnfriend p = ImCli.ReqUnfriend.newBuilder().setAskid(askid).setTargetAreaid(targetAreaid).setTargetNumid(targetNumid).build();
        try {

            // A failed send is only logged, and no exception reaches the caller.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 28,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
