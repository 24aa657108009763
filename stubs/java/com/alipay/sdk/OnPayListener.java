/*
 * Stand-in for the payment SDK's com.alipay.sdk.OnPayListener (not served).
 */
package com.alipay.sdk;

public interface OnPayListener {
    void onSuccess(String data);

    void onFailure(int code, String data);
}
