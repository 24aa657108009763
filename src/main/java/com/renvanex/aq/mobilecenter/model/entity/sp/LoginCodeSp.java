/*
 * Keeps the session id and authentication type from a login-code response in the private
 * preferences file "logincode". saveLoginCode writes both values in one commit. The two getters
 * throw NullException instead of returning a default when their key is missing or empty, so they
 * are meant to be called only after a save.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginCodeRes;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;

/**
 *
 *  用来存储登录验证信息的文件
 *  缓存内容：
 *  sid	本次会话id
 *  authtype	验证类型
 */


public class LoginCodeSp {
    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    private static Context mContext = MyApplication.getInstance();

    private static class SingletonHolder{
        private static final LoginCodeSp instance = new LoginCodeSp();
    }
    public static LoginCodeSp getInstance() {
        return LoginCodeSp.SingletonHolder.instance;
    }
    private LoginCodeSp(){
    }
    public String getSid() {
        sp = PreferenceUtil.getPreference(mContext, "logincode", Context.MODE_PRIVATE);
            // A null sid saved earlier removes the key, so the read fails here just as if nothing
            // had been saved.
            String sid = sp.getString("sid", null);
            if (sid != null && !sid.isEmpty()) {
                return sid;
            }else {
                throw new NullException("sid 不存在");
        }
    }
    public String getAuthtype() {
        sp = PreferenceUtil.getPreference(mContext, "logincode", Context.MODE_PRIVATE);
        String authtype = sp.getString("authtype", null);
        if (authtype != null && !authtype.isEmpty()) {
            return authtype;
        }else {
            throw new NullException("authtype 不存在");
        }
    }
    /**
     * Both keys are written in a single commit, so this method never leaves the pair half updated.
     */
    public void saveLoginCode(LoginCodeRes.DataBean value){
        sp = PreferenceUtil.getPreference(mContext, "logincode", Context.MODE_PRIVATE);
        mEditor = sp.edit();
        mEditor.putString("authtype", value.getAuthtype());
        mEditor.putString("sid", value.getSid());
        mEditor.commit();
    }
}
