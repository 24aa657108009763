/*
 * Formats text that starts with "{" or "[" as JSON indented by 4 spaces, and keeps the raw text
 * when parsing fails. It then logs the header and each line at debug level with a "║ " prefix,
 * between the top and bottom borders from Util.printLine. msg must be non-null because startsWith
 * is called on it directly.
 */
package com.renvanex.aq.mobilecenter.utils.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLog {


    public static void printJson(String tag, String msg, String headString) {

        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        Util.printLine(tag, true);
        message = headString + LogUtil.LINE_SEPARATOR + message;
        // Splitting on LINE_SEPARATOR sends each pretty-printed line as its own Log.d call, so the
        // border prefix appears on every line.
        String[] lines = message.split(LogUtil.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        Util.printLine(tag, false);
    }
}
