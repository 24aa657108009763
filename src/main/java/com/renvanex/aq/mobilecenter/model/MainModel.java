/*
 * Fetches the home screen data. getConfigUser signs a MobileMain/Index URL with an empty parameter
 * string and posts the Index_UserConfig method. getAdData and getTaskData post only the timestamp
 * and ticket to addresses read from the stored global config. All three get the ticket through
 * getTicket, which throws before any request when none is stored, and the callback receives the
 * parsed response.
 */
package com.renvanex.aq.mobilecenter.model;

import android.text.TextUtils;

import com.renvanex.aq.mobilecenter.model.entity.res.main.AdRes;
import com.renvanex.aq.mobilecenter.model.entity.res.main.MainRes;
import com.renvanex.aq.mobilecenter.model.entity.res.main.MainTaskRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * 首页：用户配置（我的应用、新闻、头像）、广告和流程。time 是秒级时间戳；没有有效 ticket 时抛
 * InvalidTicketException，广告和流程的地址来自全局配置，没有存储时抛 NullException。
 */
public class MainModel {
    private MainModel() {
    }

    public static MainModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取首页的用户配置
     */
    public void getConfigUser(long time, GenericsCallback<MainRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        String ticket = getTicket();
        // The empty paramsValue is signed here and also sent as the form field below, so the two
        // match.
        String url = ApiServiceManager.getNewUrl("MobileMain",
                "Index",
                "",
                time + "",
                ticket);
        OkHttpUtils.post().url(url)
                .addParams("method", "Index_UserConfig")
                .addParams("pid", "YOUR_PID")
                .addParams("pkey", "YOUR_PKEY")
                .addParams("timestamp", time + "")
                .addParams("ticket", ticket)
                .addParams("paramsValue", "")
                .build()
                .execute(callback);
    }

    /**
     * 获取首页广告，地址是全局配置的 IndexADInterfaceUrl
     */
    public void getAdData(long time, GenericsCallback<AdRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        // The address is read on every call, so a global config stored later is used by the next
        // request.
        String url = ConfigGlobalSp.getInstance().getIndexADInterfaceUrl();
        postWithTicket(url, time, callback);
    }

    /**
     * 获取首页流程，地址是全局配置的 TaskInterfaceUrl
     */
    public void getTaskData(long time, GenericsCallback<MainTaskRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        // Any NullException from the global config getter is thrown before the ticket is checked.
        String url = ConfigGlobalSp.getInstance().getTaskUrl();
        postWithTicket(url, time, callback);
    }

    /**
     * These addresses are used as given. No sign query is added, and only timestamp and ticket are
     * posted, with no method, pid, pkey or paramsValue fields.
     */
    private void postWithTicket(String url, long time, GenericsCallback<?> callback) {
        String ticket = getTicket();
        OkHttpUtils.post().url(url)
                .addParams("timestamp", time + "")
                .addParams("ticket", ticket)
                .build()
                .execute(callback);
    }

    /**
     * Null and empty tickets both count as missing. The exception reaches the caller of the public
     * method synchronously.
     */
    private String getTicket() {
        String ticket = TicketSp.getInstance().getTicket();
        if (TextUtils.isEmpty(ticket)) {
            throw new InvalidTicketException("ticket 无效");
        }
        return ticket;
    }

    private static class SingletonHolder {
        /**
         * Built once, when getInstance first loads the holder class.
         */
        private static final MainModel instance = new MainModel();
    }
}
