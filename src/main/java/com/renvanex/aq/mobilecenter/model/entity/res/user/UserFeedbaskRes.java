/*
 * Holds a feedback mail address and a mail title, and can build a new instance from a JSON string
 * with Gson.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.user;

import com.google.gson.Gson;

/**
 * @desc  反馈意见返回的数据
 */

public class UserFeedbaskRes {

    private String EMail;
    private String MailTitle;

    public String getEMail() {
        return EMail;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public String getMailTitle() {
        return MailTitle;
    }

    public void setMailTitle(String MailTitle) {
        this.MailTitle = MailTitle;
    }
    /**
     * Returns a new object parsed by a default Gson and leaves this instance untouched. JSON keys
     * must match the field names exactly, such as EMail, and malformed JSON throws
     * JsonSyntaxException.
     */
    public UserFeedbaskRes getJsonObjFromStr(String jsonStr){
        Gson gson=new Gson();
        return gson.fromJson(jsonStr,UserFeedbaskRes.class);
    }

    @Override
    public String toString() {
        return "UserFeedbaskRes{" +
                "EMail='" + EMail + '\'' +
                ", MailTitle='" + MailTitle + '\'' +
                '}';
    }
}
