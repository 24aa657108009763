/*
 * Sends a grab-red-packet request identified by an order id string. The constructor registers the
 * caller's callback for reply funcid 61, and reqGrabRedPacket sends the request as funcid 60 with
 * the Config appid.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.google.protobuf.ByteString;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqRedBag {

    Connection _connection;

    public ProtoReqRedBag(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 61, cb);
    }

    public void reqGrabRedPacket(String orderid, int askid) {
        // orderid is encoded with the platform default charset, which is UTF-8 on Android. A null
        // orderid throws NullPointerException here, outside the try, so it reaches the caller.
        ImCli.ReqGrabRedPacket p = ImCli.ReqGrabRedPacket.newBuilder()
                .setOrderid(ByteString.copyFrom(orderid.getBytes()))
                .setAskid(askid)
                .build();
        try {
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 60,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
