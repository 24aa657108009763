/*
 * Holds the fields Gson fills from the login-check response. No setters exist, so only
 * deserialization writes them.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.login;

/**
 * 登录后的校验：result 为 0 时返回绑定的手机别名
 */
public class LoginCheckRes {

    private int result;
    private String message;
    /**
     * Stays null when the response has no mobilealias key, as happens when result is not 0.
     */
    private String mobilealias;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getMobilealias() {
        return mobilealias;
    }

    @Override
    public String toString() {
        // Prints all three fields, which makes a logged response show the alias as well.
        return "LoginCheckRes{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", mobilealias='" + mobilealias + '\'' +
                '}';
    }
}
