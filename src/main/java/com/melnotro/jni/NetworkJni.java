/*
 * Wraps one native network object created in the constructor. tick(dt) forwards the float step
 * with the handle and returns the native int result.
 */
package com.melnotro.jni;

public class NetworkJni {
    static {
        System.loadLibrary("imNetWork-lib");
    }

    public NetworkJni() {
        super();
        nativeProtocolBios = createNativeObject();
    }

    private native int tick(long nativeProtocol,float dt);

    private native long createNativeObject();



    /**
     * Package-private handle, filled by createNativeObject in the constructor and passed to every
     * tick.
     */
    long nativeProtocolBios;

    public  int tick(float dt)
    {
        return tick(nativeProtocolBios,dt);
    }

}
