/*
 * Wraps three requests to the MobileMain App endpoint: listing all apps, saving the user's chosen
 * app ids, and fetching the user's own apps. Each call builds a URL through
 * ApiServiceManager.getNewUrl with the ticket from TicketSp, and repeats that ticket and the
 * timestamp as form parameters. It hands the caller's GenericsCallback to OkHttpUtils, so results
 * and errors are left to the caller. Unlike TicketModel and UserCenterModel, time is sent as
 * given, not divided by 1000.
 */
package com.renvanex.aq.mobilecenter.model;

import com.renvanex.aq.mobilecenter.model.entity.request.AppSaveRequest;
import com.renvanex.aq.mobilecenter.model.entity.res.work.AllAppRes;
import com.renvanex.aq.mobilecenter.model.entity.res.work.AppSaveRes;
import com.renvanex.aq.mobilecenter.model.entity.res.work.MyAppRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class WorkModel {
    private WorkModel() {

    }

    public static WorkModel getInstance() {
        return WorkModel.SingletonHolder.instance;
    }

    /**
     * 获取appList
     */
    public void getAppView(long time, GenericsCallback<AllAppRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        // The ticket is whatever TicketSp holds, which TicketModel.getTicket writes on success;
        // unlike getMyApp, no paramsValue field is posted here.
        String url = ApiServiceManager.getNewUrl("MobileMain",
                "App",
                "",
                time + "",
                TicketSp.getInstance().getTicket());

        OkHttpUtils.post().url(url)
                .addParams("method", "App_AppView")
                .addParams("pid", "YOUR_PID")
                .addParams("pkey", "YOUR_PKEY")
                .addParams("timestamp", time + "")
                .addParams("ticket", TicketSp.getInstance().getTicket())
                .build()
                .execute(callback);
    }

    /**
     * 保存用户选中的应用
     */
    public void AppSaveMyApp(long time, List<String> appids, GenericsCallback<AppSaveRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        // Copies the id list into an array for AppSaveRequest; an empty list gives an empty array
        // and is still sent, while a null list throws before any request.
        String[] appIdsArray = appids.toArray(new String[appids.size()]);
        AppSaveRequest appSaveRequest = new AppSaveRequest(appIdsArray);
        // This JSON goes to both getNewUrl and the paramsValue field, keeping the URL and the body
        // in step.
        String cryptParam = appSaveRequest.toJsonString();
        String url = ApiServiceManager.getNewUrl("MobileMain",
                "App",
                cryptParam,
                time + "",
                TicketSp.getInstance().getTicket());
        OkHttpUtils.post().url(url)
                .addParams("method", "App_SaveMyApp")
                .addParams("pid", "YOUR_PID")
                .addParams("pkey", "YOUR_PKEY")
                .addParams("ticket", TicketSp.getInstance().getTicket())
                .addParams("timestamp", time + "")
                .addParams("paramsValue", cryptParam)
                .build()
                .execute(callback);
    }

    /**
     * 获取我的应用
     */
    public void getMyApp(long time, final GenericsCallback<MyAppRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        // The empty parameter string passed here matches the empty paramsValue posted below.
        String url = ApiServiceManager.getNewUrl("MobileMain",
                "App",
                "",
                time + "",
                TicketSp.getInstance().getTicket());

        OkHttpUtils.post().url(url)
                .addParams("method", "APP_GETMYAPP")
                .addParams("pid", "YOUR_PID")
                .addParams("pkey", "YOUR_PKEY")
                .addParams("timestamp", time + "")
                .addParams("ticket", TicketSp.getInstance().getTicket())
                .addParams("paramsValue", "")
                .build()
                .execute(callback);

    }

    /**
     * Holder idiom giving one lazily built, shared WorkModel.
     */
    private static class SingletonHolder {
        private static final WorkModel instance = new WorkModel();
    }
}
