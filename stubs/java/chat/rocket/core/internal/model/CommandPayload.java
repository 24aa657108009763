// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.CommandPayload, the slash-command request body.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

public final class CommandPayload {
    private final String command;
    private final String roomId;
    private final String params;

    public CommandPayload(String command, String roomId, String params) {
        this.command = command;
        this.roomId = roomId;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getParams() {
        return params;
    }
}
