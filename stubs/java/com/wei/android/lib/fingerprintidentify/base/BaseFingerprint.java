// Stand-in for fingerprintidentify 1.2.x (uccmawei): com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.
// Holds the listener type of an identify session.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {
        void onSucceed();

        /** A finger that did not match; availableTimes tries are left. */
        void onNotMatch(int availableTimes);

        /** The session ended without a match; isDeviceLocked when the sensor locked itself. */
        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
