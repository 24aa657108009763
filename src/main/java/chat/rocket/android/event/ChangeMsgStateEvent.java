package chat.rocket.android.event;

import cn.jiguang.imui.commons.models.IMessage;

/**
 * The sending state of a message changed (the reply to its send came).
 */
public class ChangeMsgStateEvent {
    /**
     * Identifies the sent message; msgState is the status it moves to once the send reply came.
     */
    private String msgId;
    private IMessage.MessageStatus msgState;

    public ChangeMsgStateEvent(String msgId, IMessage.MessageStatus msgState) {
        this.msgId = msgId;
        this.msgState = msgState;
    }

    public String getMsgId() {
        return msgId;
    }

    public IMessage.MessageStatus getMsgState() {
        return msgState;
    }
}
