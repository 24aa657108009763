package chat.rocket.android.app.utils;

/**
 *
 * @desc      字符串转换类
 *
 */
public class StringUtils {

    /**
     *
     * 将https请求转换为http请求
     *
     */
    public static String filterHttpsUrl(String url) {
        // Every occurrence of "https" is replaced, not only the scheme at the start.
        if (url.contains("https")) {
            url= url.replace("https", "http");
        }
        return url;
    }

    /**
     *
     * DESC: 为null或空时返回空串
     */
    public static String checkINull(String str) {

        if (str == null || str.isEmpty()) {
            return  "";
        }
        return str;
    }


}
