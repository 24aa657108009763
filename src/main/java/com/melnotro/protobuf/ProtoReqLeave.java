/*
 * Sends a leave request carrying clientType and askid to the IM process. Construction registers
 * the caller's callback for reply funcid 10, and ReqLeave sends the request as funcid 9 with the
 * appid from Config.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqLeave {

    Connection _connection;

    public ProtoReqLeave(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 10, cb);
    }


    public void ReqLeave(int clientType,int askid)
    {
        ImCli.ReqLeave p = ImCli.ReqLeave.newBuilder()
                .setClientType(clientType)
                .setAskid(askid)
                .build();
        try {

            // Exceptions are logged and swallowed, so ReqLeave returns normally whether or not the
            // send succeeded.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 9,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
