/*
 * Holds one new-message count, which stays 0 until setNewMsgNumber is called, since no constructor
 * takes it.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class IMGoEvent {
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
