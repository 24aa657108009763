/*
 * Carries an area id, a number id and a nickname, all set by the constructor and replaceable
 * through setters.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class EmplyoyeeEvent {
    private int areaId;
    private int numId;
    private String nickName;

    /**
     * No checks are made, so a null nickName is stored as is; without a toString override,
     * printing shows the default Object form.
     */
    public EmplyoyeeEvent(int areaId, int numId, String nickName) {
        this.areaId = areaId;
        this.numId = numId;
        this.nickName = nickName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getNumId() {
        return numId;
    }

    public void setNumId(int numId) {
        this.numId = numId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
