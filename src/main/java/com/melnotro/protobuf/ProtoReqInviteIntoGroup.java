/*
 * Sends an invite-into-group request for the user given by targetAreaid and targetNumid. The
 * constructor registers the caller's callback for reply funcid 55. ReqChangeGroupInfo builds a
 * ReqInviteIntoGroup message and sends it as funcid 54 under the Config appid.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqInviteIntoGroup{

    Connection _connection;

    public ProtoReqInviteIntoGroup(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 55, cb);
    }

    public void ReqChangeGroupInfo(int askid, long groupid, int targetAreaid, int targetNumid)
    {

        ImCli.ReqInviteIntoGroup p = ImCli.ReqInviteIntoGroup.newBuilder().setAskid(askid).setGroupid(groupid).setAreaid(targetAreaid).setNumid(targetNumid).build();
        try {

            // Exceptions are only logged, and nothing reports the failure back to the caller.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 54,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
