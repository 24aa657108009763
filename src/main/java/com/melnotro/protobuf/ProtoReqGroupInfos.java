/*
 * Sends a group-info request built from askId, lastGroupId and exactOne. The constructor registers
 * the caller's callback for reply funcid 39, and ReqGroupInfos sends the request as funcid 38, one
 * below the reply id.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqGroupInfos {

    Connection _connection;

    public ProtoReqGroupInfos(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 39, cb);
    }


    public void ReqGroupInfos(int askId,long lastGroupId,boolean exactOne)
    {
        ImCli.ReqGroupInfos p = ImCli.ReqGroupInfos.newBuilder()
                .setAskid(askId)
                .setLastGroupid(lastGroupId)
                .setExactOne(exactOne)
                .build();
        try {

            // Any exception is logged and not rethrown, so the caller cannot tell that the request
            // was not sent.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 38,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
