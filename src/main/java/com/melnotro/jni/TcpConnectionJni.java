/*
 * Java side of a native TCP connection. The constructor stores a handle from "imNetWork-lib" in
 * nativeProtocolLogic, and each public method forwards it to a native counterpart. A caller
 * registers CallBackInterface handlers for connect, setup, close and message events and calls
 * connect. It then sends through the sendMessage overloads, which take a String, a byte array, or
 * long values named bios.
 */
package com.melnotro.jni;

import com.melnotro.network.CallBackInterface;

public class TcpConnectionJni {

   public void startHeartBeat(int time){
       startHeartBeat(nativeProtocolLogic,time);
   }

    /**
     * connectId, ipadress, port and time go to the native side unchanged. Note that port travels
     * as a String, not a number.
     */
    public void connect(int connectId, String ipadress, String port, int time){
        connect(nativeProtocolLogic, connectId, ipadress, port,time);
    }

    public void close(){
        close(nativeProtocolLogic);
    }

    public boolean isConnect(){
        return isConnect(nativeProtocolLogic);
    }

    /**
     * len is message.length(), a count of UTF-16 chars, not encoded bytes. For "héllo" it is 5,
     * though its UTF-8 form is 6 bytes. A null message throws NullPointerException before the
     * native call.
     */
    public boolean sendMessage(int packetSize, int flag, int askId, String message){
        int len = message.length();
        return sendMessage(nativeProtocolLogic, packetSize,flag,askId,message,len);
    }

    /**
     * len counts UTF-16 chars, as in sendMessage. A null key throws NullPointerException here,
     * before anything reaches native code.
     */
    public void setAesKey(String aeskey){

        int len = aeskey.length();
        setAesKey(nativeProtocolLogic, aeskey,len);
    }


    /**
     * len is the exact array length, for example 16 for a 16-byte key. The call goes to
     * setAesKeyBytes, not to the String-based native.
     */
    public void setAesKey(byte[] aeskey){

        int len = aeskey.length;
        setAesKeyBytes(nativeProtocolLogic, aeskey,len);
    }

    /**
     * len is message.length, the exact byte count. The call goes to sendMessage2, not to the
     * String-based native.
     */
    public boolean sendMessage(int packetSize, int flag, int askId, byte[] message){
        int len = message.length;
        return sendMessage2(nativeProtocolLogic, packetSize,flag,askId,message,len);
    }
    /**
     * Arguments are forwarded in the order cmd, subCmd, version, bios. That matches the
     * five-argument native, not the (bios, subCmd, version) one.
     */
    public boolean sendMessage(int cmd, int subCmd, int version, long bios) {
        return sendMessage(nativeProtocolLogic,cmd,subCmd,version,bios);
    }

    /**
     * Sends using only a long bios value with the connection handle.
     */
    public boolean sendMessage(long bios) {
        return sendMessage(nativeProtocolLogic,bios);
    }

    public void onHeartBeat(){
        onHeartBeat(nativeProtocolLogic);
    }


    private native void close(long nativeObj);
    private native void connect(long nativeObj, int connectId, String ipadress, String port, int time);
    private native long createNativeBisObject();
    private native boolean isConnect(long nativeObj);
    private native void onConnect(long nativeObj, boolean status);
    private native void onHeartBeat (long nativeObj);
    private native void onHeartBeatTimeout (long nativeObj);
    private native void onRead (long nativeObj, String buf, long nrad);
    private native String onReadAlloc (long nativeObj, int suggested_size);
    private native void onResolved (long nativeObj, Addrinfo info);
    private native void onTimeout (long nativeObj);
    private native void onWrite (long nativeObj, UvWrite request, MessagePacket message, boolean status);
    private native boolean sendMessage(long nativeObj, int packetSize, int flag, int askId, String message,int len);

    private native boolean sendMessage(long nativeObj, long bios, int subCmd, int version);
    private native boolean sendMessage2(long nativeObj, int packetSize, int flag, int askId, byte[] message,int len);
    private native boolean sendMessage(long nativeObj,int cmd,int subcmd,int version, long bios);
    private native boolean sendMessage(long nativeObj, long bios);
    private native void setAesKey(long nativeObj,String aeskey,int len);
    private native void setAesKeyBytes(long nativeObj,byte[] aeskey,int len);
    private native void setCloseCallback(long nativeObj,CallBackInterface callback);
    private native int getAskId(long nativeObj);
    private native void setConnectCallback(long nativeObj,CallBackInterface callback);
    private native void setMessageCallback(long nativeObj,CallBackInterface callback);
    private native void setSRSType(long nativeObj,int type);
    private native int getSRSType(long nativeObj);
    private native void setSetupCallback(long nativeObj,CallBackInterface callback);
    private native void startHeartBeat(long nativeObj,int time,int isOver);
    private native void startHeartBeat(long nativeObj,int time);
    private native void stopHeartBeat(long nativeObj);

    /**
     * Package-private handle to the native connection, set once in the constructor and passed to
     * every native call.
     */
    long nativeProtocolLogic;

    public class Addrinfo{

    }

    public class  CloseCallback{
        CloseCallback(){

        }
        void callBack()
        {
        }

    }

    public class MessagePacket
    {


    }

    public class MessageCallback{
        MessageCallback(){

        }
        MessageCallback(int packetSize,int flag, int askId, long protocolBios){

        }
        void callBack()
        {
        }

    }

    public class ConnectCallback{

        ConnectCallback(){

        }
        void callBack(boolean isConnect)
        {
        }

    }

    public class UvWrite{

    }

    static {
        // The static block sits after the members but still runs at class initialisation, before
        // any constructor. That keeps createNativeBisObject bound by the time the constructor
        // calls it.
        System.loadLibrary("imNetWork-lib");
    }

    public TcpConnectionJni() {
        super();
        nativeProtocolLogic = createNativeBisObject();
    }

    /**
     * Passes the callback object and the handle to the native side. The Java object keeps no field
     * of its own for it.
     */
    public void setConnectCallback(CallBackInterface callback)
    {
        setConnectCallback(nativeProtocolLogic,callback);
    }

    public void setSetupCallback(CallBackInterface callback)
    {
        setSetupCallback(nativeProtocolLogic,callback);
    }

    public void setCloseCallback(CallBackInterface callback)
    {
        setCloseCallback(nativeProtocolLogic,callback);
    }

    public void setMessageCallback(CallBackInterface callback)
    {
        setMessageCallback(nativeProtocolLogic,callback);
    }

    /**
     * Forwards the int type unchanged to the native connection.
     */
    public void setSRSType(int type){
        setSRSType(nativeProtocolLogic,type);
    }
}
