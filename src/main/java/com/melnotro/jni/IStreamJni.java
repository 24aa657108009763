/*
 * Java side of a native write stream. Each constructor asks the "imNetWork-lib" library for a
 * native object and stores its handle in nativeProtocolBios. Every public method then passes that
 * handle as the first argument to a private native method of matching name. The typed Write calls
 * append values. Copy, FastSet, Clear, Seek and ResetCursor change the buffer or its cursor, and
 * GetSize, GetLength, GetAvailableSize, GetBytes and GetStringBytes report on it.
 */
package com.melnotro.jni;

public class IStreamJni {

    static {
        // The static block runs once, when the class is first initialised, so the native methods
        // are bound before any constructor calls createNativeBisObject. If the library can't be
        // found, initialisation fails with UnsatisfiedLinkError and the class can't be used.
        System.loadLibrary("imNetWork-lib");
    }


    /**
     * Handle to the native object, set by whichever constructor runs. Every public method forwards
     * it unchanged, so reassigning it redirects all later calls to another native object.
     */
    public long nativeProtocolBios;
    private native long createNativeBisObject();
    private native long createNativeBisObject(String bytes, int size);
    private native long createNativeBisObject(byte[] bytes, int size);
    private native long createNativeBisObject(long vaule);
    private native void SetVaule(long nativeObj, long vaule);


    public IStreamJni() {
        super();
        nativeProtocolBios = createNativeBisObject();
    }

    /**
     * size is passed as given and is not compared with bytes.length in Java. The native side
     * receives both values.
     */
    public IStreamJni(byte[] bytes, int size) {
        super();
        nativeProtocolBios = createNativeBisObject(bytes,size);
    }

    public IStreamJni(String bytes, int size) {
        super();
        nativeProtocolBios = createNativeBisObject(bytes,size);
    }

    /**
     * Builds the native object from one long value. SetVaule later passes a long to an object that
     * already exists.
     */
    public IStreamJni(long vaule) {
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
    private native int getLength(long nativeObj);
    private native int getAvailableSize(long nativeObj);
    private native String getStringBytes(long nativeObj);
    private native byte[] getBytes(long nativeObj);
    private native void resetCursor(long nativeObj);
    /**
     * whence is forwarded as a plain int and offset as a long. Their meaning is decided by the
     * native code.
     */
    private native void seek(long nativeObj,long offset, int whence);
    private native void WriteChar(long nativeObj,char val);
    private native void WriteUnsignedChar(long nativeObj,char val);
    private native void WriteShort(long nativeObj,short val);
    private native void WriteUnsignedShort(long nativeObj,short val);
    private native void WriteInt(long nativeObj,int val);
    private native void WriteUnsignedInt(long nativeObj,int val);

    /**
     * The value reaches the native side as a full int. Any narrowing to an 8-bit value happens
     * there, not in Java.
     */
    private native void WriteUnsignedInt8(long nativeObj,int val);
    private native void WriteLong(long nativeObj,long val);
    private native void WriteUnsignedLongLong(long nativeObj,long val);
    private native void WriteCString(long nativeObj,String string);

    private native void WriteBytes(long nativeObj,byte[] string);
    private native void WriteFloat(long nativeObj,float val);

    private native void WriteDouble(long nativeObj,double val);
    private native void WriteLongDouble(long nativeObj,double val);
    private native void WriteBool(long nativeObj,boolean val);
    private native void Write(long nativeObj,String bytes, int length);
    private native void Write(long nativeObj,byte[] bytes, int length);

    public void WriteChar(char val){
        WriteChar(nativeProtocolBios, val);
    }

    public void WriteUnsignedChar(char val){
        WriteUnsignedChar(nativeProtocolBios,val);
    }

    public void WriteShort(short  val){
        WriteShort(nativeProtocolBios,val);
    }

    public void  WriteUnsignedShort(short  val){
        WriteUnsignedShort(nativeProtocolBios,val);
    }
    public void  WriteInt32(int val){
        WriteInt(nativeProtocolBios,val);
    }

    public void  WriteUInt32(int val){
        WriteUnsignedInt(nativeProtocolBios,val);
    }

    /**
     * Takes an int rather than a byte, so callers can pass 0 to 255 without a cast. For example,
     * 200 arrives natively as the int 200.
     */
    public void  WriteUInt8(int val){
        WriteUnsignedInt8(nativeProtocolBios,val);
    }

    public void WriteLong(long val){
        WriteLong(nativeProtocolBios,val);
    }


    public void WriteUnsignedLongLong(char val){
        WriteUnsignedLongLong(nativeProtocolBios,val);
    }

    public void WriteString(String val){
        WriteCString(nativeProtocolBios,val);
    }

    /**
     * Hands over the whole array with no length. Write(byte[], int) below passes a length
     * alongside the array instead.
     */
    public void WriteBytes(byte[] val){
        WriteBytes(nativeProtocolBios,val);
    }

    public void WriteFloat(float val){
        WriteFloat(nativeProtocolBios,val);
    }

    public void WriteDouble(double val){
        WriteDouble(nativeProtocolBios,val);
    }

    public void WriteLongDouble(double val){
        WriteDouble(nativeProtocolBios,val);
    }

    public void WriteBool(boolean boolen){
        WriteBool(nativeProtocolBios,boolen);
    }

    /**
     * length travels separately from bytes, so the native code decides how much of the input it
     * takes.
     */
    public void Write(String bytes, int length){
        Write(nativeProtocolBios,bytes,length);
    }

    public void Write(byte[] bytes, int length){
        Write(nativeProtocolBios,bytes,length);
    }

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
    /**
     * GetSize, GetLength and GetAvailableSize are three separate native queries. This class does
     * not relate their results to each other.
     */
    public int GetSize(){
       return getSize(nativeProtocolBios);
    }

    public int GetLength(){
        return getLength(nativeProtocolBios);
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
     * Only the native cursor is reset. The written contents are not cleared by this call; Clear is
     * a separate native call.
     */
    public void ResetCursor(){
          resetCursor(nativeProtocolBios);
    }

    public void Seek(long offset, int whence){
          seek(nativeProtocolBios,offset,whence);
    }


}
