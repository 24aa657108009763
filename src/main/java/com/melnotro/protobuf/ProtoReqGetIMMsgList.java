/*
 * Sends an IM message-list request and routes the reply to a callback the caller supplies. The
 * constructor registers that callback for reply funcid 26 on the IM process, and reqGetIMMsgList
 * sends the request as funcid 25. An instance must therefore be built before any reply can be
 * handed to the callback.
 */
package com.melnotro.protobuf;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

public class ProtoReqGetIMMsgList {

    Connection _connection;

    public ProtoReqGetIMMsgList(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 26, cb);
    }

    /**
     * The constructor registers the caller's callback, not an instance of this class, so this
     * empty handler is not what it wires up.
     */
    public class PlayerDataCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int appid, int processid, int funcid, long streamid) {
        }
    }

    public void reqGetIMMsgList(long cursor,long specialGroupid,int askid){
        ImCli.ReqGetIMMsgList mESendKeepAlive = ImCli.ReqGetIMMsgList.newBuilder()
                .setCursor(cursor)
                .setAskid(askid)
                .setSpecialGroupid(specialGroupid)
                .build();
        try {
            Log.i("imList","cursor:---->"+cursor+"   specialGroupid:---->"+specialGroupid+"   askId:---->"+askid);
            // Serialization or send failures are logged and not rethrown, so the caller cannot
            // tell that the request was not sent.
            this._connection.sendMessageData(Const.PROCESSID_IM.getValue(), Config.getInstance().appid, 25,
                    mESendKeepAlive.toByteArray());
        } catch (Exception e) {
            Log.e("error：", e.toString());
            e.printStackTrace();
        }
    }
}
