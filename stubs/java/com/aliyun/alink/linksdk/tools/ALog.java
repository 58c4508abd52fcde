// Stand-in for the Aliyun LinkSDK tools.ALog (level-filtered logcat logging with an optional dispatcher).
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

import com.aliyun.alink.linksdk.tools.log.ILogDispatcher;

public class ALog {
    private static byte level = Log.DEBUG;
    private static ILogDispatcher dispatcher;

    public static void setLevel(byte l) {
        level = l;
    }

    public static void setLogDispatcher(ILogDispatcher d) {
        dispatcher = d;
    }

    private static void print(int priority, String tag, String msg) {
        if (priority < level) {
            return;
        }
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        if (dispatcher != null) {
            dispatcher.log(priority, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Exception e) {
        print(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(e));
    }

    public static void e(String tag, String msg, String exception) {
        print(Log.ERROR, tag, msg + " " + exception);
    }
}
