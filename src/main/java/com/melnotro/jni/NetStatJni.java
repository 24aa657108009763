/*
 * Creates a native object as the field initialiser runs, once the static block has loaded the
 * library. CallbackList is the inner type the setCallback native accepts.
 */
package com.melnotro.jni;

public class NetStatJni {

    public class CallbackList
    {
         CallbackList(){

         }

         void callBack(boolean code){

        }
    };

    static {
        System.loadLibrary("imNetWork-lib");
    }

    public  long nativeProtocolBios = createNativeBisObject();

    private native long createNativeBisObject();
    private native long setCallback(long nativeObj,CallbackList list);

}
