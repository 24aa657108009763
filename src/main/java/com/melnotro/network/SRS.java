/*
 * Maps each SRS message name to its numeric wire id through getValue. The ids are sparse, so 7, 8,
 * 10, 12, 14 and 16 have no entry here.
 */
package com.melnotro.network;

/**
 * Message ids of the SRS process (the numbering of com.melnotro.jni.ProtocolData).
 */
public enum SRS {
    MSGID_ENCRYPTVER(1),
    MSGID_CHECKACT(2),
    MSGID_REQKEY(3),
    MSGID_RESPKEY(4),
    CMDT_PLAYERCONNECT(5),
    CMDT_PLAYERDATA(6),
    CMDT_REPORTSRSERR(9),
    CMDT_RESPSRSLOAD(11),
    CMDT_RESPPROCESSAPP(13),
    CMDT_RESPSRSADDR(15),
    CMDT_RESPPROCESSDATA(17),
    CMDT_RESPPLAYERPLUSDATA(24);

    private int value;

    SRS(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
