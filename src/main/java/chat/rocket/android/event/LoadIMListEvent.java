package chat.rocket.android.event;

/**
 * Posted when the IM join succeeded: the service pulls the message lists and friend applications.
 */
public class LoadIMListEvent {
}
