/*
 * Sends a direct message to the user given by target area and number ids. Construction registers
 * the caller's callback for reply funcid 24. ReqSendMsg sends the message as funcid 23, under the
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

public class ProtoReqSendMsg {

    Connection _connection;

    public ProtoReqSendMsg(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 24, cb);
    }


    public void ReqSendMsg(int targetAreaid,int targetNumid , ByteString msg, ByteString msgExt,int askid)
    {
        // Both msg and msgExt must be non-null. The protobuf setters throw NullPointerException on
        // null, and this build runs outside the try.
        ImCli.ReqSendMsg p = ImCli.ReqSendMsg.newBuilder().setTargetAreaid(targetAreaid).setTargetNumid(targetNumid).setMsg(msg).setMsgExt(msgExt).setAskid(askid).build();
        try {

            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 23,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
