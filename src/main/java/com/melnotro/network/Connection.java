package com.melnotro.network;

import android.util.Log;

import chat.rocket.android.event.CloseCallbackEvent;
import chat.rocket.android.event.ConnectEvent;
import chat.rocket.android.event.SendEvent;

import com.melnotro.jni.TcpConnectionJni;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one connection to the IM server. Handlers are kept per (processId, msgId), the newest
 * registration replacing the one before. Packets go out on the network thread (the one that calls
 * NetworkJni.tick): sendMessageData posts a SendEvent, which MyIntentService hands back to
 * sendMessageDataThread; replies come to the handlers from tick on that same thread.
 */
public class Connection implements CallBackInterface {

    private static Connection instance;

    /**
     * ConcurrentHashMap because handlers may be added while onMessage reads this map from the tick
     * thread.
     */
    private final Map<Integer, MessageCallBackInterface> callbacks = new ConcurrentHashMap<>();
    private MessageCallBackInterface setupCallback;
    private final TcpConnectionJni tcp;

    /**
     * This object receives the connect, close and message events of the native connection.
     */
    private Connection() {
        tcp = new TcpConnectionJni();
        tcp.setConnectCallback(this);
        tcp.setCloseCallback(this);
        tcp.setMessageCallback(this);
    }

    public static synchronized Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    /**
     * Only the low 16 bits of msgId count, so msgIds must stay below 65536 to keep keys apart. For
     * example, processId 1 and msgId 27 give (1 << 16) | 27 = 65563.
     */
    private static int key(int processId, int msgId) {
        return (processId << 16) | (msgId & 0xffff);
    }

    public void addCallback(int processId, int msgId, MessageCallBackInterface cb) {
        // put overwrites, so two Proto objects for the same response id share one slot and only
        // the last one registered gets replies.
        callbacks.put(key(processId, msgId), cb);
    }

    public void setSetupCallback(MessageCallBackInterface cb) {
        setupCallback = cb;
    }

    /**
     * Drops any connection there is and connects again; time is the connect timeout in ms.
     */
    public void connect(int appid, String host, String port, int time) {
        tcp.connect(appid, host, port, time);
    }

    public void setAesKey(byte[] key) {
        tcp.setAesKey(key);
    }

    /**
     * Only posts an event. The packet leaves later on the network thread, so no send failure ever
     * reaches this caller.
     */
    public void sendMessageData(int processId, int appid, int msgId, byte[] data) {
        EventBusUtil.postEvent(new SendEvent(processId, appid, msgId, data));
    }

    public void sendMessageDataThread(int processId, int appid, int msgId, byte[] data) {
        // A false return is only logged. The packet is neither kept nor resent.
        if (!tcp.sendMessage(processId, appid, msgId, data)) {
            Log.e("Connection", "not connected, dropped " + processId + "/" + msgId);
        }
    }

    public void heartbeat() {
        tcp.onHeartBeat();
    }

    @Override
    public void onConnect() {
        // Sticky, so subscribers that register after the connect still receive it.
        EventBusUtil.postStickyEvent(new ConnectEvent());
        // appid, msgId and stream are all 0 here. msgId 0 matches no SRS id, so the stream must
        // not be read.
        if (setupCallback != null) {
            setupCallback.MessageCallback(0, Const.PROCESSID_SRS.getValue(), 0, 0);
        }
    }

    @Override
    public void onClose() {
        EventBusUtil.postStickyEvent(new CloseCallbackEvent());
    }

    @Override
    public void onMessage(int appid, int processId, int msgId, long stream) {
        // A message with no registered handler is logged at debug level and dropped.
        MessageCallBackInterface cb = callbacks.get(key(processId, msgId));
        if (cb != null) {
            cb.MessageCallback(appid, processId, msgId, stream);
        } else {
            Log.d("Connection", "no handler for " + processId + "/" + msgId);
        }
    }
}
