// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.ReadReceipt, the read receipt of a message.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model;

import chat.rocket.common.model.SimpleUser;

public final class ReadReceipt {
    private final String id;
    private final String roomId;
    private final String userId;
    private final String messageId;
    private final long timestamp;
    private final SimpleUser user;

    public ReadReceipt(String id, String roomId, String userId, String messageId, long timestamp, SimpleUser user) {
        this.id = id;
        this.roomId = roomId;
        this.userId = userId;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public SimpleUser getUser() {
        return user;
    }
}
