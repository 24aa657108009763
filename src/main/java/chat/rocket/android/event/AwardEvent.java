package chat.rocket.android.event;

/**
 * Result of the award join.
 */
public class AwardEvent {
    /**
     * Outcome of the award join: true if it went through.
     */
    private boolean join;

    public AwardEvent(boolean join) {
        this.join = join;
    }

    public boolean isJoin() {
        return join;
    }
}
