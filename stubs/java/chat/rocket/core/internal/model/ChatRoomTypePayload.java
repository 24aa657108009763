// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.ChatRoomTypePayload, the room id and type request body.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

public final class ChatRoomTypePayload {
    private final String roomId;
    private final String type;

    public ChatRoomTypePayload(String roomId, String type) {
        this.roomId = roomId;
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getType() {
        return type;
    }
}
