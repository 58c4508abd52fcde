/*
 * Vibrates the device once for 50 milliseconds, and does nothing when no vibrator service is
 * returned.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 按下对讲时短振动一下
 */
public class ShockUtil {

    public static void shortShock(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
