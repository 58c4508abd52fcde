/*
 * Writes problem reports to the Android error log under one tag.
 */
package com.ml.yunmonitord.util;

import android.util.Log;

/**
 * 问题上报：写入日志（日志收集开启时一起收集）
 */
public class CrashReportBuglyUtil {
    private static final String TAG = "CrashReport";

    public static void crashReport(String msg) {
        Log.e(TAG, msg);
    }

    public static void exceptionReport(Object msg) {
        // A Throwable is logged with its stack trace, and anything else, null included, as its
        // string.
        if (msg instanceof Throwable) {
            Log.e(TAG, "exception", (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
