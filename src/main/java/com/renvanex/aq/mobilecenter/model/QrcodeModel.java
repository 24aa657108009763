/*
 * Confirms a scanned QR login on behalf of the stored user. qrcodeLogin checks the ticket and
 * wraps the scanned text as a QrCode JSON property. It then signs a Mobileauth/qrcode URL with
 * that JSON, the time and the ticket, and posts the same values with method QRCODE_LOGIN. The
 * callback receives an HttpResult, and the shared instance comes from the holder class.
 */
package com.renvanex.aq.mobilecenter.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanex.aq.mobilecenter.model.entity.res.base.HttpResult;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * 扫码登录：把扫到的二维码交给服务端，用当前用户的 ticket 确认这次登录。time 是秒级时间戳；没有有效
 * ticket 时抛 InvalidTicketException。
 */
public class QrcodeModel {
    private QrcodeModel() {
    }

    public static QrcodeModel getInstance() {
        return SingletonHolder.instance;
    }

    public void qrcodeLogin(long time, String qrCode, GenericsCallback<HttpResult> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        String ticket = TicketSp.getInstance().getTicket();
        // The ticket is checked before the JSON is built, so a missing ticket throws without
        // reading qrCode.
        if (TextUtils.isEmpty(ticket)) {
            throw new InvalidTicketException("ticket 无效");
        }
        JsonObject params = new JsonObject();
        params.addProperty("QrCode", qrCode);
        // One variable feeds both the signature and the paramsValue field, so both carry the same
        // string, for example {"QrCode":"abc"}.
        String cryptParam = params.toString();
        String url = ApiServiceManager.getNewUrl("Mobileauth",
                "qrcode",
                cryptParam,
                time + "",
                ticket);
        OkHttpUtils.post().url(url)
                .addParams("method", "QRCODE_LOGIN")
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
        private static final QrcodeModel instance = new QrcodeModel();
    }
}
