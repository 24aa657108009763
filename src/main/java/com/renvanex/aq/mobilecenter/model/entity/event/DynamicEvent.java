/*
 * Bundles a passcode with a progress count, a millisecond timestamp, the user name and the
 * organization. The constructor sets all five at once, setters change them one at a time, and
 * toString lists them in field order.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class DynamicEvent {
    private String passcode;
    private int progess;
    /**
     * Milliseconds, unlike the second-based timestamps the model classes send; divide by 1000 to
     * compare the two.
     */
    private long currentMillsTime;//当前时间戳

    private String userName;
    private String organization;

    /**
     * Arguments are stored as given, with no null or range checks.
     */
    public DynamicEvent(String passcode, int progess, long currentMillsTime, String userName, String organization) {
        this.passcode = passcode;
        this.progess = progess;
        this.currentMillsTime = currentMillsTime;
        this.userName = userName;
        this.organization = organization;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public int getProgess() {
        return progess;
    }

    public void setProgess(int progess) {
        this.progess = progess;
    }

    public long getCurrentMillsTime() {
        return currentMillsTime;
    }

    public void setCurrentMillsTime(long currentMillsTime) {
        this.currentMillsTime = currentMillsTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    @Override
    public String toString() {
        return "DynamicEvent{" +
                "passcode='" + passcode + '\'' +
                ", progess=" + progess +
                ", currentMillsTime=" + currentMillsTime +
                ", userName='" + userName + '\'' +
                ", organization='" + organization + '\'' +
                '}';
    }
}
