package com.melnotro.laucher;

import android.os.Build;

import java.io.InputStream;
import java.util.Properties;

/**
 * Connection settings and session state of the IM connection. host and port come from the
 * settings file (im.host, im.port); appid and awardAppid are the routing ids the joins hand out
 * (0 = not joined).
 */
public class Config {

    private static Config instance;

    /**
     * Mutable public state shared through the single instance; 0 means the join has not handed out
     * an id yet.
     */
    public int appid;
    public int awardAppid;
    public int areaId;
    public String host;
    public String port;
    public int clientType = 2;
    public int userType = 0;
    public String identify = "";
    public String oldIdentify = "";
    public int version = 1;
    public int channelId = 0;
    public int OSVer = Build.VERSION.SDK_INT;
    public int gameId = 0;

    private Config() {
        Properties settings = new Properties();
        try (InputStream in = Config.class.getClassLoader().getResourceAsStream("settings.properties")) {
            settings.load(in);
        } catch (Exception e) {
            // A missing settings file is only logged, and host and port then stay null.
            e.printStackTrace();
        }
        host = settings.getProperty("im.host");
        port = settings.getProperty("im.port");
    }

    /**
     * synchronized so two threads cannot create two instances.
     */
    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }
}
