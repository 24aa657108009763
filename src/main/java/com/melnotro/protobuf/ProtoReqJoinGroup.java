/*
 * Sends a join-group request and logs the outcome. The constructor registers the inner
 * PlayerDataCallBack, not this object, for reply funcid 37, so the outer empty MessageCallback is
 * not the one it wires up. ReqJoinGroup sends groupId and askid as funcid 36, with the appid held
 * in Config.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqJoinGroup implements MessageCallBackInterface{

    Connection _connection;
    PlayerDataCallBack playerData;

    public ProtoReqJoinGroup(Connection conn) {
        this._connection = conn;
        playerData = new PlayerDataCallBack();
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 37, playerData);
    }

    @Override
    public void MessageCallback(int appid, int processid, int funcid, long streamid) {
    }

    /**
     * Reads the reply bytes from the native stream named by streamid, parses them as
     * RespJoinGroup, and logs the flag name and askid. A read or parse failure is caught and
     * printed, and nothing is passed on to other code.
     */
    public class PlayerDataCallBack implements MessageCallBackInterface {
        @Override
        public void MessageCallback(int appid, int processid, int funcid, long streamid) {
            try {
                OStreamJni os = new OStreamJni(streamid);
                byte[] data = os.ReadData();
                ImCli.RespJoinGroup p = ImCli.RespJoinGroup.parseFrom(data);
                ImCli.RespJoinGroup.Flag  flag = p.getFlag();
                int askId = p.getAskid();
                Log.d("RespJoinGroup ", "RespJoinGroup *********:" +
                        "\n" + "flag:" + flag.name() +
                        "\n" + "askId：" + askId + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void ReqJoinGroup(long groupId,int askid)
    {
        ImCli.ReqJoinGroup p = ImCli.ReqJoinGroup.newBuilder()
                .setGroupid(groupId)
                .setAskid(askid)
                .build();
        try {

            // Send failures are logged, not rethrown.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 36,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
