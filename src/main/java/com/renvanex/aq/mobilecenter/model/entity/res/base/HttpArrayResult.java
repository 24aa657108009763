/*
 * Generic envelope whose Value is a list of T, filled by Gson through the field names Code,
 * Message, Value, IsSuccess and IsFailed. Because T is erased at runtime, the caller must hand
 * Gson the full parameterized type, for example with a TypeToken, or the list items arrive as
 * generic maps.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.base;

import java.util.List;

public class HttpArrayResult<T> {

    private int Code;
    private String Message;
    private List<T> Value;
    private boolean IsSuccess;
    private boolean IsFailed;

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

    public List<T> getValue() {
        return Value;
    }

    public void setValue(List<T> value) {
        Value = value;
    }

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
}
