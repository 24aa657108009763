// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.attachment.Field, the attachment field.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model.attachment;

public final class Field {
    private final String title;
    private final String value;

    public Field(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
