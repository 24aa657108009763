/*
 * Queries the organization directory. The three public methods each put their arguments into a
 * Gson JsonObject and hand its text to post. post reads the stored ticket, signs a
 * MobileMain/Organization URL with that JSON, the time and the ticket, and posts the same values
 * as form fields under a per-call method name. A missing ticket throws before anything is sent;
 * otherwise the callback receives the parsed response. The single shared instance comes from the
 * holder class.
 */
package com.renvanex.aq.mobilecenter.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * 同事：部门、部门员工和搜索。time 是秒级时间戳；没有有效 ticket 时抛 InvalidTicketException，不发请求。
 */
public class ColleagueModel {
    private ColleagueModel() {
    }

    public static ColleagueModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取部门列表，departmentId 为空时取顶级部门
     */
    public void getDepartmentList(long time, String departmentId, GenericsCallback<DepartmeantRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        JsonObject params = new JsonObject();
        // A null departmentId becomes a JSON null in the text, while an empty string stays an
        // empty string.
        params.addProperty("DepartmentId", departmentId);
        post("Org_Department", params.toString(), time, callback);
    }

    /**
     * 获取部门下的员工
     */
    public void getEmployeeList(long time, String departmentId, GenericsCallback<EmployeeRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        JsonObject params = new JsonObject();
        params.addProperty("DepartmentId", departmentId);
        post("Org_Employee", params.toString(), time, callback);
    }

    /**
     * 在某部门（为空时全公司）下按名字搜索部门和员工
     */
    public void getSearchOrGanization(long time, String departmentId, String searchText, GenericsCallback<SearchRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        JsonObject params = new JsonObject();
        params.addProperty("DepartmentId", departmentId);
        // With both keys set, the text looks like {"DepartmentId":"d1","SearchText":"li"}. That
        // exact string is both signed and sent.
        params.addProperty("SearchText", searchText);
        post("Org_Search", params.toString(), time, callback);
    }

    /**
     * cryptParam is used both in the signature and as the paramsValue field, and time is turned
     * into text the same way for both. This keeps the form identical to what was signed, as
     * ApiServiceManager.getNewUrl requires.
     */
    private void post(String method, String cryptParam, long time, GenericsCallback<?> callback) {
        String ticket = TicketSp.getInstance().getTicket();
        // TextUtils.isEmpty treats null and "" alike, so either throws InvalidTicketException on
        // the caller's thread and the callback is never called.
        if (TextUtils.isEmpty(ticket)) {
            throw new InvalidTicketException("ticket 无效");
        }
        String url = ApiServiceManager.getNewUrl("MobileMain",
                "Organization",
                cryptParam,
                time + "",
                ticket);
        // The request goes to OkHttpUtils together with the callback, which receives the result.
        // timestamp, ticket and paramsValue repeat the values signed into the URL.
        OkHttpUtils.post().url(url)
                .addParams("method", method)
                .addParams("pid", "YOUR_PID")
                .addParams("pkey", "YOUR_PKEY")
                .addParams("timestamp", time + "")
                .addParams("ticket", ticket)
                .addParams("paramsValue", cryptParam)
                .build()
                .execute(callback);
    }

    private static class SingletonHolder {
        /**
         * Created once, when getInstance first loads the holder class.
         */
        private static final ColleagueModel instance = new ColleagueModel();
    }
}
