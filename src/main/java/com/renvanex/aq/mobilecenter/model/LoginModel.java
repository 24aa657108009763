/*
 * Drives the login flow against the Mobileauth/login endpoint. getCode asks for a verification
 * code, and login sends that code back with the sid and authtype from the code response. getCheck
 * sends the stored user's domain and name, and deviceToken reports this device once a ticket
 * exists. Every method builds a JSON parameter string and goes through post, which signs the URL
 * and posts the same values as form fields. Only deviceToken reads and sends a ticket; the other
 * three pass an empty one.
 */
package com.renvanex.aq.mobilecenter.model;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginCheckRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginCodeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * 登录：邮箱和手机号取验证码，凭验证码登录，登录后校验，上传设备信息。
 */
public class LoginModel {
    private LoginModel() {
    }

    public static LoginModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取验证码
     */
    public void getCode(String email, String mobile, GenericsCallback<LoginCodeRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        JsonObject params = new JsonObject();
        params.addProperty("Email", email);
        params.addProperty("Mobile", mobile);
        // The time is whole seconds, from integer division of the millisecond clock; for example
        // 1700000000123 ms becomes 1700000000.
        post("LOGIN_CODE", params.toString(), System.currentTimeMillis() / 1000, "", callback);
    }

    /**
     * 用验证码登录，codeRes 是获取验证码时返回的会话
     */
    public void login(String email, String code, LoginCodeRes.DataBean codeRes, GenericsCallback<LoginRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        JsonObject params = new JsonObject();
        params.addProperty("Email", email);
        params.addProperty("Code", code);
        // codeRes must be the data of a successful getCode response. A null codeRes throws
        // NullPointerException here, before anything is sent.
        params.addProperty("Sid", codeRes.getSid());
        params.addProperty("AuthType", codeRes.getAuthtype());
        post("LOGIN", params.toString(), System.currentTimeMillis() / 1000, "", callback);
    }

    /**
     * 登录后的校验，取回手机别名；没有登录用户时抛 NullException。time 是毫秒时间戳。
     */
    public void getCheck(long time, GenericsCallback<LoginCheckRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        JsonObject params = new JsonObject();
        // Domain is read before UserName, so with nothing stored the domain's NullException is the
        // one thrown.
        params.addProperty("Domain", UserSp.getInstance().getDomain());
        params.addProperty("UserName", UserSp.getInstance().getUserName());
        // Unlike the other methods, time arrives in milliseconds and is divided here. For example,
        // 1700000000999 becomes 1700000000, so the signature and the timestamp field both carry
        // seconds.
        post("LOGIN_CHECK", params.toString(), time / 1000, "", callback);
    }

    /**
     * 上传设备信息；没有有效 ticket 时抛 InvalidTicketException。time 是秒级时间戳。
     */
    public void deviceToken(long time, GenericsCallback<String> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        String ticket = TicketSp.getInstance().getTicket();
        // The ticket check comes first, so a missing ticket throws before the device id is read.
        if (TextUtils.isEmpty(ticket)) {
            throw new InvalidTicketException("ticket 无效");
        }
        JsonObject params = new JsonObject();
        // ANDROID_ID, read through the application's content resolver, serves as the device token,
        // and Build.MODEL as the model.
        params.addProperty("DeviceToken", Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        params.addProperty("DeviceModel", Build.MODEL);
        params.addProperty("Platform", "Android");
        // The ticket checked above is passed on, so it goes into both the signature and the ticket
        // field.
        post("DEVICE_TOKEN", params.toString(), time, ticket, callback);
    }

    /**
     * ticket may be an empty string. It is still part of the signed text and the form, so both
     * carry the same value.
     */
    private void post(String method, String cryptParam, long time, String ticket, GenericsCallback<?> callback) {
        String url = ApiServiceManager.getNewUrl("Mobileauth",
                "login",
                cryptParam,
                time + "",
                ticket);
        // pid and pkey are fixed fields sent with every call. timestamp and paramsValue must equal
        // what getNewUrl signed.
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
         * Created on the first getInstance call, through the holder class.
         */
        private static final LoginModel instance = new LoginModel();
    }
}
