/*
 * Sends a leave-group request. The constructor registers the caller's callback for reply funcid
 * 45, and ReqLeaveGroup sends groupId and askId as funcid 44 under the appid held in Config.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqLeaveGroup {

    Connection _connection;

    public ProtoReqLeaveGroup(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 45, cb);
    }


    public void ReqLeaveGroup(long groupId,int askId)
    {
        ImCli.ReqLeaveGroup p = ImCli.ReqLeaveGroup.newBuilder()
                .setGroupid(groupId)
                .setAskid(askId)
                .build();
        try {

            // Errors are logged and not rethrown, so the caller sees a normal return even when the
            // message was not sent.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 44,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
