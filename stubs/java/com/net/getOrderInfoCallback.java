/*
 * Stand-in for the red-packet SDK's com.net.getOrderInfoCallback (not served).
 */
package com.net;

public interface getOrderInfoCallback {
    void onPaySuccess(String orderInfo, String outBizNo);

    void onPayError(int code, String message);
}
