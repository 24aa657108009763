package chat.rocket.android.event;

/**
 * Asks the service to pull the message list of the next queued group.
 */
public class SpecialMsgEvent {
}
