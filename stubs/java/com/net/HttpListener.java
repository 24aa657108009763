/*
 * Stand-in for the red-packet SDK's com.net.HttpListener (not served): the result of one HttpHelper request.
 */
package com.net;

public interface HttpListener {
    void onError(int code, String message);

    void onComplete(String data);
}
