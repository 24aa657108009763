/*
 * Stand-in for the payment SDK's com.alipay.sdk.OnLoginListener (not served).
 */
package com.alipay.sdk;

public interface OnLoginListener {
    void onSuccess(String data);

    void onFailure(int code, String data);
}
