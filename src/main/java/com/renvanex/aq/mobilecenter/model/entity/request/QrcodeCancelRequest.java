/*
 * Wraps one qcodekey string and serializes it with Gson into an object with the single key
 * "qcodekey", so a null key yields "{}".
 */
package com.renvanex.aq.mobilecenter.model.entity.request;

import com.google.gson.Gson;

public class QrcodeCancelRequest {


    /**
     * qcodekey : string
     */

    private String qcodekey;

    public QrcodeCancelRequest(String qcodekey) {
        this.qcodekey = qcodekey;
    }

    public String getQcodekey() {
        return qcodekey;
    }

    public void setQcodekey(String qcodekey) {
        this.qcodekey = qcodekey;
    }

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
