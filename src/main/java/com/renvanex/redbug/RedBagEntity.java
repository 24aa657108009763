/*
 * Runs red-packet payment and account binding through a single shared instance. Each public method
 * posts a form to a backend endpoint and parses the JSON reply. On success it hands the returned
 * string to PaySdk on the activity's UI thread. Payment fetches a signed order and passes
 * order_info to PaySdk.pay. Login fetches auth_info, runs PaySdk.login, takes an auth code from
 * its result and posts it with the token to a bind endpoint. Every outcome reaches the caller
 * through RedBagCallback, with 0 for success, -2 for a cancelled payment and -1 for other
 * failures.
 */
package com.renvanex.redbug;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.OnLoginListener;
import com.alipay.sdk.OnPayListener;
import com.alipay.sdk.PaySdk;
import com.net.HttpHelper;
import com.net.HttpListener;
import com.net.PayMD5;
import com.net.bindrCallback;
import com.net.getAutoInfoCallback;
import com.net.getOrderInfoCallback;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.json.JSONObject;

public class RedBagEntity {

    private static RedBagEntity redBagEntity;
    private RedBagEntity(){}

    /**
     * The instance is created once under the class lock; later calls return it without taking the
     * lock.
     */
    public static RedBagEntity getInstance(){
        if (redBagEntity == null) {
            synchronized (RedBagEntity.class){
                if (redBagEntity == null) {
                    redBagEntity = new RedBagEntity();
                }
            }
        }
        return redBagEntity;
    }

    /**
     * outBizNo from the server is passed to every callback after the order step, while failures
     * before it pass an empty order number.
     */
    public void onPay(final Activity activity,
                      String title,
                      String transAmount,
                      String token,
                      int count,
                      String groupId,
                      String t_areaId,
                      String t_numId,
                      final RedBagCallback redBagCallback
    ){
        // TreeMap keeps the keys sorted, so getReqData always receives the fields in alphabetical
        // key order.
        TreeMap<String, String> reqData = new TreeMap<>();
        reqData.put("order_title",title);
        reqData.put("trans_amount",transAmount);
        reqData.put("token",token);
        reqData.put("count", String.valueOf(count));

        // Null or empty ids are sent as "0" rather than left out; for example groupId "" gives
        // groupid=0, and the same holds for t_areaid and t_numid.
        if(groupId != null && !groupId.equals("")){
            reqData.put("groupid",groupId);
        } else {
            reqData.put("groupid","0");
        }
        if(t_areaId != null && !t_areaId.equals("")){
            reqData.put("t_areaid",t_areaId);
        } else {
            reqData.put("t_areaid","0");
        }

        if(t_numId != null && !t_numId.equals("")){
            reqData.put("t_numid",t_numId);
        } else {
            reqData.put("t_numid","0");
        }

        // This catch only sees exceptions thrown while building the form or starting the request;
        // errors in the request itself arrive through onPayError.
        try {
            onPayRequest(activity, "https://api.example/base_api/app/v1/im/redpack/order/app/pay/sign",getReqData(reqData),new getOrderInfoCallback() {
                @Override
                public void onPaySuccess(String data,String out_biz_no) {
                    final String orderInfo = data;
                    final String outBizNo = out_biz_no;
                    // PaySdk.pay is started on the activity's UI thread, whichever thread
                    // delivered the server reply.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            PaySdk.pay(activity, orderInfo, new OnPayListener() {
                                public void onSuccess(String data) {
                                    redBagCallback.onSuccess(0,data,outBizNo);
                                }

                                public void onFailure(int code, String data) {
                                    // The code maps 6001 to -2 with a cancellation message; any
                                    // other code becomes -1, and the PaySdk code is not passed on.
                                    if (code == 6001) {
                                        redBagCallback.onFail(-2,"支付取消",outBizNo);
                                    } else {
                                        redBagCallback.onFail(-1,"支付失败",outBizNo);
                                    }
                                }
                            });
                        }

                    });
                }

                @Override
                public void onPayError(int code, String message) {
                    // The error code is folded into the data string, for example code 500 and
                    // message x give onFail(-1, "500|x", "").
                    redBagCallback.onFail(-1,code+"|"+message,"");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            redBagCallback.onFail(-1,e.toString(),"");
        }
    }

    /**
     * Three steps run in sequence: fetch auth_info with the URL-encoded token, run PaySdk.login
     * with it on the UI thread, then post the auth code and token to the bind endpoint. Only a
     * successful bind reports 0, with the raw bind reply as data.
     */
    public void onLogin(final Activity activity, final String token, final RedBagCallback redBagCallback) {
        // Unlike the other requests, this body is a hand-built token=... string rather than going
        // through getReqData.
        onLoginRequest(activity, "https://api.example/base_api/app/v1/im/auth/sign","token="+Uri.encode(token),new getAutoInfoCallback() {
            @Override
            public void onLoginSuccess(String autoInfo) {
                final String autoInfoString = autoInfo;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        PaySdk.login(activity, autoInfoString, new OnLoginListener() {
                            public void onSuccess(String data) {

                                TreeMap<String, String> reqData = new TreeMap<>();
                                // The auth code is the text after the first '=' of the fourth
                                // &-separated field, whatever its key; for example
                                // a=1&b=2&c=3&auth_code=XYZ gives XYZ. The result must hold at
                                // least four fields and that field must contain '='.
                                String[] infoResult = data.split("&");
                                String[] codeResult = infoResult[3].split("=");
                                reqData.put("auth_code", codeResult[1]);
                                reqData.put("token", token);
                                // The try covers the exception getReqData declares and any
                                // exception thrown while starting the bind request.
                                try {
                                    onBindRequest(activity, "https://api.example/base_api/app/v1/im/bind/user",getReqData(reqData) ,new bindrCallback() {
                                        @Override
                                        public void onBindSuccess(String data) {
                                            redBagCallback.onSuccess(0, data,"");
                                        }

                                        @Override
                                        public void onBindFail(int code, String message) {
                                            redBagCallback.onFail(-1, code+"|"+message,"");
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    redBagCallback.onFail(-1,e.toString(),"");
                                }
                            }

                            // A failed PaySdk login is reported as code|data with -1, and the bind
                            // step is skipped.
                            public void onFailure(int code, String data) {
                                redBagCallback.onFail(-1,code+"|"+data,"");
                            }
                        });
                    }
                });
            }

            @Override
            public void onLoginFail(int code, String message) {
                // Failure to obtain auth_info ends the flow before PaySdk is called.
                redBagCallback.onFail(-1,code+"|"+message,"");
            }
        });
    }


    /**
     * Posts the form with setMethod(2) and turns the reply into exactly one callback. Success
     * needs code "0" and a data field that parses as a JSON object holding order_info and
     * out_biz_no.
     */
    private void onPayRequest(final Activity activity, String url, String data, final getOrderInfoCallback callback) {
        HttpHelper httpHelper = new HttpHelper(activity);
        httpHelper.setMethod(2);
        try {
            httpHelper.createHttpRequest(url, data, new HttpListener() {
                @Override
                public void onError(int code, String message) {
                    // Transport errors keep their code and get a payment-failure suffix on the
                    // message.
                    callback.onPayError(code, message+"支付失败");
                }

                @Override
                public void onComplete(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(data);
                            String codeResult = object.optString("code");
                            // The code is compared as a string, so both a numeric 0 and the string
                            // "0" read back as "0" through optString.
                            if (codeResult.equals("0")){
                                String dataResult = object.optString("data");
                                // data is read with optString and parsed again; a missing data
                                // field gives "", which fails to parse and ends in onPayError(-1,
                                // ...).
                                JSONObject objectData = new JSONObject(dataResult);
                                // A missing order_info or out_biz_no becomes an empty string and
                                // still counts as success.
                                String info = objectData.optString("order_info");
                                String out_biz_no = objectData.optString("out_biz_no");
                                callback.onPaySuccess(info,out_biz_no);
                            } else {
                                // optInt gives 0 when code is not numeric, and the error text is
                                // read from the msg field.
                                int code = object.optInt("code");
                                String msg = object.optString("msg");
                                callback.onPayError(code, msg);
                            }
                        } catch (Exception e) {
                            // If the JSON cannot be parsed, onPayError is called.
                            e.printStackTrace();
                            callback.onPayError(-1, e.toString());
                        }
                    } else {
                        // A null or empty body is reported as -1 with an order-info failure
                        // message.
                        callback.onPayError(-1, "获取orderInfo失败");
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while starting the request, before any reply exists.
            callback.onPayError(-1, e.toString());
        }
    }

    /**
     * Handles the reply the same way as onPayRequest but sends with setMethod(1) and returns
     * auth_info. On a non-zero code the error text comes from info rather than msg.
     */
    private void onLoginRequest(final Activity activity, String url, String data, final getAutoInfoCallback callback) {



        HttpHelper httpHelper = new HttpHelper(activity);
        httpHelper.setMethod(1);
        try {
            httpHelper.createHttpRequest(url, data, new HttpListener() {
                @Override
                public void onError(int code, String message) {
                    callback.onLoginFail(code, message+"获取autoInfo失败");
                }

                @Override
                public void onComplete(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        String autoInfo;
                        JSONObject object = null;
                        try {
                            object = new JSONObject(data);
                            String codeResult = object.optString("code");
                            if (codeResult.equals("0")){
                                String dataResult = object.optString("data");
                                JSONObject objectData = new JSONObject(dataResult);
                                // A missing auth_info becomes an empty string and is still passed
                                // to onLoginSuccess.
                                autoInfo = objectData.optString("auth_info");
                                callback.onLoginSuccess(autoInfo);
                            } else {
                                int code = object.optInt("code");
                                String info = object.optString("info");
                                callback.onLoginFail(code, info);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onLoginFail(-1, e.toString());
                        }
                    } else {
                        // A null or empty body is reported as -1 with an auth_info failure
                        // message.
                        callback.onLoginFail(-1, "获取autoInfo失败");
                    }
                }
            });
        } catch (Exception e) {
            callback.onLoginFail(-1, e.toString());
        }
    }

    /**
     * Posts the bind form with setMethod(2). On code "0" the whole raw reply, not its data field,
     * goes to onBindSuccess, and that reply is what onLogin returns to the caller.
     */
    private void onBindRequest(final Activity activity, String url, String data, final bindrCallback callback) {



        HttpHelper httpHelper = new HttpHelper(activity);
        httpHelper.setMethod(2);
        try {
            httpHelper.createHttpRequest(url, data, new HttpListener() {
                @Override
                public void onError(int code, String message) {
                    callback.onBindFail(code, message+"绑定失败");
                }

                @Override
                public void onComplete(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(data);
                            String code = object.optString("code");
                            if (code.equals("0")){
                                callback.onBindSuccess(data);
                            } else {
                                int errorCode = object.optInt("code");
                                // On a non-zero code the error text is read from info, as in
                                // onLoginRequest.
                                String info = object.optString("info");
                                callback.onBindFail(errorCode, info);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onBindFail(-1, e.toString());
                        }
                    } else {
                        // A null or empty body is reported as -1 with a bind-failure message.
                        callback.onBindFail(-1, "绑定失败");
                    }
                }
            });
        } catch (Exception e) {
            callback.onBindFail(-1, e.toString());
        }
    }

    /**
     * Form encoding is left to PayMD5.getPostFormString. Its declared UnsupportedEncodingException
     * is why callers wrap getReqData in try blocks.
     */
    private String getReqData(TreeMap<String, String> reqData) throws UnsupportedEncodingException {
        return PayMD5.getPostFormString(reqData);
    }



}
