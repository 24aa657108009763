package com.melnotro.network;

/**
 * Events of the native connection (libimNetWork-lib), called from NetworkJni.tick on the thread
 * that ticks.
 */
public interface CallBackInterface {
    void onConnect();

    void onClose();

    /**
     * stream is the native body handle; Connection passes it on unchanged to the handler.
     */
    void onMessage(int appid, int processId, int msgId, long stream);
}
