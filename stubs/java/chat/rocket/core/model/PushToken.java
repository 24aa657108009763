// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.PushToken, the push token of a user.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model;

public final class PushToken {
    private final String id;
    private final String appName;
    private final String userId;
    private final boolean enabled;
    private final Long createdAt;
    private final Long updatedAt;

    public PushToken(String id, String appName, String userId, boolean enabled, Long createdAt, Long updatedAt) {
        this.id = id;
        this.appName = appName;
        this.userId = userId;
        this.enabled = enabled;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }
}
