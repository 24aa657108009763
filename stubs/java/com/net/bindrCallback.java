/*
 * Stand-in for the red-packet SDK's com.net.bindrCallback (not served).
 */
package com.net;

public interface bindrCallback {
    void onBindSuccess(String data);

    void onBindFail(int code, String message);
}
