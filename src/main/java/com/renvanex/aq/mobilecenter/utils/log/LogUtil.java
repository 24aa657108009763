/*
 * Builds each log line from the caller's stack frame and hands it to BaseLog.printDefault, doing
 * nothing until init(true) has been called. The tag defaults to the caller's simple class name,
 * and the message is prefixed with file, line and method.
 */
package com.renvanex.aq.mobilecenter.utils.log;

/**
 * App log: prints only after init(true); each line says where it was logged from. Long messages
 * are split by BaseLog.
 */
public class LogUtil {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String DEFAULT_TAG = "LogUtil";
    private static final String NULL_TIPS = "Log with null object";

    private static final int D = 2;
    private static final int E = 5;

    private static boolean isShowLog = false;

    public static void init(boolean isShowLog) {
        LogUtil.isShowLog = isShowLog;
    }

    public static void d(Object msg) {
        printLog(D, null, msg);
    }

    public static void d(String tag, Object msg) {
        printLog(D, tag, msg);
    }

    public static void e(Object msg) {
        printLog(E, null, msg);
    }

    /**
     * Must be reached directly from d or e. Another wrapper in between would shift the caller
     * frame by one and report the wrapper instead of the real caller.
     */
    private static void printLog(int type, String tagStr, Object msg) {
        if (!isShowLog) {
            return;
        }
        // [0] getStackTrace, [1] printLog, [2] d/e, [3] the caller
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement caller = stackTrace.length > 3 ? stackTrace[3] : stackTrace[stackTrace.length - 1];
        String className = caller.getClassName();
        // Keeps only the part after the last dot, so "com.x.Foo" becomes "Foo"; a nested class
        // keeps its "$" suffix.
        className = className.substring(className.lastIndexOf('.') + 1);
        String tag = tagStr == null ? className : tagStr;
        // An empty tag passed by the caller falls back to DEFAULT_TAG, while a null tag has
        // already become the class name.
        if (tag.isEmpty()) {
            tag = DEFAULT_TAG;
        }
        // Produces a prefix such as "[ (Foo.java:42)#bar ] " ahead of the message text.
        String head = "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
        String text = msg == null ? NULL_TIPS : msg.toString();
        BaseLog.printDefault(type, tag, head + text);
    }
}
