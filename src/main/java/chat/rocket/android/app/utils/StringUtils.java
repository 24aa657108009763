/*
 * Static string helpers that pass a URL through untouched and turn null or empty text into an
 * empty string.
 */
package chat.rocket.android.app.utils;

/**
 *
 * @desc      字符串转换类
 *
 */
public class StringUtils {

    /**
     *
     * 地址原样返回：https请求不再降为http，路径和参数也不改动
     *
     */
    public static String filterHttpsUrl(String url) {
        // A null URL comes back as null.
        return url;
    }

    /**
     *
     * DESC: 为null或空时返回空串
     */
    public static String checkINull(String str) {

        // The null test must come first so isEmpty is never called on null.
        if (str == null || str.isEmpty()) {
            return  "";
        }
        return str;
    }


}
