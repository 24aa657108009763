package chat.rocket.android.event;

/**
 * Asks the service to fetch the info of the next queued group.
 */
public class RequestGroupInfoEvent {
}
