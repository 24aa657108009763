/*
 * Maps the verification-code response: a result code, a message and a nested DataBean.
 * LoginModel.login sends the DataBean's sid and authtype back unchanged.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.login;

/**
 * 获取验证码的返回：result 为 0 表示验证码已发出，data 是本次会话
 */
public class LoginCodeRes {

    private int result;
    private String message;
    /**
     * Stays null when the response carries no data object, so read it only after result is 0.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoginCodeRes{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Filled by Gson from the data object; only getters and toString read it.
     */
    public static class DataBean {
        /**
         * sid	本次会话id
         * authtype	验证类型
         */
        private String sid;
        private String authtype;

        public String getSid() {
            return sid;
        }

        public String getAuthtype() {
            return authtype;
        }

        @Override
        public String toString() {
            // Appears inside LoginCodeRes.toString, so a logged response shows sid and authtype.
            return "DataBean{" +
                    "sid='" + sid + '\'' +
                    ", authtype='" + authtype + '\'' +
                    '}';
        }
    }
}
