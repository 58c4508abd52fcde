// Stand-in for the Aliyun IoT push module's log utility com.aliyun.iot.push.utils.ALog (the SDK's own class, not
// served by any registry): writes to android.util.Log under the caller's tag; PushLogAdapter routes the push SDK
// loggers here.
package com.aliyun.iot.push.utils;

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
