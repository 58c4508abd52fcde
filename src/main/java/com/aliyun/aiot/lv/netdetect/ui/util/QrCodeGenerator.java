/*
 * Encodes text as a QR code with zxing and copies it into a black-and-white bitmap of the
 * requested size.
 */
package com.aliyun.aiot.lv.netdetect.ui.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 文字生成二维码图片（zxing）
 */
public class QrCodeGenerator {
    public static Bitmap generate(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // UTF-8 lets non-ASCII text encode; a margin of 1 keeps a one-module quiet zone instead of
        // zxing's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with a width of 3, pixel (x 1, y 2) lands at 2*3+1 = 7.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // On an encoding failure the caller still gets a bitmap of the requested size, left
            // fully transparent.
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }
}
