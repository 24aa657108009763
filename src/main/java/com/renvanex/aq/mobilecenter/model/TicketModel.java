/*
 * Requests an authentication ticket: reads domain, user name and secret key from UserSp, derives a
 * passcode from the user name, secret key and millisecond time, and posts it as JSON to the
 * Mobileauth auth endpoint with method AUTH_CHECK. On response code 0 the value is saved in
 * TicketSp, which WorkModel reads for its requests, and TicketCallback.onSuccess runs. Other codes
 * and request errors end in onFail.
 */
package com.renvanex.aq.mobilecenter.model;

import com.renvanex.aq.mobilecenter.model.entity.request.TicketAuthRequest;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.TokenProviderUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

import okhttp3.Call;

/**
 * 获取ticket
 */

public class TicketModel {
    private TicketModel() {

    }

    public static TicketModel getInstance() {
        return SingletonHolder.instance;
    }

    public void getTicket(final long time, final TicketCallback callback, PublishSubject<LifeCycleEvent> lifSubject) {
        try {
            String domain = UserSp.getInstance().getDomain();
            String userName = UserSp.getInstance().getUserName();
            String secretkey = UserSp.getInstance().getSecretkey();

            LogUtil.e(time + "---");

            // Integer division to seconds, e.g. 12345678 becomes 12345; the passcode still uses
            // the full millisecond time.
            final long currentSecondsTime = time / 1000;
            final String passcode = TokenProviderUtil.getInstance().getPasscode(userName, secretkey, time);
            TicketAuthRequest ticketAuthRequest = new TicketAuthRequest(domain, userName, passcode);
            LogUtil.e(time + "---" + passcode);
            // The same JSON goes to getNewUrl and to paramsValue, so the URL and the body carry
            // matching parameters.
            String cryptParam = ticketAuthRequest.toJsonString();

            String url = ApiServiceManager.getNewUrl("Mobileauth",
                    "auth",
                    cryptParam,
                    currentSecondsTime + "",//秒级时间戳
                    "");

            OkHttpUtils.post().url(url).addParams("method", "AUTH_CHECK")
                    .addParams("pid", "YOUR_PID")
                    .addParams("timestamp", currentSecondsTime + "")
                    .addParams("pkey", "YOUR_PKEY")
                    .addParams("paramsValue", cryptParam)
                    .build().execute(new GenericsCallback<TicketRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callback.onFail();
                }

                @Override
                public void onResponse(TicketRes response, int id) {
                    // The ticket is saved before onSuccess runs, so the callback can read it from
                    // TicketSp at once.
                    if (response.getCode() == 0) {
                        TicketSp.getInstance().saveTicket(response.getValue());

                        callback.onSuccess();
                    } else if (response.getCode() == 30002) {
                        // Code 30002 shows a fixed message asking the user to recalibrate the time
                        // or log in, instead of the server's text.
                        ToastUtil.show("动态密码错误，请重新校准时间或登录");
                        callback.onFail();
                    } else {
                        ToastUtil.show(response.getMessage());
                        callback.onFail();
                    }
                }
            });

        } catch (NullException e) {
            // A NullException from the try block is only logged, and neither callback method runs.
            LogUtil.e(e.getMessage());
        }

    }

    public interface TicketCallback {
        void onFail();

        void onSuccess();
    }

    /**
     * Holder idiom: class initialization creates instance once, thread-safely, on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final TicketModel instance = new TicketModel();
    }
}
