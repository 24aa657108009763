package chat.rocket.android.event;

/**
 * Posted (sticky) by Connection when the socket to the IM server is up.
 */
public class ConnectEvent {
}
