/*
 * Sends a kick-from-group request for the member given by targetAreaId and targetNumId. The
 * constructor registers the caller's callback for reply funcid 43. ReqKickFromGroup sends the
 * request as funcid 42, under the appid held in Config at that moment.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqKickFromGroup {

    Connection _connection;

    public ProtoReqKickFromGroup(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 43, cb);
    }


    public void ReqKickFromGroup(long groupId,int askId,int targetAreaId,int targetNumId)
    {
        ImCli.ReqKickFromGroup p = ImCli.ReqKickFromGroup.newBuilder()
                .setGroupid(groupId)
                .setAskid(askId)
                .setTargetAreaid(targetAreaId)
                .setTargetNumid(targetNumId)
                .build();
        try {

            // A failure to serialize or send is only logged, and the caller receives no exception.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 42,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
