/*
 * Caches a passcode together with a timestamp under one key in the private preferences file
 * "passcode". savePasscode joins the two into one string, and getPasscode returns that joined
 * string unchanged, throwing NullException when nothing is stored.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;

/**
 * describe: (passcode缓存)
 */

public class PasscodeCacheSp {
    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    private static Context mContext = MyApplication.getInstance();

    private static class SingletonHolder {
        private static final PasscodeCacheSp instance = new PasscodeCacheSp();
    }

    public static PasscodeCacheSp getInstance() {
        return PasscodeCacheSp.SingletonHolder.instance;
    }

    private PasscodeCacheSp() {
    }

    public String getPasscode() {
        sp = PreferenceUtil.getPreference(mContext, "passcode", Context.MODE_PRIVATE);
        // The result still carries the "/time" suffix. For example, savePasscode("1234", 5000)
        // makes this return "1234/5000", so callers must split it themselves.
        String passcode = sp.getString("Passcode_value", null);
        if (passcode != null && !passcode.isEmpty()) {
            return passcode;
        } else {
            throw new NullException("passcode 不存在");
        }
    }

    // 以 "passcode/时间" 的形式保存
    public void savePasscode(String passcode, long time) {
        sp = PreferenceUtil.getPreference(mContext, "passcode", Context.MODE_PRIVATE);
        mEditor = sp.edit();
        // The stored string is never empty, even for an empty passcode, because the separator and
        // time are always appended.
        mEditor.putString("Passcode_value", passcode + "/" + time);
        mEditor.commit();
    }
}
