/*
 * Caches a ticket with its save time in the private preferences file "user_ticket" and returns it
 * only while it is younger than the limit in check. Expired or missing tickets come back as "",
 * and the stale entry stays in the file.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;

/**
 * describe: (用来保存ticket的工具类)
 */

public class TicketSp {
    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    private static Context mContext = MyApplication.getInstance();
    private static class SingletonHolder {
        private static final TicketSp instance = new TicketSp();
    }
    public static TicketSp getInstance() {
        return TicketSp.SingletonHolder.instance;
    }
    private TicketSp() {
    }
    public String getTicket() {
        sp = PreferenceUtil.getPreference(mContext, "user_ticket", Context.MODE_PRIVATE);
        String passcode = sp.getString("ticket_value", null);
        if (passcode != null && !passcode.isEmpty()) {
            // Non-empty stored values go through check, which strips the timestamp and applies the
            // age limit.
            return check(passcode);
        }else {
            return "";
        }
    }


    // 保存格式为 "ticket@时间"，超过 8 小时视为失效
    private String check(String ticket){
        String[] temp=ticket.split("@");
        // 28800000 ms is 8 × 3600000. Example: saved at 1000 and read at 3601000 gives an age of
        // 3600000, below the limit, so the ticket part is returned.
        long time = CommonUtil.getCurrentSystemTime()-Long.parseLong(temp[1]);
        if(28800000L > time){
            return temp[0];
        }
        return "";
    }

    public void saveTicket(TicketRes.ValueBean value){
        sp = PreferenceUtil.getPreference(mContext, "user_ticket", Context.MODE_PRIVATE);
        mEditor = sp.edit();
        // The timestamp is appended at save time, and check measures the ticket's age from it.
        mEditor.putString("ticket_value",value.getTicket()+"@"+CommonUtil.getCurrentSystemTime());
        mEditor.commit();
    }
}
