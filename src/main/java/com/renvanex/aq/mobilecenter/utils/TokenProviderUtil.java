/*
 * Keeps one TokenProvider behind a lazily created holder-class singleton and forwards account and
 * passcode calls to it unchanged. The timestamp overload turns milliseconds into a minute number
 * before asking for the code.
 */
package com.renvanex.aq.mobilecenter.utils;

import com.renvanex.aq.tokensdk.TokenProvider;

/**
 * 动态密码：对 TokenProvider 的封装。密码按分钟变化，time 参数是分钟序号（毫秒时间 / 60000）。
 */
public class TokenProviderUtil {
    private static final long INTERVAL_MILLISECOND = 60 * 1000;

    private final TokenProvider tokenProvider = new TokenProvider();

    private static class SingletonHolder {
        private static final TokenProviderUtil instance = new TokenProviderUtil();
    }

    public static TokenProviderUtil getInstance() {
        return SingletonHolder.instance;
    }

    private TokenProviderUtil() {
    }

    /**
     * 添加账号，返回账号句柄；密钥无效时返回 -1
     */
    public long createAccount(String userName, String secretKey) {
        return tokenProvider.createAccount(userName, secretKey);
    }

    public String getPasscode(long handle, long minute) {
        return tokenProvider.getPasscode(handle, minute);
    }

    public String getPasscodeExt(long handle, long minute, int digits) {
        return tokenProvider.getPasscodeExt(handle, minute, digits);
    }

    /**
     * 某一时刻（毫秒）的动态密码，与同一分钟里界面上显示的相同
     */
    public String getPasscode(String userName, String secretKey, long timeMillis) {
        // Calls createAccount on every call and passes its handle, -1 included, straight on. For
        // example, 125000 ms / 60000 = minute 2 by integer division.
        return getPasscode(createAccount(userName, secretKey), timeMillis / INTERVAL_MILLISECOND);
    }
}
