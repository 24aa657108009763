package chat.rocket.android.event;

/**
 * Posted (sticky) when the SRS sign-in succeeded and the IM user is saved.
 */
public class IMLoginSucceedEvent {
}
