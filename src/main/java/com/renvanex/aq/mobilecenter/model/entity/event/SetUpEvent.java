package com.renvanex.aq.mobilecenter.model.entity.event;

/**
 * Answer of the log-out dialog: true when the user confirmed.
 */
public class SetUpEvent {
    private boolean setup;

    /**
     * Set only here, with no setter, so the answer cannot change after posting.
     */
    public SetUpEvent(boolean setup) {
        this.setup = setup;
    }

    public boolean isSetup() {
        return setup;
    }

    @Override
    public String toString() {
        return "SetUpEvent{" +
                "setup=" + setup +
                '}';
    }
}
