// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.UserRole, the roles of a user.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model;

import java.util.List;

public final class UserRole {
    private final String id;
    private final String username;
    private final List<String> roles;

    public UserRole(String id, String username, List<String> roles) {
        this.id = id;
        this.username = username;
        this.roles = roles;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public List<String> getRoles() {
        return roles;
    }
}
