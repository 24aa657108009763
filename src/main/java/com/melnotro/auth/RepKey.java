/*
 * Models the key-response message: it fixes its message ID when built and fills a key byte array
 * from one data block read off a native stream handle.
 */
package com.melnotro.auth;

import android.util.Log;

import com.melnotro.jni.OStreamJni;
import com.melnotro.network.SRS;

public class RepKey implements ProtocolInterface{
    byte[] aeskey;
    int flag2;

    int _msgID;

    public RepKey(){

        flag2 = 0;

        _msgID = SRS.MSGID_RESPKEY.getValue();;
    }

    /**
     * Until this runs, aeskey stays null.
     */
    public void fromeStream(long streamId){
        OStreamJni stream = new OStreamJni(streamId);

        aeskey  = stream.ReadData();

        Log.d("Protocol RepKey","**********key:"+aeskey+"    "+aeskey.length);
    }

    public long ToStream() {
        // Returns -1 instead of a stream handle, so this message is never written out here.
        return -1;
    }

    public int MSGID() {
        return _msgID;
    }

}
