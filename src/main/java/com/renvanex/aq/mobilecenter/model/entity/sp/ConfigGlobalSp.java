/*
 * Caches the global configuration from a user response in the private preferences file
 * "sp_configgloba" and reads single entries back. saveConfigGlobal copies the bean's fields in one
 * commit, and each getter reopens the file and reads one key on its own, so a save must come
 * before any getter can find a value. Getters differ on missing or empty entries: some return "",
 * some throw NullException, and the Android package getters pass the stored value, or null,
 * straight through.
 */
package com.renvanex.aq.mobilecenter.model.entity.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserRes;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;

/**
 * describe: (用来保存配置信息文件的工具类)配置信息缓存文件：
 * InterfaceSite	接口地址
 * StaticSite	静态文件地址
 * LoginHelperPage 帮助信息地址
 * Versions 版本信息
 * MailSuffix	配置邮箱格式
 * TaskInterfaceUrl    任务系统接口地址
 * TaskWebUrl          任务系统web地址
 * FeedbackMail        反馈邮件地址
 * AndroidPackageDownUrl 安卓包地址
 * AndroidPackageVersion 安卓当前包的版本
 * AndroidPackageRemark  安卓打包说明
 */

public class ConfigGlobalSp {
    /**
     * Every method reassigns this before using it, and each call reopens the file, so no value
     * here carries meaning from one call to the next.
     */
    private SharedPreferences sp = null;
    private SharedPreferences.Editor mEditor;
    /**
     * Set once, when the class is first loaded, from whatever MyApplication.getInstance() returns
     * at that moment.
     */
    private static Context mContext = MyApplication.getInstance();

    /**
     * Holder idiom: the JVM creates the single instance lazily and only once, when getInstance
     * first touches this class.
     */
    private static class SingletonHolder {
        private static final ConfigGlobalSp instance = new ConfigGlobalSp();
    }

    public static ConfigGlobalSp getInstance() {
        return ConfigGlobalSp.SingletonHolder.instance;
    }

    private ConfigGlobalSp() {
    }

    /**
     * All puts go through one editor and one commit, so the whole set reaches the file together,
     * and commit blocks until it is written. If a getter on the bean returns null, putString
     * removes that key, so the matching getter later treats the entry as absent. A null value
     * argument throws NullPointerException at the first get call.
     */
    public void saveConfigGlobal(UserRes.ValueBean value) {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        mEditor = sp.edit();
        mEditor.putString("InterfaceSite", value.getInterfaceSite());
        mEditor.putString("StaticSite", value.getStaticSite());
        mEditor.putString("LoginHelperPage", value.getLoginHelperPage());
        mEditor.putString("InterfaceSite", value.getInterfaceSite());
        mEditor.putString("MailSuffix", value.getMailSuffix());
        mEditor.putString("Versions", value.getVersions());
        mEditor.putString("TaskInterfaceUrl", value.getTaskInterfaceUrl());
        mEditor.putString("TaskWebUrl", value.getTaskWebUrl());
        mEditor.putString("FeedbackMail", value.getFeedbackMail());
        mEditor.putString("IndexADInterfaceUrl", value.getIndexADInterfaceUrl());
        mEditor.putString("AndroidPackageVersion", value.getAndroidPackageVersion());
        mEditor.putString("AndroidPackageRemark", value.getAndroidPackageRemark());
        mEditor.putString("AndroidPackageDownUrl", value.getAndroidPackageDownUrl());
        mEditor.putString("GloablColor", value.getGloablColor());
        mEditor.putString("TabList", value.getTabList());
        mEditor.commit();
    }



    public String getTabList() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String TabList = sp.getString("TabList", null);
        // Null (never saved, or cleared) and empty both map to "", so callers never get null here.
        if (TabList != null && !TabList.isEmpty()) {
            return TabList;
        } else {
            return  "";
        }
    }
    /**
     * Putting null removes both keys, so getTabList and getGloablColor return "" afterwards. The
     * other config entries are left as they are.
     */
    public void clearTabList() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("GloablColor",null);
        ed.putString("TabList",null);
        ed.commit();
    }



    public String getGloablColor() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String color = sp.getString("GloablColor", null);
        if (color != null && !color.isEmpty()) {
            return color;
        } else {
            return  "";
        }
    }


    /**
     * Unlike the TabList and color getters, a missing or empty URL is an error here: the caller
     * gets NullException instead of a default.
     */
    public String getIndexADInterfaceUrl() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String url = sp.getString("IndexADInterfaceUrl", null);
        if (url != null && !url.isEmpty()) {
            return url;
        } else {
            throw new NullException("当前没有存储aDInterfaceUrl");
        }
    }
    public String getTaskUrl() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String url = sp.getString("TaskInterfaceUrl", null);
        if (url != null && !url.isEmpty()) {
            return url;
        } else {
            throw new NullException("当前没有存储aDInterfaceUrl");
        }
    }
    public String getTaskWebUrl() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String url = sp.getString("TaskWebUrl", null);
        if (url != null && !url.isEmpty()) {
            return url;
        } else {
            throw new NullException("当前没有存储aDInterfaceUrl");
        }
    }
    /**
     * Falls back to "" like getTabList, so an absent version never throws.
     */
    public String getVersions() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String version = sp.getString("Versions", null);
        if (version != null && !version.isEmpty()) {
            return version;
        } else {
            return  "";
        }
    }
    public String getLoginHelperPage() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String url = sp.getString("LoginHelperPage", null);
        if (url != null && !url.isEmpty()) {
            return url;
        } else {
            throw new NullException("当前没有存储aDInterfaceUrl");
        }
    }

    /**
     * The result is the stored value unchanged: null when the key was never saved, "" when an
     * empty string was saved. Callers must handle both.
     */
    public String getAndroidPackageVersion() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String mPackageVersion = sp.getString("AndroidPackageVersion", null);

        if (mPackageVersion != null && !mPackageVersion.isEmpty()) {
            return mPackageVersion;
        }
        return mPackageVersion;
    }

    /**
     * Same pass-through as getAndroidPackageVersion, so this returns null when the key is absent.
     */
    public String getAndroidPackageRemark() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String PackageRemark = sp.getString("AndroidPackageRemark", null);

        if (PackageRemark != null && !PackageRemark.isEmpty()) {
            return PackageRemark;
        }
        return PackageRemark;
    }

    /**
     * Same pass-through, so this returns null when no download URL was saved.
     */
    public String getAndroidPackageDownUrl() {
        sp = PreferenceUtil.getPreference(mContext, "sp_configgloba", Context.MODE_PRIVATE);
        String DownUrl = sp.getString("AndroidPackageDownUrl", null);

        if (DownUrl != null && !DownUrl.isEmpty()) {
            return DownUrl;
        }
        return DownUrl;
    }

}
