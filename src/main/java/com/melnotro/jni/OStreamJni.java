/*
 * Java side of a native read stream, paired in shape with IStreamJni. Construction creates a
 * native object in "imNetWork-lib" and keeps its handle in nativeProtocolBios, which each public
 * method forwards to a private native method. The typed Read calls take values from the stream.
 * Pop, Seek and ResetCursor move the cursor or drop data, and Copy, FastSet and Clear set the
 * contents. ReadStringData and ReadData are backed by getReadStringData and getReadData, natives
 * separate from those behind GetStringBytes and GetBytes.
 */
package com.melnotro.jni;

public class OStreamJni {

    static {
        // Loading the library in a static initialiser binds every native method before a
        // constructor can use createNativeBisObject. A missing library makes class initialisation
        // fail with UnsatisfiedLinkError.
        System.loadLibrary("imNetWork-lib");
    }


    /**
     * Native handle, set by the constructor and passed to every call. Reads on one instance share
     * that native object's cursor.
     */
    public long nativeProtocolBios;
    private native long createNativeBisObject();
    private native long createNativeBisObject(String bytes, int size);
    private native long createNativeBisObject(byte[] bytes, int size);
    private native long createNativeBisObject(long vaule);
    private native void SetVaule(long nativeObj, long vaule);

    public OStreamJni() {
        super();
        nativeProtocolBios = createNativeBisObject();
    }

    public OStreamJni(byte[] bytes, int size) {
        super();
        nativeProtocolBios = createNativeBisObject(bytes,size);
    }

    public OStreamJni(String bytes, int size) {
        super();
        nativeProtocolBios = createNativeBisObject(bytes,size);
    }

    public OStreamJni(long vaule) {
        super();
        nativeProtocolBios = createNativeBisObject(vaule);
    }

    public void SetVaule(long vaule){
        SetVaule(nativeProtocolBios,vaule);
    }

    private native void copy(long nativeObj,String bytes, int size);
    private native void copy(long nativeObj,byte[] bytes, int size);
    private native void clear(long nativeObj);
    private native void fastSet(long nativeObj, String bytes, int size);
    private native void fastSet(long nativeObj, byte[] bytes, int size);
    private native int getSize(long nativeObj);
    private native int getAvailableSize(long nativeObj);
    private native String getStringBytes(long nativeObj);
    private native byte[] getBytes(long nativeObj);
    private native String getReadStringData(long nativeObj);
    private native byte[] getReadData(long nativeObj);
    private native void resetCursor(long nativeObj);
    private native void seek(long nativeObj,long offset, int whence);
    /**
     * Only the count n is passed. How many bytes or values are removed, and from where, is settled
     * natively.
     */
    private native void pop(long nativeObj, int n);
    private native char ReadChar(long nativeObj);
    private native char ReadUnsignedChar(long nativeObj);
    private native short ReadShort(long nativeObj);
    /**
     * A Java short is signed, so any 16-bit value above 32767 arrives negative; for example, 65535
     * reads as -1.
     */
    private native short ReadUnsignedShort(long nativeObj);
    private native int ReadInt(long nativeObj);
    /**
     * A Java int is signed, so an unsigned value above 2147483647 appears negative; for example,
     * 4294967295 reads as -1. Widening with & 0xFFFFFFFFL gives back the unsigned value as a long.
     */
    private native int ReadUnsignedInt(long nativeObj);

    /**
     * This native returns a Java char, an unsigned 16-bit type. ReadUInt8 widens it to int with no
     * sign change, so a native char of 200 comes back as the int 200.
     */
    private native char  ReadUnsignedInt8(long nativeObj);
    private native long  ReadLong(long nativeObj);
    private native long  ReadUnsignedLongLong(long nativeObj);
    private native String ReadCString(long nativeObj);

    private native byte[] ReadBytes(long nativeObj);
    private native float ReadFloat(long nativeObj);

    private native double ReadDouble(long nativeObj);
    private native double ReadLongDouble(long nativeObj);
    private native boolean ReadBool(long nativeObj);
    private native long read(long nativeObj,String bytes, int length);
    private native long read(long nativeObj,byte[] bytes, int length);
    private native boolean readCString(long nativeObj,String bytes, int length);
    private native boolean readCString(long nativeObj,byte[] bytes, int length);

    public void Copy(String bytes, int length){
        copy(nativeProtocolBios,bytes,length);
    }

    public void Copy(byte[] bytes, int length){
        copy(nativeProtocolBios,bytes,length);
    }

    public void Clear(){
        clear(nativeProtocolBios);
    }

    public void FastSet(String bytes, int length){
        fastSet(nativeProtocolBios,bytes,length);
    }

    public void FastSet(byte[] bytes, int length){
        fastSet(nativeProtocolBios,bytes,length);
    }
    public int GetSize(){
       return getSize(nativeProtocolBios);
    }


    public int GetAvailableSize(){
       return getAvailableSize(nativeProtocolBios);
    }

    public String GetStringBytes(){
        return getStringBytes(nativeProtocolBios);
    }

    public byte[] GetBytes(){
        return getBytes(nativeProtocolBios);
    }

    /**
     * Uses getReadStringData, a different native from the one behind GetStringBytes.
     */
    public String ReadStringData(){
        return getReadStringData(nativeProtocolBios);
    }

    public byte[] ReadData(){
        return getReadData(nativeProtocolBios);
    }

    public void ResetCursor(){
          resetCursor(nativeProtocolBios);
    }

    public void Seek(long offset, int whence){
          seek(nativeProtocolBios,offset,whence);
    }

    /**
     * Forwards n unchanged. Negative or oversized values are left to the native side.
     */
    public void Pop(int n){
        pop(nativeProtocolBios,n);
    }

    public char ReadChar(){
        return ReadChar(nativeProtocolBios);
    }

    /**
     * The native char is returned as is, without widening. Callers that need a number must convert
     * it themselves.
     */
    public char ReadUChar(){
        return ReadUnsignedChar(nativeProtocolBios);
    }

    public short  ReadShort(){
        return ReadShort(nativeProtocolBios);
    }

    public short  ReadUShort(){
        return ReadUnsignedShort(nativeProtocolBios);
    }


    public int  ReadInt32(){
        return ReadInt(nativeProtocolBios);
    }

    public int  ReadUInt32(){
        return ReadUnsignedInt(nativeProtocolBios);
    }

    public int  ReadUInt8(){
        return ReadUnsignedInt8(nativeProtocolBios);
    }

    public long ReadLong(){
        return ReadLong(nativeProtocolBios);
    }


    public long ReadULongLong(){
        return ReadUnsignedLongLong(nativeProtocolBios);
    }

    public String ReadString(){
        return ReadCString(nativeProtocolBios);
    }

    public byte[] ReadBytes(){
        return ReadBytes(nativeProtocolBios);
    }

    public float ReadFloat(){
        return ReadFloat(nativeProtocolBios);
    }

    public double ReadDouble(){
        return ReadDouble(nativeProtocolBios);
    }

    /**
     * Forwards to the native ReadLongDouble.
     */
    public double ReadLongDouble(){
        return ReadLongDouble(nativeProtocolBios);
    }

    public boolean ReadBool(){
        return ReadBool(nativeProtocolBios);
    }

    /**
     * Passes the caller's array and length with the handle. The long result comes straight from
     * the native read.
     */
    public long read(String bytes, int length){
        return read(nativeProtocolBios,bytes,length);
    }

    public long read(byte[] bytes, int length){
        return read(nativeProtocolBios,bytes,length);
    }

    /**
     * The boolean result comes directly from the native readCString.
     */
    public boolean readCString(String bytes, int length){
        return readCString(nativeProtocolBios,bytes,length);
    }

    public boolean readCString(byte[] bytes, int length){
        return readCString(nativeProtocolBios,bytes,length);
    }

}
