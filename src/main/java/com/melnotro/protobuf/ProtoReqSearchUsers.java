/*
 * Sends a user-search request with a text string. The constructor registers the caller's callback
 * for reply funcid 51. ReqSearchUsers sends the search string and askid as funcid 50, under the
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

public class ProtoReqSearchUsers {

    Connection _connection;

    public ProtoReqSearchUsers(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 51, cb);
    }


    public void ReqSearchUsers(int askid,String searchStr)
    {
        // searchStr becomes bytes in the platform default charset, so the server receives UTF-8 on
        // Android. A null searchStr throws NullPointerException outside the try and reaches the
        // caller.
        ImCli.ReqSearchUserInfos p = ImCli.ReqSearchUserInfos.newBuilder()
                                    .setAskid(askid)
                                    .setSearchstr(ByteString.copyFrom(searchStr.getBytes()))
                                    .build();
        try {
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 50,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
