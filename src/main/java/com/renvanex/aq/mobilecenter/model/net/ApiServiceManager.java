/*
 * Builds request addresses from settings.properties, which is loaded once from the classpath when
 * the class initializes. getNewUrl produces signed office-API addresses for the model classes by
 * appending an MD5 over the module path, parameters, timestamp and ticket. The IM helpers append
 * fixed paths, or an encoded query, to the IM base.
 */
package com.renvanex.aq.mobilecenter.model.net;

import android.net.Uri;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Properties;

/**
 * 接口地址。办公接口在 http.base 下（module/action），IM 的 web 接口在 redbag.api.base 下
 * （base_api/app/v1/im/...），两者都取自 settings.properties。
 */
public class ApiServiceManager {

    private static final Properties SETTINGS = new Properties();

    static {
        // A missing file gives a null stream and load then fails. Either way class initialization
        // throws, so every later use of the class fails too.
        try (InputStream in = ApiServiceManager.class.getClassLoader().getResourceAsStream("settings.properties")) {
            SETTINGS.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("settings.properties", e);
        }
    }

    private static final String BASE_URL = SETTINGS.getProperty("http.base");
    /**
     * base_api is appended directly, so the configured base needs its trailing slash.
     */
    private static final String IM_BASE_URL = SETTINGS.getProperty("redbag.api.base") + "base_api/app/v1/im/";

    /**
     * 办公接口：base/module/action?sign=...，sign 是 module、action、paramsValue、秒级时间戳和 ticket 的 md5，
     * 服务端用同一请求的表单参数校验它，所以这里的参数必须与表单里的一致。
     */
    public static String getNewUrl(String module, String action, String paramsValue, String timestamp, String ticket) {
        // Example: module MobileMain and action Index give BASE_URL + "MobileMain/Index?sign="
        // followed by the digest of "MobileMain/Index|paramsValue|timestamp|ticket".
        return BASE_URL + module + "/" + action + "?sign=" + sign(module + "/" + action, paramsValue, timestamp, ticket);
    }

    private static String sign(String path, String paramsValue, String timestamp, String ticket) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    (path + "|" + paramsValue + "|" + timestamp + "|" + ticket).getBytes(StandardCharsets.UTF_8));
            // %032x left-pads with zeros, so a digest with leading zero bytes still gives 32 hex
            // characters; a digest starting 0x0f prints as "0f…".
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按名字查成员在办公系统里的信息（部门等）
     */
    public static String getIMSearchMemberOtherInfoUrl(String path, String name, String token) {
        // Uri.encode percent-escapes name and token so spaces, & or non-ASCII text stay inside
        // their query values. path is appended as given.
        return IM_BASE_URL + path + "?name=" + Uri.encode(name) + "&token=" + Uri.encode(token);
    }

    /**
     * 是否已绑定支付宝（GET token）
     */
    public static String getIMBindZfbStateUrl() {
        // Only the address is returned; the HTTP method and the parameters noted above are up to
        // the caller.
        return IM_BASE_URL + "bind/state";
    }

    /**
     * 解绑支付宝（POST token）
     */
    public static String getIMunBindZfbUrl() {
        return IM_BASE_URL + "unbind/user";
    }

    /**
     * 红包状态（GET out_biz_no, token）
     */
    public static String getIMRedBagStateUrl() {
        return IM_BASE_URL + "redpack/order/state";
    }

    /**
     * 某个红包的领取用户（GET out_biz_no, current, size, token）
     */
    public static String getIMRedBagReceiveUsersUrl() {
        return IM_BASE_URL + "redpack/order/receive/users";
    }

    /**
     * 我领取的红包（GET current, size, token）
     */
    public static String getIMRedBagReceiveHistoryUrl() {
        return IM_BASE_URL + "redpack/receive/history";
    }

    /**
     * 我发出的红包（GET current, size, token）
     */
    public static String getIMRedBagSendHistoryUrl() {
        return IM_BASE_URL + "redpack/send/history";
    }
}
