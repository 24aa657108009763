// Stand-in for fingerprintidentify 1.2.x (uccmawei): com.wei.android.lib.fingerprintidentify.FingerprintIdentify.
// The fingerprint sensor is a device: this plain stand-in reports no sensor and no enrolled
// finger until a test sets them with setDevice(..), and a test puts a finger on the sensor with
// touch(matching). An identify session allows maxAvailableTimes tries; when they run out the
// sensor locks (onFailed(true)) and sessions started while locked fail at once, until setDevice
// is called again.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {
    private static boolean hardware;
    private static boolean enrolled;
    private static boolean locked;
    private static FingerprintIdentify listening;

    private BaseFingerprint.IdentifyListener listener;
    private int availableTimes;
    private boolean cancelled;

    /** Test hook: whether the device has a sensor and an enrolled finger; also unlocks it. */
    public static void setDevice(boolean hasHardware, boolean hasEnrolledFinger) {
        hardware = hasHardware;
        enrolled = hasEnrolledFinger;
        locked = false;
        listening = null;
    }

    /** Test hook: a finger on the sensor, matching an enrolled one or not. */
    public static void touch(boolean matching) {
        FingerprintIdentify session = listening;
        if (session == null) {
            return;
        }
        if (matching) {
            listening = null;
            session.listener.onSucceed();
            return;
        }
        session.availableTimes--;
        if (session.availableTimes > 0) {
            session.listener.onNotMatch(session.availableTimes);
        } else {
            listening = null;
            locked = true;
            session.listener.onFailed(true);
        }
    }

    /**
     * The context is ignored here; the library reads the device's sensor through it.
     */
    public FingerprintIdentify(Context context) {
    }

    public boolean isHardwareEnable() {
        return hardware;
    }

    public boolean isFingerprintEnable() {
        return hardware && enrolled;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        this.listener = listener;
        this.availableTimes = maxAvailableTimes;
        this.cancelled = false;
        if (!isFingerprintEnable()) {
            listener.onFailed(false);
            return;
        }
        if (locked) {
            listener.onStartFailedByDeviceLocked();
            return;
        }
        listening = this;
    }

    /** Listens again after cancelIdentify, with the tries that were left. */
    public void resumeIdentify() {
        if (listener == null || !cancelled || availableTimes <= 0) {
            return;
        }
        cancelled = false;
        if (locked) {
            listener.onStartFailedByDeviceLocked();
            return;
        }
        listening = this;
    }

    public void cancelIdentify() {
        cancelled = true;
        if (listening == this) {
            listening = null;
        }
    }
}
