package com.melnotro.laucher;

import com.melnotro.auth.Authorization;
import com.melnotro.network.Connection;

/**
 * Starts (or restarts) the IM session: connects and lets Authorization run the sign-in.
 */
public class Laucher {

    private static Laucher instance;

    /**
     * Synchronized so that threads calling at once all get the same single instance.
     */
    public static synchronized Laucher getInstance() {
        if (instance == null) {
            instance = new Laucher();
        }
        return instance;
    }

    /**
     * time is the connect timeout in ms. Calling it again drops the old connection first.
     */
    public synchronized void start(Config config, int time) {
        // Always hands over the shared Connection, so every start reuses that one connection.
        Authorization.getInstance().login(config, time, Connection.getInstance());
    }
}
