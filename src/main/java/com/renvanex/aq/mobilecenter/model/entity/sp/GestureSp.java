/*
 * Stores per-user login, gesture, fingerprint and timing flags in a preferences file named after
 * the current user's email from UserSp. Every read and write first asks ckeckNull whether that
 * file can be resolved. When it can't, writes are dropped silently and reads return fixed
 * fallbacks ("", false or 0), which can differ from the defaults used once a file exists. The file
 * is looked up again on each call, so a change of the stored email switches every value at once.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;

/**
 *
 * 用来存储手势的工具类
 *
 */

public class GestureSp {
    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    private static Context mContext = MyApplication.getInstance();
    /**
     * Used by getLevaeTime as a threshold in milliseconds.
     */
    private static long MIN_5 = 5 * 1000;//5s


    private static class SingletonHolder {
        private static final GestureSp instance = new GestureSp();
    }

    public static GestureSp getInstance() {
        return SingletonHolder.instance;
    }

    private GestureSp() {
    }

    // 按当前用户邮箱区分的配置文件，取不到邮箱时返回 null
    private SharedPreferences getSharedPreferences() {
        // A NullException from UserSp.getEmail is swallowed and becomes the null return below,
        // which ckeckNull turns into the fallbacks. Other exception types still propagate.
        try {
            String email = UserSp.getInstance().getEmail();
            return PreferenceUtil.getPreference(mContext, email, Context.MODE_PRIVATE);
        } catch (NullException e) {
        }

        return null;
    }

    public void putToken(String token) {
        // The guard comes first because calling edit() on a null file would throw. The file is
        // then resolved a second time to do the write.
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putString("pf_token", token);
        mEditor.commit();
    }

    public String getToken() {
        // Reads also resolve the file twice: once in ckeckNull and once for the lookup.
        return ckeckNull() ? "" : getSharedPreferences().getString("pf_token", "");
    }

    public void putUsername(String username) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putString("pf_username", username);
        mEditor.commit();
    }

    public String getUsername() {
        return ckeckNull() ? "" : getSharedPreferences().getString("pf_username", "");
    }

    public boolean ifSkipLogin() {
        return ckeckNull() ? false : getSharedPreferences().getBoolean("pf_skip_login", false);
    }

    public void putIfSkipLogin(boolean skip) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("pf_skip_login", skip);
        mEditor.commit();
    }

    public void putAutoLogin(boolean auto) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("pf_auto_login", auto);
        mEditor.commit();
    }

    public boolean isAutoLogin() {
        // When a file exists the default is true, so a user who never chose counts as auto-login.
        // Without an email the answer is false.
        return ckeckNull() ? false : getSharedPreferences().getBoolean("pf_auto_login", true);
    }

    public void putPhoneNum(String phoneNum) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putString("pf_phone_num", phoneNum);
        mEditor.commit();
    }

    public String getPhoneNum() {
        return ckeckNull() ? "" : getSharedPreferences().getString("pf_phone_num", "");

    }

    public void putGuidePage(boolean isGuide) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("pf_guide_page", isGuide);
        mEditor.commit();
    }

    public boolean getGuidePage() {
        // Same split as isAutoLogin: true by default for a resolved user, false when no file
        // resolves.
        return ckeckNull() ? false : getSharedPreferences().getBoolean("pf_guide_page", true);
    }


    public String getVersion() {
        return ckeckNull() ? "" : getSharedPreferences().getString("", "");
    }

    public void putVersion(String version) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putString("", version);
        mEditor.commit();
    }

    public void putVerificationCode(String code) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putString("pf_mobile_verification_code", code);
        mEditor.commit();
    }

    public String getVerificationCode() {
        return ckeckNull() ? "" : getSharedPreferences().getString("pf_mobile_verification_code", "");
    }

    /**
     * 存储银行开户的状态标志
     *
     * @param opned true  开过;false 未开过
     */
    public void putBankOpenFlag(boolean opned) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("bank_open_flg", opned);
        mEditor.commit();
    }

    /**
     * 返回银行开户的状态标志
     */
    public boolean getBankOpenFlag() {
        return ckeckNull() ? false : getSharedPreferences().getBoolean("bank_open_flg", false);
    }

    /**
     * 存储用户是否登录
     */
    public void putLoginFlag(boolean flag) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("bank_open_flg", flag);
        mEditor.commit();
    }

    /**
     * 返回用户是否登录
     */
    public boolean getLoginFlag() {
        return ckeckNull() ? false : getSharedPreferences().getBoolean("bank_open_flg", false);
    }

    /**
     * 存储手势
     */
    public void putGestureFlag(boolean flag) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("gesture_flg", flag);
        mEditor.commit();
    }

    /**
     * 返回手势
     */
    public boolean getGestureFlag() {
        return ckeckNull() ? false : getSharedPreferences().getBoolean("gesture_flg", false);
    }

    /**
     * 存储指纹
     */
    public void putFingerFlg(boolean flag) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("finger_flg", flag);
        mEditor.commit();
    }

    /**
     * 返回指纹
     */
    public boolean getFingerFlg() {
        return ckeckNull() ? false : getSharedPreferences().getBoolean("finger_flg", false);
    }

    /**
     * 存储手势周期时间
     */
    public void putGestureTime(long time) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        // Stored as a long; getGestureTime returns it unchanged, with no unit conversion.
        mEditor.putLong("gesture_time", time);
        mEditor.commit();
    }

    /**
     * 返回手势周期
     */
    public long getGestureTime() {
        // Returns 0 both when no user is resolved and when no time was ever stored, so callers
        // cannot tell the two apart.
        return ckeckNull() ? 0 : getSharedPreferences().getLong("gesture_time", 0);
    }

    /**
     * 存储账户眼睛
     */
    public void putAccountEye(boolean flag) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("account_eye", flag);
        mEditor.commit();
    }

    /**
     * 返回账户眼睛
     */
    public boolean getAccountEye() {
        // Defaults to true for a resolved user and false without one, like getGuidePage.
        return ckeckNull() ? false : getSharedPreferences().getBoolean("account_eye", true);
    }

    /**
     * 存储离开首页时间
     */
    public void putHomeLeaveTime(long time) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        // Saved as a millisecond timestamp. getLevaeTime subtracts it from
        // CommonUtil.getCurrentSystemTime, so both must come from the same clock.
        mEditor.putLong("pfleavetime", time);
        mEditor.commit();
    }

    /**
     * 存储离开首页标记
     */
    public void putHomeLeaveTimeBool(boolean flag) {
        if (ckeckNull()) return;
        sp = getSharedPreferences();
        mEditor = sp.edit();
        mEditor.putBoolean("pfleavetimebool", flag);
        mEditor.commit();
    }

    /**
     * 返回离开首页是否已超过 MIN_5
     */
    public boolean getLevaeTime() {
        if (ckeckNull()) return false;
        long now = CommonUtil.getCurrentSystemTime();
        // The default is now itself, so with no stored leave time the difference is 0 and the
        // result is false. Example: stored 100000 and now 106000 gives 6000 > 5000, so true.
        // Exactly 5000 later gives false, because the test is strictly greater.
        return now - getSharedPreferences().getLong("pfleavetime", now) > MIN_5;
    }

    /**
     * 返回离开首页标记
     */
    public boolean getLevaeTimeBool() {
        return ckeckNull() ? false : getSharedPreferences().getBoolean("pfleavetimebool", false);
    }


    /**
     * True when no per-user file can be resolved. Every read and write method checks this before
     * touching the file.
     */
    private boolean ckeckNull() {
        return getSharedPreferences() == null;
    }
}
