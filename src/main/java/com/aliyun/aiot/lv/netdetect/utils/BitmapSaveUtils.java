/*
 * Passes the call straight to ImageSaver.save and returns its saved location, or null on failure.
 */
package com.aliyun.aiot.lv.netdetect.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapSaveUtils {
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        return ImageSaver.save(context, bitmap, fileName);
    }
}
