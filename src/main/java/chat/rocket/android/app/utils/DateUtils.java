/*
 * Turns a millisecond timestamp into a short display label by comparing its calendar fields with
 * the current time. getTimeString and getTimeStringMsg pick a pattern by year, month and day
 * distance, then pass the timestamp to getTime, which wraps it in a Date and formats it through
 * dateFormat. formateTime first parses a UTC timestamp string and then reuses getTimeStringMsg.
 * Nothing is shared between calls; each call builds its own Calendar and SimpleDateFormat objects,
 * so labels follow the device's default time zone and locale at the moment of the call.
 */
package chat.rocket.android.app.utils;

import android.util.Log;

import com.renvanex.aq.mobilecenter.utils.log.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 *
 * @desc     消息发送时间的时间戳转换类
 *
 */
public class DateUtils {

    /**
     * Chooses one of four label shapes for a list. The same day gives "HH:mm", one day earlier
     * adds a 昨天 prefix, and two to six days earlier shows the weekday name; anything else shows
     * month-day or the full date. Any exception, such as a null timestamp being unboxed, is logged
     * and the method returns an empty string.
     */
    public static String getTimeString(Long timestamp) {
        // Indexed by Calendar.DAY_OF_WEEK minus one, because that field runs from SUNDAY (1) to
        // SATURDAY (7). For example, a Wednesday gives 4, which is index 3, so the label starts
        // with 星期三.
        final String[] mWeek = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String mTime = "";
        Calendar mCalendar = null;
        Calendar msgCalendar = null;

        try {
            // 获取系统当前时间
            mCalendar = Calendar.getInstance();

            msgCalendar = Calendar.getInstance();
            msgCalendar.setTimeInMillis(timestamp);
            if (mCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {//同一年
                if (mCalendar.get(Calendar.MONTH) == msgCalendar.get(Calendar.MONTH)) {//同一月
                    // Day distance is a plain subtraction of day-of-month values, so it is only
                    // meaningful within the same month checked above. For example, today being the
                    // 10th and the message the 7th gives 3, which is shown as a weekday. A message
                    // dated later in this month gives a negative value and falls through to
                    // default.
                    switch ((mCalendar.get(Calendar.DATE) - msgCalendar.get(Calendar.DATE))) {//相差的天数
                        case 0:
                            mTime = getTime(timestamp, "HH:mm");//当天
                            break;
                        case 1:
                            mTime = "昨天 " + getTime(timestamp, "HH:mm");//昨天
                            break;
                        case 2://2-6天前，显示星期
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            mTime = mWeek[msgCalendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + getTime(timestamp, "HH:mm");
                            break;
                        default:
                            mTime = getTime(timestamp, "MM-dd HH:mm");
                            break;
                    }
                } else {
                    mTime = getTime(timestamp, "MM-dd HH:mm");
                }
            } else {
                // Any other calendar year, past or future, gets the four-digit year in front.
                mTime = getTime(timestamp, "yyyy-MM-dd HH:mm");
            }
            return mTime;
        } catch (Exception e) {
            Log.e("getTimeString", e.getMessage());
        }
        return "";
    }

    /**
     * Uses the same comparison as getTimeString, but only today and yesterday keep a time. Every
     * other case, including two to six days ago, other months and other years, becomes a
     * slash-separated date.
     */
    public static String getTimeStringMsg(Long timestamp) {
        final String[] mWeek = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String mTime = "";
        Calendar mCalendar = null;
        Calendar msgCalendar = null;

        try {
            // 获取系统当前时间
            mCalendar = Calendar.getInstance();

            msgCalendar = Calendar.getInstance();
            msgCalendar.setTimeInMillis(timestamp);
            if (mCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR)) {//同一年
                if (mCalendar.get(Calendar.MONTH) == msgCalendar.get(Calendar.MONTH)) {//同一月
                    switch ((mCalendar.get(Calendar.DATE) - msgCalendar.get(Calendar.DATE))) {//相差的天数
                        case 0:
                            mTime = getTime(timestamp, "HH:mm");//当天
                            break;
                        case 1:
                            mTime = "昨天 " + getTime(timestamp, "HH:mm");//昨天
                            break;
                        default:
                            mTime = getTime(timestamp, "yyyy/MM/dd");
                            break;
                    }
                } else {
                    mTime = getTime(timestamp, "yyyy/MM/dd");
                }
            } else {
                mTime = getTime(timestamp, "yyyy/MM/dd");
            }
            return mTime;
        } catch (Exception e) {
            Log.e("getTimeString", e.getMessage());
        }
        return "";
    }

    /**
     * The result is in the device's default time zone, because dateFormat builds its formatter
     * without setting a zone.
     */
    public static String getTime(long timestamp, String dateFormat) {
        Date mDate = new Date(timestamp);
        return dateFormat(mDate, dateFormat);
    }

    public static String dateFormat(Date date, String format) {

        // A new formatter is built on every call. SimpleDateFormat is not thread-safe, so a shared
        // instance would need synchronisation. The pattern uses the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     *
     * @desc 将时间字符串转换为消息显示时间，解析失败返回空串
     *
     */
    public static String formateTime(String strTime){

        Date date =null;

        // The quoted 'T' and 'Z' match as literal text. Setting the zone to UTC makes the parsed
        // instant UTC, and getTimeStringMsg then shows it in local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // If parsing throws a ParseException, it is only logged, date stays null and the
            // method returns the empty string.
            date = sdf.parse(strTime);
        } catch (ParseException e) {
            LogUtil.d("error",""+e);
        }

        String mTime = "";
        if (date != null) {
            mTime = getTimeStringMsg(date.getTime());
        }

        return mTime;
    }

}
