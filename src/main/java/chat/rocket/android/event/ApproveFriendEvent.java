package chat.rocket.android.event;

/**
 * A friend approval went through; eventId is the askid of the request.
 */
public class ApproveFriendEvent {
    /**
     * Holds the request's askid, not a user id.
     */
    private int eventId;

    public ApproveFriendEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }
}
