/*
 * Groups the client and user type codes for a player connection with a hand-written PlayerConnect
 * message that encodes itself into a native output stream and returns that stream's handle.
 */
package com.melnotro.auth;

import com.melnotro.jni.IStreamJni;
import com.melnotro.network.SRS;

public class Protocol {

    /**
     * Codes go on the wire via getValue(); the user types skip 2 and 4, so ordinal() would not
     * match their codes.
     */
    public enum ConnectClientType {
        PC(0),
        TV(1),
        MOBILE(2),
        WEB(3);

        private int value;
        ConnectClientType(int val) {
            this.value = val;
        }
        public int getValue() {
            return value;
        }
    }

    public enum ConnectUserType {
        USERID(0),
        PTID(1),
        GLOBAL_ANONYMITY(3),
        IDENTIFY(5),
        DEVELOPER(6),
        SESSION(7),
        ANONYMITY(8);
        private int value;
        ConnectUserType(int val) {
            this.value = val;
        }
        public int getValue() {
            return value;
        }
    }


    /**
     * As a non-static inner class, it can only be created through an existing Protocol instance.
     */
    public class PlayerConnect implements ProtocolInterface{
        int clientType;
        int userType;
        int areaId;
        String userId;
        String password;
        String oldIdentify;
        String identify;
        int version;
        int channelId;
        int OSVer;
        int gameId;

        int _msgID;

        public PlayerConnect(){
            clientType = 0;
            userType = 0;
            areaId = 0;
            userId = "";
            password = "";
            oldIdentify = "";
            identify = "";
            version = 0;
            channelId = 0;
            OSVer = 0;
            gameId = 0;

            _msgID = SRS.CMDT_PLAYERCONNECT.getValue();;
        }

        /**
         * Writes client and user type as single unsigned bytes, areaId as 32 bits, then userId and
         * password, and returns the native stream handle for sending.
         */
        public long ToStream(){
            IStreamJni stream = new IStreamJni();
            stream.WriteUInt8(clientType);
            stream.WriteUInt8(userType);
            stream.WriteUInt32(areaId);
            stream.WriteString(userId);
            stream.WriteString(password);

            return stream.nativeProtocolBios;
        }

        public void fromeStream(long streamId){

        }

        public int MSGID(){return _msgID;}

    }

}
