/*
 * Stand-in for the red-packet SDK's com.net.getAutoInfoCallback (not served).
 */
package com.net;

public interface getAutoInfoCallback {
    void onLoginSuccess(String autoInfo);

    void onLoginFail(int code, String message);
}
