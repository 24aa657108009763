/*
 * Sends a group-players request for one group. Construction registers the caller's callback for
 * reply funcid 41. Each ReqGroupPlayers call sends groupId and askId as funcid 40, under the appid
 * read from Config at send time.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqGroupPlayers {

    Connection _connection;

    public ProtoReqGroupPlayers(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 41, cb);
    }


    public void ReqGroupPlayers(long groupId,int askId)
    {
        ImCli.ReqGroupPlayers p = ImCli.ReqGroupPlayers.newBuilder()
                .setGroupid(groupId)
                .setAskid(askId)
                .build();
        try {

            // Failures are logged and swallowed rather than rethrown.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 40,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
