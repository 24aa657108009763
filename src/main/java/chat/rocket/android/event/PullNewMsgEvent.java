package chat.rocket.android.event;

import chat.rocket.android.db.entity.MessageInfo;

import java.util.List;

/**
 * New messages to show in the open chat.
 */
public class PullNewMsgEvent {
    private List<MessageInfo> message;

    /**
     * Keeps the given list itself, so receivers see any later change made to it.
     */
    public PullNewMsgEvent(List<MessageInfo> message) {
        this.message = message;
    }

    public List<MessageInfo> getMessage() {
        return message;
    }
}
