/*
 * Holds two static helpers: a null-or-zero-length string check, and formatting of a millisecond
 * time with a SimpleDateFormat pattern.
 */
package com.aliyun.aiot.lv.netdetect.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * 毫秒时间戳按 format 格式化（本地时区）
     */
    public static String timeStamp2Date(long timeMillis, String format) {
        // A fresh formatter is built on each call, so no SimpleDateFormat instance is shared
        // between threads. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis));
    }
}
