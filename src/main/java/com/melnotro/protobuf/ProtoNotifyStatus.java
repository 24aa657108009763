package com.melnotro.protobuf;

import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;

/**
 * NotifyStatus (id 27) is pushed by the server, never requested: new messages, a friend
 * application, an approved friend. The constructor registers the callback.
 */
public class ProtoNotifyStatus {

    Connection _connection;

    public ProtoNotifyStatus(Connection conn, MessageCallBackInterface cb) {
        this._connection = conn;
        // Replaces any earlier handler for IM id 27, so only the latest ProtoNotifyStatus receives
        // pushes.
        this._connection.addCallback(Const.PROCESSID_IM.getValue(), 27, cb);
    }
}
