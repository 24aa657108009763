/*
 * Sends a request to change the remark for a friend and logs the server's answer. The constructor
 * registers the inner PlayerDataCallBack for reply funcid 47, not the outer class's own empty
 * MessageCallback. ReqModifyFriendRemark sends the target's area and number ids, the remark bytes
 * and askid as funcid 46, with the Config appid.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.google.protobuf.ByteString;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqModifyFriendRemark implements MessageCallBackInterface{

    Connection _connection;
    PlayerDataCallBack playerData;

    public ProtoReqModifyFriendRemark(Connection conn) {
        this._connection = conn;
        playerData = new PlayerDataCallBack();
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 47, playerData);
    }

    @Override
    public void MessageCallback(int appid, int processid, int funcid, long streamid) {
    }

    /**
     * Parses the native stream's bytes as RespModifyFriendRemark and logs the flag name and askid.
     * Any exception is printed and dropped, so the result goes nowhere but the log.
     */
    public class PlayerDataCallBack implements MessageCallBackInterface {
        @Override
        public void MessageCallback(int appid, int processid, int funcid, long streamid) {
            try {
                OStreamJni os = new OStreamJni(streamid);
                byte[] data = os.ReadData();
                ImCli.RespModifyFriendRemark p = ImCli.RespModifyFriendRemark.parseFrom(data);
                ImCli.RespModifyFriendRemark.Flag  flag = p.getFlag();
                int askId = p.getAskid();
                Log.d("RespModifyFriendRemark ", "RespModifyFriendRemark *********:" +
                        "\n" + "flag:" + flag.name() +
                        "\n" + "askId：" + askId + "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void ReqModifyFriendRemark(int targetAreaid,int targetNumid , ByteString targetRemark,int askid)
    {
        // The message is built outside the try block, so a null targetRemark makes the protobuf
        // setter throw NullPointerException to the caller instead of being logged.
        ImCli.ReqModifyFriendRemark p = ImCli.ReqModifyFriendRemark.newBuilder().setTargetAreaid(targetAreaid).setTargetNumid(targetNumid).setTargetRemark(targetRemark).setAskid(askid).build();
        try {

            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 46,
                    p.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
