// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.OauthLoginPayload, the OAuth login request body.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

public final class OauthLoginPayload {
    private final OauthData oauth;

    public OauthLoginPayload(OauthData oauth) {
        this.oauth = oauth;
    }

    public OauthData getOauth() {
        return oauth;
    }
}
