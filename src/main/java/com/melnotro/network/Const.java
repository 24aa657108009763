package com.melnotro.network;

/**
 * Process ids of the one connection: every packet is routed to the SRS (sign-in), the IM or the
 * award process.
 */
public enum Const {
    /**
     * Each value is a processId for Connection and the high half of its handler key.
     */
    PROCESSID_SRS(0),
    PROCESSID_IM(1),
    GeneralAwardProcess(2);

    private int value;

    Const(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
