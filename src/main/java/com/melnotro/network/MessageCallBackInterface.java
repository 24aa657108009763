package com.melnotro.network;

/**
 * Handler of one packet: appid from the packet header, processId, msgId, and the native stream
 * handle of the body (read it with new OStreamJni(stream).ReadData() inside the call).
 */
public interface MessageCallBackInterface {
    /**
     * Runs on the tick thread, so a slow handler delays every later packet.
     */
    void MessageCallback(int appid, int processId, int msgId, long stream);
}
