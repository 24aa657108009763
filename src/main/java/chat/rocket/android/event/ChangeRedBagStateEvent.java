package chat.rocket.android.event;

/**
 * The red packet message with this id was opened.
 */
public class ChangeRedBagStateEvent {
    /**
     * Id of the red packet message that was opened.
     */
    private String msgId;

    public ChangeRedBagStateEvent(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
