/*
 * Holds a millisecond time with two flags, one for whether a custom time is required and one for
 * whether a toast should show; the constructor supplies all three.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class TimeEvent {
    private long timeMillis;
    private boolean isMustBeCustomTime;//是否必须要修改时间
    private boolean isShowToast;

    /**
     * Values are stored unchecked, so a zero or negative time is accepted.
     */
    public TimeEvent(long timeMillis, boolean isMustBeCustomTime, boolean isShowToast) {
        this.timeMillis = timeMillis;
        this.isMustBeCustomTime = isMustBeCustomTime;
        this.isShowToast = isShowToast;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public boolean isMustBeCustomTime() {
        return isMustBeCustomTime;
    }

    /**
     * The parameter drops the is prefix, so the assignment without this still targets the field.
     */
    public void setMustBeCustomTime(boolean mustBeCustomTime) {
        isMustBeCustomTime = mustBeCustomTime;
    }

    public boolean isShowToast() {
        return isShowToast;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    @Override
    public String toString() {
        return "TimeEvent{" +
                "timeMillis=" + timeMillis +
                ", isMustBeCustomTime=" + isMustBeCustomTime +
                ", isShowToast=" + isShowToast +
                '}';
    }


}
