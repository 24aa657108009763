/*
 * Stand-in for the payment SDK's com.alipay.sdk.PaySdk (not served), a billing stand-in. pay answers unpaid
 * (code 4000) unless a test has called setPaid(true); then it tells the order's notify_url that the order is
 * paid, as the payment service would, and answers success (9000). login is a plain sign-in stand-in: the user
 * always agrees, and the auth code is the sign-in request's target_id. Listeners are called on the main thread.
 */
package com.alipay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PaySdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean paid;

    /** For tests only: whether the next payments go through. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(Activity activity, String orderInfo, final OnPayListener listener) {
        if (!paid) {
            MAIN.post(() -> listener.onFailure(4000, "resultStatus={4000};memo={订单未支付};result={}"));
            return;
        }
        Map<String, String> order = fields(orderInfo);
        final String outBizNo = order.get("out_biz_no");
        Request notify = new Request.Builder().url(order.get("notify_url"))
                .post(new FormBody.Builder().add("out_biz_no", outBizNo).add("trade_status", "TRADE_SUCCESS").build()).build();
        new OkHttpClient().newCall(notify).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure(6002, "resultStatus={6002};memo={" + e + "};result={}"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                MAIN.post(() -> listener.onSuccess("resultStatus={9000};memo={};result={out_biz_no=" + outBizNo + "}"));
            }
        });
    }

    public static void login(Activity activity, String authInfo, final OnLoginListener listener) {
        Map<String, String> auth = fields(authInfo);
        final String targetId = auth.get("target_id");
        final String appId = auth.get("app_id");
        MAIN.post(() -> {
            if (targetId == null) {
                listener.onFailure(4000, "缺少 target_id");
            } else {
                listener.onSuccess("success=true&result_code=200&app_id=" + appId + "&auth_code=" + targetId
                        + "&scope=auth_user&user_id=" + targetId + "&target_id=" + targetId);
            }
        });
    }

    /** The fields of a "k=v&k=v" string (values url-encoded). */
    private static Map<String, String> fields(String info) {
        Map<String, String> out = new HashMap<>();
        for (String pair : info.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }
}
