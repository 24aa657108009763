/*
 * Sends a message to a group. The constructor registers the caller's callback for reply funcid 35.
 * ReqSendMsg2Group sends groupId, the message, its extension and askid as funcid 34, with the
 * Config appid.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.google.protobuf.ByteString;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqSendMsg2Group {

    Connection _connection;

    public ProtoReqSendMsg2Group(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 35, cb);
    }

    public void ReqSendMsg2Group(long groupId, ByteString msg,ByteString msgExt,int askid)
    {
        // This runs before the try, so a null msg or msgExt throws NullPointerException from the
        // setter straight to the caller rather than being logged.
        ImCli.ReqSendMsg2Group p = ImCli.ReqSendMsg2Group.newBuilder()
                .setGroupid(groupId)
                .setMsg(msg)
                .setMsgExt(msgExt)
                .setAskid(askid)
                .build();
        try {

            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 34,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
