/*
 * Thin wrapper over android.util.Log that adds the LvNetDetect- prefix to every tag. A null
 * message is logged as the text "null".
 */
package com.aliyun.aiot.lv.netdetect.utils;

import android.util.Log;

/**
 * 网络诊断模块的日志
 */
public class LogUtil {
    private static final String PREFIX = "LvNetDetect-";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
