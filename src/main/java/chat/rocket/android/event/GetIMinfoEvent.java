package chat.rocket.android.event;

/**
 * IM ids of colleagues were resolved: the colleague list refreshes.
 */
public class GetIMinfoEvent {
}
