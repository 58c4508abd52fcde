/*
 * Forwards to QrCodeGenerator.generate with the same text and size.
 */
package com.aliyun.aiot.lv.netdetect.ui.util;

import android.graphics.Bitmap;

public class QrCodeUtils {
    public static Bitmap createQrCode(String text, int width, int height) {
        return QrCodeGenerator.generate(text, width, height);
    }
}
