// Stand-in for the Aliyun IoT sdk tools Monitor: writes monitor events to logcat.
package com.aliyun.iot.sdk.tools;

import android.util.Log;

import java.util.Map;

public class Monitor {
    public static void d(String eventCode, Map<String, String> args) {
        Log.d("Monitor", eventCode + " " + args);
    }

    public static void e(String eventCode, Map<String, String> args) {
        Log.e("Monitor", eventCode + " " + args);
    }
}
