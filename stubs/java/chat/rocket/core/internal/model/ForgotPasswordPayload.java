// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.ForgotPasswordPayload, the forgot-password request body.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

public final class ForgotPasswordPayload {
    private final String email;

    public ForgotPasswordPayload(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
