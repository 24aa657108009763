/*
 * Maps the login response: result and message, plus a Data object with the user profile.
 * UserSp.saveLoginInfo writes that profile field by field into preferences.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.login;

/**
 * 登录的返回：result 为 0 时 data 是登录用户的信息（含动态密码的密钥）
 */
public class LoginRes {

    private int result;
    private String message;
    /**
     * Stays null when the response lacks data. UserSp.saveLoginInfo dereferences it, so pass it on
     * only after a successful result.
     */
    private Data data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * userName 不带域的登录名
         * domain 域
         * secretKey 动态密码的密钥
         * realName 姓名
         * areaId IM 所在区
         */
        private String userName;
        private String domain;
        private String secretKey;
        private String realName;
        /**
         * UserSp.getEmail later requires this value. If the response omits it, that getter throws
         * NullException.
         */
        private String email;
        private String organization;
        private String department;
        /**
         * Held as an int, so a missing areaId arrives as 0. That is also what UserSp.getAreaID
         * returns when nothing is stored.
         */
        private int areaId;

        public String getUserName() {
            return userName;
        }

        public String getDomain() {
            return domain;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getRealName() {
            return realName;
        }

        public String getEmail() {
            return email;
        }

        public String getOrganization() {
            return organization;
        }

        public String getDepartment() {
            return department;
        }

        public int getAreaId() {
            return areaId;
        }
    }
}
