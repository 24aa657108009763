/*
 * Sends award-service heartbeats carrying a client time on the GeneralAwardProcess channel, event
 * 3, with no reply handler. It addresses Config's awardAppid, which AwardProtobufJoin's handler
 * sets after a successful join.
 */
package com.melnotro.protobuf_award;

import android.util.Log;

import com.renvanex.aq.mobilecenter.AwardCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;

public class AwardProtobufHeart {
    Connection _connection;

    public AwardProtobufHeart(Connection connection) {
        this._connection = connection;
    }

    // 发送心跳，携带客户端时间
    public void HeartBeat(long clientTime) {
        AwardCli.HeartBeat proto = AwardCli.HeartBeat.newBuilder()
                .setClientTime(clientTime)
                .build();
        // Exceptions are logged and not rethrown, so a failed heartbeat is silent to the caller.
        try {
            _connection.sendMessageData(Const.GeneralAwardProcess.getValue(),
                    Config.getInstance().awardAppid,
                    3,
                    proto.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
