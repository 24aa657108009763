package com.renvanex.aq.mobilecenter.utils;

import android.net.Uri;

import java.io.InputStream;
import java.util.Properties;

/**
 * IM avatars: every user's head picture is served by the IM web server under its nickname.
 */
public class UIUtil {

    private static final String AVATAR_BASE;

    static {
        Properties settings = new Properties();
        // A missing file leaves in null, so load throws and class initialisation fails.
        try (InputStream in = UIUtil.class.getClassLoader().getResourceAsStream("settings.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("settings.properties", e);
        }
        AVATAR_BASE = settings.getProperty("redbag.api.base") + "avatar/";
    }

    public static String getHeadIconByNickName(String nickName) {
        // Uri.encode escapes spaces and slashes in the name; a null name gives the bare avatar/
        // base.
        return AVATAR_BASE + Uri.encode(nickName == null ? "" : nickName);
    }
}
