package chat.rocket.android.event;

/**
 * A received message was stored: the open chat reloads its newest rows.
 */
public class MsgEvent {
}
