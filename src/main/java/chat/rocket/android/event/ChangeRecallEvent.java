package chat.rocket.android.event;

/**
 * The sender recalled the message with this unique id.
 */
public class ChangeRecallEvent {
    /**
     * Names the recalled message by its unique id.
     */
    private String uniqueMsgID;

    public ChangeRecallEvent(String uniqueMsgID) {
        this.uniqueMsgID = uniqueMsgID;
    }

    public String getUniqueMsgID() {
        return uniqueMsgID;
    }
}
