/*
 * Receives a result code, a data or message string, and an order number.
 */
package com.renvanex.redbug;

public interface RedBagCallback {
    void onSuccess(int code, String data,String outBizNo);
    void onFail(int code, String data,String outBizNo);
}
