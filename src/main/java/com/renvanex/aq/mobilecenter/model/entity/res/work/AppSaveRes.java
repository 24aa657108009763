/*
 * Reply envelope whose payload is a single boolean Value, alongside a numeric code, a message and
 * separate success and failure flags.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.work;

/**
 * There is no toString override, so printing an instance shows only the class name and a hash
 * code.
 */
public class AppSaveRes {

    private int Code;
    private String Message;
    /**
     * A boolean, so an unset reply reads as false, the same as an explicit false.
     */
    private boolean Value;
    private boolean IsSuccess;
    private boolean IsFailed;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean Value) {
        this.Value = Value;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsFailed() {
        return IsFailed;
    }

    public void setIsFailed(boolean IsFailed) {
        this.IsFailed = IsFailed;
    }
}
