// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.model.Removed, the id of a removed record.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.model;

public final class Removed {
    private final String id;

    public Removed(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
