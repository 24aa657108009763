/*
 * Carries a single new-message count that starts at 0 and is set only through setNewMsgNumber.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class LogoutEvent {

    private int newMsgNumber;

    public int getNewMsgNumber() {
        return newMsgNumber;
    }

    public void setNewMsgNumber(int newMsgNumber) {
        this.newMsgNumber = newMsgNumber;
    }

    @Override
    public String toString() {
        return "NumberEvent{" +
                "newMsgNumber=" + newMsgNumber +
                '}';
    }
}
