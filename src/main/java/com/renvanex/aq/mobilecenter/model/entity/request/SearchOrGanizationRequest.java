/*
 * Carries a department ID and search text and serializes them with Gson. The JSON keys come from
 * the field names departmentId and searchText, not from the accessors, whose names use a lowercase
 * t.
 */
package com.renvanex.aq.mobilecenter.model.entity.request;

import com.google.gson.Gson;

public class SearchOrGanizationRequest {


    /**
     * departmentId : string
     * searchText : string
     */

    private String departmentId;
    private String searchText;

    public SearchOrGanizationRequest(String departmentId, String searchText) {
        this.departmentId = departmentId;
        this.searchText = searchText;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSearchtext() {
        return searchText;
    }

    public void setSearchtext(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public String toString() {
        return "SearchOrGanizationRequest{" +
                "departmentId='" + departmentId + '\'' +
                ", searchtext='" + searchText + '\'' +
                '}';
    }

    /**
     * Each call builds a fresh Gson, and null fields are dropped, so new
     * SearchOrGanizationRequest("1", null) gives {"departmentId":"1"}.
     */
    public String toJsonString() {

        return new Gson().toJson(this);
    }
}
