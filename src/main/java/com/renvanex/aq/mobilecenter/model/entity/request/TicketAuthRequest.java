/*
 * Holds a domain, a user name and the current one-time passcode, and serializes them with Gson
 * into the JSON body of a ticket request.
 */
package com.renvanex.aq.mobilecenter.model.entity.request;

import com.google.gson.Gson;

/**
 * 获取ticket的请求参数：域、用户名和当前的动态密码
 */
public class TicketAuthRequest {

    /**
     * Domain : renvanex
     * UserName : alice
     * Passcode : 123456
     */

    private String Domain;
    private String UserName;
    private String Passcode;

    public TicketAuthRequest(String domain, String userName, String passcode) {
        Domain = domain;
        UserName = userName;
        Passcode = passcode;
    }

    public String toJsonString() {
        // Gson uses the field names as keys, so the capitalized names Domain, UserName and
        // Passcode become the JSON keys.
        return new Gson().toJson(this);
    }
}
