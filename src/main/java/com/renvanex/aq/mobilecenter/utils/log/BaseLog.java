/*
 * Writes long text to android.util.Log in pieces of at most 4000 characters, at the level chosen
 * by the numeric type.
 */
package com.renvanex.aq.mobilecenter.utils.log;

import android.util.Log;

public class BaseLog {

    public static void printDefault(int type, String tag, String msg) {
        int index = 0;
        int maxLength = 4000;
        // count is the number of full 4000-character chunks. For 9000 characters, count is 2: it
        // prints 0–4000, then 4000–8000, then the 8000–9000 remainder. For exactly 8000
        // characters, the last substring is empty and an empty entry is still logged.
        int count = msg.length() / maxLength ;
        String sub;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                sub = msg.substring(index, index + maxLength);
                printSub(type, tag, sub);
                index += maxLength;
            }
            sub = msg.substring(index, msg.length());
            printSub(type, tag, sub);
        } else {
            printSub(type, tag, msg);
        }
    }

    // type: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 wtf
    private static void printSub(int type, String tag, String sub) {
        // Any type outside 1–6 matches no case, so nothing is logged.
        switch (type) {
            case 1:
                Log.v(tag, sub);
                break;
            case 2:
                Log.d(tag, sub);
                break;
            case 3:
                Log.i(tag, sub);
                break;
            case 4:
                Log.w(tag, sub);
                break;
            case 5:
                Log.e(tag, sub);
                break;
            case 6:
                Log.wtf(tag, sub);
                break;
        }
    }

}
