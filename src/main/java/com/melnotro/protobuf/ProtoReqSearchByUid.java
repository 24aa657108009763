/*
 * Sends a lookup request for a user by string id. The constructor registers the caller's callback
 * for reply funcid 59. ReqUserInfosById sends a ReqInfoByUserid as funcid 58, with the appid read
 * from Config at send time.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.google.protobuf.ByteString;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqSearchByUid {

    Connection _connection;

    public ProtoReqSearchByUid(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 59, cb);
    }

    public void ReqUserInfosById(int askId,String id)
    {
        // The id is turned into bytes with the default charset. A null id throws before the try
        // block, so it is not caught here.
        ImCli.ReqInfoByUserid p = ImCli.ReqInfoByUserid.newBuilder()
                                        .setAskid(askId)
                                        .setUserid(ByteString.copyFrom(id.getBytes())).build();
        try {
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 58,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
