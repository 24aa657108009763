/*
 * Generic envelope with the five usual response fields and a single T in Value. Gson matches the
 * capitalized field names to JSON keys, so the accessor names such as isSuccess and setSuccess do
 * not affect parsing. The Value type must be given to Gson as a parameterized type, since erasure
 * hides T at runtime.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.base;

/**
 * 通用封装，
 * 因为返回的数据其余字段都一样
 * 所以封装成这个HttpResult，即使其中的Value数据不同，gson也能自动帮我们解析
 */
public class HttpResult<T> {

    /**
     * 回包的返回码，例如400、207等
     */
    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    private String Message;

    public T getValue() {
        return Value;
    }

    public void setValue(T value) {
        Value = value;
    }

    private T Value;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public boolean isFailed() {
        return IsFailed;
    }

    public void setFailed(boolean failed) {
        IsFailed = failed;
    }

    private boolean IsSuccess;
    private boolean IsFailed;
}
