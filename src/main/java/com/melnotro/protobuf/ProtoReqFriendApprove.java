/*
 * Answers a pending friend application through the IM process. The constructor ties the given
 * callback to response id 18. ReqFriendApprove packs the action and the applicant's area id and
 * numeric id into an ImCli.ReqFriendApprove and sends it as request 17.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

/**
 * Request id 17 pairs with response id 18: accepts or ignores the application of the target.
 */
public class ProtoReqFriendApprove {

    Connection _connection;

    public ProtoReqFriendApprove(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 18, cb);
    }

    public void ReqFriendApprove(int askid, ImCli.ReqFriendApprove.Action action, int targetAreaid, int targetNumid)
    {
        ImCli.ReqFriendApprove p = ImCli.ReqFriendApprove.newBuilder().setAskid(askid).setAction(action).setTargetAreaid(targetAreaid).setTargetNumid(targetNumid).build();
        try {
            // A failed send is only logged, so the method returns normally either way. The appid
            // is taken from Config each time.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 17,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
