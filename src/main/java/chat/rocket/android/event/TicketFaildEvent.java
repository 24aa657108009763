package chat.rocket.android.event;

/**
 * Posted when the SRS sign-in refused the ticket (flag 149): the ticket is fetched again.
 */
public class TicketFaildEvent {
}
