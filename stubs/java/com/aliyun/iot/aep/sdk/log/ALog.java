// Stand-in for the Aliyun IoT Living platform SDK's log.ALog (level-filtered logcat logging).
package com.aliyun.iot.aep.sdk.log;

import android.util.Log;

public class ALog {
    private static byte level = Log.DEBUG;

    public static void setLevel(byte l) {
        level = l;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (level <= Log.WARN) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
