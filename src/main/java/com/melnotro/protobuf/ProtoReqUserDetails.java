/*
 * Sends an IM user-details request for the given areaid and numid. Unlike the neighbouring senders
 * it takes its reply handler from the caller and registers it for IM process event 49, while the
 * request goes out on event 48.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqUserDetails {

    Connection _connection;

    public ProtoReqUserDetails(Connection connection, MessageCallBackInterface mcbi) {
        this._connection = connection;
        connection.addCallback(Const.PROCESSID_IM.getValue(),
                49, mcbi);
    }

    /**
     * Send errors are logged and dropped. Any reply reaches only the handler passed to the
     * constructor.
     */
    public void ReqUserDetails(int areaid, int numid, int askid) {
        ImCli.ReqUserDetails proto = ImCli.ReqUserDetails.newBuilder()
                .setAreaid(areaid).setNumid(numid).setAskid(askid).build();

        try {
            _connection.sendMessageData(Const.PROCESSID_IM.getValue(),
                    Config.getInstance().appid,
                    48,
                    proto.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }

}
