/*
 * Carries one flag that defaults to true, so bIsUpdate() reads true unless setIsUpdate(false) is
 * called.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class UpdateMainAppEvent {

    private boolean bIsUpdate = true;

    public boolean bIsUpdate() {
        return bIsUpdate;
    }

    public void setIsUpdate(boolean bIsUpdate) {
        this.bIsUpdate = bIsUpdate;
    }

    @Override
    public String toString() {
        return "UpdateMainAppEvent{" +
                "bIsUpdate=" + bIsUpdate +
                '}';
    }

}
