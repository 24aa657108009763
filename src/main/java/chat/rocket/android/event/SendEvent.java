package chat.rocket.android.event;

/**
 * One packet to send, handed from Connection.sendMessageData to the network thread of the service.
 */
public class SendEvent {
    /**
     * The three ids go with the packet on the network thread, and data is its body.
     */
    private int processid;
    private int appid;
    private int msgid;
    /**
     * The array is kept, not copied, so it must not change after the event is posted.
     */
    private byte[] data;

    public SendEvent(int processid, int appid, int msgid, byte[] data) {
        this.processid = processid;
        this.appid = appid;
        this.msgid = msgid;
        this.data = data;
    }

    public int getProcessid() {
        return processid;
    }

    public int getAppid() {
        return appid;
    }

    public int getMsgid() {
        return msgid;
    }

    public byte[] getData() {
        return data;
    }
}
