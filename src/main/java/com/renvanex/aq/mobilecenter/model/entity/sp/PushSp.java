/*
 * Remembers the target URL of a tapped push message and whether a push was clicked, in the private
 * preferences file "app_push". Writes and reads are independent, and nothing here clears the
 * values, so they persist until overwritten.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;

/**
 * 用来收集push点击的信息
 */



public class PushSp {

    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    private static Context mContext = MyApplication.getInstance();

    private static class SingletonHolder {
        private static final PushSp instance = new PushSp();
    }

    public static PushSp getInstance() {
        return SingletonHolder.instance;
    }

    private PushSp() {

    }

    public void savePushUrl(String url) {
        sp = PreferenceUtil.getPreference(mContext, "app_push", Context.MODE_PRIVATE);
        mEditor = sp.edit();
        // Passing null removes the key, after which getPushUrl returns null again.
        mEditor.putString("push_url", url);
        mEditor.commit();
    }

    public void savePushClick(boolean flag) {
        sp = PreferenceUtil.getPreference(mContext, "app_push", Context.MODE_PRIVATE);
        mEditor = sp.edit();
        mEditor.putBoolean("push_click", flag);
        mEditor.commit();
    }

    public String getPushUrl() {
        sp = PreferenceUtil.getPreference(mContext, "app_push", Context.MODE_PRIVATE);
        // Returns null, not "", when no URL has been saved.
        String url = sp.getString("push_url", null);
        return url;
    }

    public boolean getClick() {
        sp = PreferenceUtil.getPreference(mContext, "app_push", Context.MODE_PRIVATE);
        // Returns false until savePushClick(true) has been called.
        boolean flag = sp.getBoolean("push_click", false);
        return flag;
    }

}
