// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.attachment.GenericAttachment, the uploaded file.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model.attachment;

public final class GenericAttachment {
    private final String id;
    private final String name;
    private final String type;
    private final String size;
    private final String userId;
    private final UserData user;
    private final String path;
    private final Long uploadedAt;

    public GenericAttachment(String id, String name, String type, String size, String userId, UserData user, String path, Long uploadedAt) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.size = size;
        this.userId = userId;
        this.user = user;
        this.path = path;
        this.uploadedAt = uploadedAt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getUserId() {
        return userId;
    }

    public UserData getUser() {
        return user;
    }

    public String getPath() {
        return path;
    }

    public Long getUploadedAt() {
        return uploadedAt;
    }
}
