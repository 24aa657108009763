/*
 * Wraps the default EventBus. register and unregister check current registration first, so
 * repeated calls do not throw the way a second EventBus registration would.
 */
package com.renvanex.aq.mobilecenter.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus default instance).
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sticky events stay on the bus and are also delivered to subscribers that register later.
     */
    public static void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
