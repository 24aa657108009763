/*
 * Sends one award-info request to the award service on event 4, with no reply handler. Like the
 * heartbeat, it addresses Config's awardAppid, so it relies on a successful join having stored
 * that id.
 */
package com.melnotro.protobuf_award;

import android.util.Log;

import com.renvanex.aq.mobilecenter.AwardCli;
import com.google.protobuf.ByteString;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.protobuf.Ask;

public class AwardProtobufInfo {
    Connection _connection;

    public AwardProtobufInfo(Connection connection) {
        this._connection = connection;
    }

    // 向服务器发送奖励信息
    public void sendAwardInfo(ByteString data) {
        // askid comes from Ask.getAskId(), gameid is fixed at 0 and type at 2000. Only the data
        // bytes vary per call.
        AwardCli.ReqAwardInfo proto = AwardCli.ReqAwardInfo.newBuilder()
                .setAskid(Ask.getAskId()).setGameid(0).setType(2000).setData(data).build();
        try {
            _connection.sendMessageData(Const.GeneralAwardProcess.getValue(),
                    Config.getInstance().awardAppid,
                    4,
                    proto.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
