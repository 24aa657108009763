/*
 * Holds a player-data reply decoded field by field from a native stream, along with the numeric
 * login error codes. fromeStream fills the fields in wire order, MSGID reports the CMDT_PLAYERDATA
 * id, and ToStream provides no encoding.
 */
package com.melnotro.auth;

import android.util.Log;

import com.melnotro.jni.OStreamJni;
import com.melnotro.network.SRS;

public class PlayerData implements ProtocolInterface{
    int flag;
    int areaId;
    int numId;
    String nickName;
    String protectURL;
    String msg;
    String sessionId;
    int flag2;

    int _msgID;

    /**
     * Every field starts at zero or empty; msg, sessionId and flag2 are not filled by fromeStream
     * and keep these defaults.
     */
    public PlayerData(){
        flag = 0;
        areaId = 0;
        numId = 0;
        nickName = "";
        protectURL = "";
        msg = "";
        sessionId = "";
        flag2 = 0;

        _msgID = SRS.CMDT_PLAYERDATA.getValue();;
    }

    /**
     * Reads in fixed order: one unsigned byte for flag, two 32-bit ids, then the nickname and
     * protectURL strings; reordering these reads would misread every field after the change.
     */
    public void fromeStream(long streamId){
        OStreamJni stream = new OStreamJni(streamId);

        flag  = stream.ReadUInt8();
        areaId  = stream.ReadUInt32();
        numId  = stream.ReadUInt32();
        nickName  = stream.ReadString();
        protectURL  = stream.ReadString();
        Log.d("Protocol PalyerData", "**********falg:" + flag + "  areaId:"+areaId+" numId:"+numId+" nickname:"+nickName+"  protectURL:"+protectURL);
    }

    /**
     * No encoding exists for this message, so -1 is returned instead of a stream handle.
     */
    public long ToStream() {
        return -1;
    }

    public int MSGID() {
        return _msgID;
    }

    /**
     * Codes are not contiguous (21, 22, 29, 40 to 71 and 73 are absent), so compare getValue(),
     * not ordinal(); for example POST_SENDERR has ordinal 21 but value 23.
     */
    public enum ERRORCODE {
        SUCCESS(0),
        SHOW_MESSAGE(1),
        PTUSER_NEED_REGISTER(2),

        UNKNOW_USERID(3),

        INVALID_PASSWORD(4),

        UNKNOW_USERTYPE(5),

        LOCALAUTH_USERTYPE_ERR(6),

        PLAYERCENTER_SEND_ERR(7),

        PTSVR_SEND_ERR(8),

        NO_PTINFO(9),

        NO_AUTHFLAG(10),

        DBERR(11),

        DBCONNERR(12),

        FORBID_USERID(13),

        LOCK_BY_USER_SELF(14),

        INVALID_HARDWARE(15),

        PT_TIME_OUT(16),

        PC_SEND_ERR(17),

        PC_TIME_OUT(18),

        AD_SEND_ERR(19),

        AD_TIME_OUT(20),

        POST_SENDERR(23),

        POST_TIMEOUT(24),

        RISK_REFUSE(25),

        LOBBYVER_OLDR(26),

        LOBBYVER_TOOOLD(27),

        LOBBYVER_TOONEW(28),

        SMS_SEND_ERR(30),
        INVALID_SMSCODE(31),
        NO_SMSCODE(32),
        UNKNOW_AREAID(33),
        POST_SEND_ERR(34),
        OTP_TIME_OUT(35),

        INVALID_SCREEN(36),
        NO_GAMEPOST(37),

        NO_AUTHPROCESS(38),
        LOGIN_AGAIN(39),

        INVALID_SESSIONID(72),
        NO_SESSIONID(74),
        INVALID_SESSIONID_PC(75),
        INVALID_SESSIONID_IP(76);

        private int value;
        ERRORCODE(int val) {
            this.value = val;
        }
        public int getValue() {
            return value;
        }
    }
}
