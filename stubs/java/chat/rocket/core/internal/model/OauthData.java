// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.OauthData, the OAuth credential.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

public final class OauthData {
    private final String credentialToken;
    private final String credentialSecret;

    public OauthData(String credentialToken, String credentialSecret) {
        this.credentialToken = credentialToken;
        this.credentialSecret = credentialSecret;
    }

    public String getCredentialToken() {
        return credentialToken;
    }

    public String getCredentialSecret() {
        return credentialSecret;
    }
}
