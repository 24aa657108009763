package com.renvanex.aq.mobilecenter.model.entity.event;

/**
 * Asks the main screen to do something; the type says what ("main_to_which", "main_scan_login",
 * "MAIN_UPLOAD"), the position is the tab for "main_to_which".
 */
public class MainEvent {
    private int position;
    private String type;

    /**
     * position matters only for "main_to_which". The one-argument constructor leaves it 0.
     */
    public MainEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public MainEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MainEvent{" +
                "position=" + position +
                ", type='" + type + '\'' +
                '}';
    }
}
