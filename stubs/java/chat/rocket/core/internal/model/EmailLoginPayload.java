// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.EmailLoginPayload, the e-mail login request body.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

public final class EmailLoginPayload {
    private final String user;
    private final String password;
    private final String code;

    public EmailLoginPayload(String user, String password, String code) {
        this.user = user;
        this.password = password;
        this.code = code;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }
}
