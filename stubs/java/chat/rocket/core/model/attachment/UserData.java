// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.attachment.UserData, the uploader of an attachment.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model.attachment;

public final class UserData {
    private final String username;
    private final String name;

    public UserData(String username, String name) {
        this.username = username;
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }
}
