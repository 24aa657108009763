/*
 * Wraps a list of app IDs for a save call and turns it into a JSON body through Gson, whose key is
 * the field name MyAppIdList exactly as written.
 */
package com.renvanex.aq.mobilecenter.model.entity.request;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * 我的应用保存
 */
public class AppSaveRequest {

    /**
     * MyAppIdList : ["string"]
     */

    private String[] MyAppIdList;

    public AppSaveRequest(String[] myAppIdList) {
        MyAppIdList = myAppIdList;
    }

    public String[] getMyAppIdList() {
        return MyAppIdList;
    }

    public void setMyAppIdList(String[] myAppIdList) {
        MyAppIdList = myAppIdList;
    }

    /**
     * Builds a new Gson on each call, and a null array is left out of the output because Gson
     * skips null fields by default.
     */
    public  String toJsonString() {

        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "AppSaveRequest{" +
                "MyAppIdList=" + Arrays.toString(MyAppIdList) +
                '}';
    }
}
