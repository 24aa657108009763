/*
 * Joins the award service and handles its reply. The constructor registers the inner handler for
 * GeneralAwardProcess event 2, and ReqJoinMsg sends on event 1 to whatever appid the caller
 * passes. On success the handler stores the id in Config, where the heartbeat and award-info
 * senders read it, and posts an AwardEvent.
 */
package com.melnotro.protobuf_award;

import android.util.Log;

import chat.rocket.android.event.AwardEvent;

import com.renvanex.aq.mobilecenter.AwardCli;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;

public class AwardProtobufJoin {

    Connection _connection;
    PlayerDataCallBack playerData;

    public AwardProtobufJoin(Connection connection) {
        this._connection = connection;

        playerData = new PlayerDataCallBack();
        connection.addCallback(Const.GeneralAwardProcess.getValue(),
                2, playerData);
    }

    /**
     * appid is a parameter rather than Config's awardAppid so that the conflict path can rejoin
     * using the inAppid from the reply.
     */
    public void ReqJoinMsg(int clienttype, int askid, int appid) {
        AwardCli.ReqJoin proto = AwardCli.ReqJoin.newBuilder()
                .setClienttype(clienttype).setAskid(askid).build();
        try {
            _connection.sendMessageData(Const.GeneralAwardProcess.getValue(),
                    appid,
                    1,
                    proto.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }

    }

    // 加入响应回调，冲突时用返回的 inAppid 重新加入
    public class PlayerDataCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int awardAppid, int processID, int eventID,
                                    long lp) {
            try {
                OStreamJni stm = new OStreamJni(lp);
                byte[] bf = stm.ReadData();
                AwardCli.RespJoin ir = AwardCli.RespJoin.parseFrom(bf);
                AwardCli.RespJoin.Flag flag = ir.getFlag();
                int appId = ir.getAppid();
                int inAppId = ir.getInAppid();
                int askId = ir.getAskid();
                // Flag number 0 is tested first, then kConflict. Any other flag only reaches the
                // debug log below.
                if (flag.getNumber() == 0) {
                    // The stored id is the awardAppid argument this callback received, not
                    // ir.getAppid() from the decoded reply.
                    Config.getInstance().awardAppid = awardAppid;
                    EventBusUtil.postEvent(new AwardEvent(true));
                } else if (flag == AwardCli.RespJoin.Flag.kConflict) {
                    // Rejoins with client type 2 and a fresh Ask id. Constructing the new instance
                    // also registers one more event-2 handler on the same connection.
                    new AwardProtobufJoin(_connection).ReqJoinMsg(2, Ask.getAskId(), inAppId);
                }
                Log.d("AwardProtobufJoin", "AwardProtobufJoin*********:" + "\n" +
                        "flag:" + flag + "\n" +
                        "appId:" + appId + "\n" +
                        "inAppId:" + inAppId + "\n" +
                        "askId:" + askId + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
