/*
 * Persists the logged-in user in the private "user_info" preferences file. saveLoginInfo writes
 * the login profile, later calls add the display name, photo path and IM identity, and clearUser
 * wipes the whole file. Getters for the name, domain, secret key, email and Chinese name throw
 * NullException when the value is absent or empty; the rest fall back to null, 0 or "". Every
 * access re-fetches the preferences through getSp, which also refreshes the shared sp field that
 * the save methods edit. Each save writes with commit.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import chat.rocket.common.model.User;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;

/**
 * describe: (用来保存登录用户信息的工具类)缓存内容：
 * UserName	不带域的登录名（有它即视为已登录）
 * Domain	域
 * Secretkey	动态密码的密钥
 * RealName	姓名
 * Email	邮箱（手势、指纹配置按它分文件）
 * Organization / Department	组织 / 部门
 * AreaID	IM 所在区
 * UsernameWithChinese / PhotoPath	首页返回的显示名与头像
 * Owner*	IM 登录后的本人信息
 */

public class UserSp {
    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    /**
     * Taken from MyApplication when the class loads, so the application instance must exist before
     * UserSp is first used.
     */
    private static Context mContext = MyApplication.getInstance();

    private static class SingletonHolder {
        private static final UserSp instance = new UserSp();
    }

    public static UserSp getInstance() {
        return UserSp.SingletonHolder.instance;
    }

    private UserSp() {
    }

    /**
     * Called at the start of every access. The save methods call it only to set sp before
     * sp.edit().
     */
    private SharedPreferences getSp() {
        sp = PreferenceUtil.getPreference(mContext, "user_info", Context.MODE_PRIVATE);
        return sp;
    }

    // 取不到或为空时抛出 NullException
    private String getRequired(String key, String message) {
        // An empty string counts as absent, just like a missing key.
        String value = getSp().getString(key, null);
        if (value != null && !value.isEmpty()) {
            return value;
        } else {
            throw new NullException(message);
        }
    }

    public void saveLoginInfo(LoginRes.Data data) {
        getSp();
        mEditor = sp.edit();
        // Android treats putString with a null value as removing the key. A login response without
        // userName therefore leaves no stored UserName, and getUserName throws.
        mEditor.putString("UserName", data.getUserName());
        mEditor.putString("Domain", data.getDomain());
        mEditor.putString("Secretkey", data.getSecretKey());
        mEditor.putString("RealName", data.getRealName());
        mEditor.putString("Email", data.getEmail());
        mEditor.putString("Organization", data.getOrganization());
        mEditor.putString("Department", data.getDepartment());
        // Stored as an int, so getAreaID returns 0 both for a stored zero and when nothing was
        // saved.
        mEditor.putInt("AreaID", data.getAreaId());
        // commit writes synchronously, so later getters read the new values.
        mEditor.commit();
    }

    public String getUserName() {
        return getRequired("UserName", "当前没有存储用户名");
    }

    public String getDomain() {
        return getRequired("Domain", "当前没有存储域");
    }

    public String getSecretkey() {
        return getRequired("Secretkey", "当前没有存储密钥");
    }

    public String getEmail() {
        return getRequired("Email", "当前没有存储邮箱");
    }

    /**
     * Optional fields return null instead of throwing.
     */
    public String getRealName() {
        return getSp().getString("RealName", null);
    }

    public String getOrganization() {
        return getSp().getString("Organization", null);
    }

    public String getDepartment() {
        return getSp().getString("Department", null);
    }

    /**
     * Overwrites only Department and leaves the rest of the login info in place.
     */
    public void saveDepartment(String department) {
        getSp();
        mEditor = sp.edit();
        mEditor.putString("Department", department);
        mEditor.commit();
    }

    public int getAreaID() {
        return getSp().getInt("AreaID", 0);
    }

    public void saveUsernameWithChinese(String name) {
        getSp();
        mEditor = sp.edit();
        mEditor.putString("UsernameWithChinese", name);
        mEditor.commit();
    }

    public String getUserNameWithChinese() {
        // Throws until saveUsernameWithChinese has stored a non-empty name.
        return getRequired("UsernameWithChinese", "当前没有存储中文名");
    }

    public void savePhotoPath(String path) {
        getSp();
        mEditor = sp.edit();
        mEditor.putString("PhotoPath", path);
        mEditor.commit();
    }

    public String getPhotoPath() {
        return getSp().getString("PhotoPath", null);
    }

    // IM 登录成功后保存本人的 IM 信息
    public void saveImInfo(User user) {
        // Adds the IM keys next to the login profile; the login keys are not touched.
        getSp();
        mEditor = sp.edit();
        mEditor.putString("OwnerId", user.getId());
        mEditor.putString("OwnerNickName", user.getName());
        mEditor.putInt("OwnerAreaId", user.getAreaId());
        mEditor.putInt("OwnerNumId", user.getNumId());
        mEditor.commit();
    }

    // 没有 IM 信息时 id 为 ""
    public User getOwnerUser() {
        getSp();
        // Rebuilt from the saved Owner keys on every call. Without them, areaId and numId fall
        // back to 0 and the nickname to an empty string. The second argument and the last four are
        // fixed.
        return new User(sp.getString("OwnerId", ""), "", sp.getString("OwnerNickName", ""),
                sp.getInt("OwnerAreaId", 0), sp.getInt("OwnerNumId", 0), null, null, null, null);
    }

    public String getOwnerNickName() {
        return getSp().getString("OwnerNickName", "");
    }

    public void clearUser() {
        getSp();
        mEditor = sp.edit();
        // clear followed by commit removes every key in user_info, including the IM Owner entries,
        // not just the login profile.
        mEditor.clear();
        mEditor.commit();
    }
}
