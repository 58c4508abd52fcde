/*
 * Turns a bitmap with drawn text into a packed one-bit-per-pixel array when constructed. The
 * object keeps the bitmap alongside the bytes.
 */
package com.ml.yunmonitord.model;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 文字点阵：由画好文字的位图生成，每个像素 1 位（有字为 1），每行 width/8 字节，高位在前。
 * 宽度由调用方调整为 8 的倍数。
 */
public class LatticeBean {

    private Bitmap bmp;
    private byte[] b;

    public LatticeBean(Bitmap bmp, int width, int height) {
        this.bmp = bmp;
        this.b = toLattice(bmp, width, height);
    }

    /**
     * 不透明且不是白色的像素算作有字
     */
    static byte[] toLattice(Bitmap bmp, int width, int height) {
        // Rounds up to whole bytes. For example, width 12 gives (12 + 7) / 8 = 2 bytes per row.
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[rowBytes * height];
        // Both loops stop at the smaller of the requested size and the bitmap's size. Any extra
        // bits stay 0.
        for (int y = 0; y < height && y < bmp.getHeight(); y++) {
            for (int x = 0; x < width && x < bmp.getWidth(); x++) {
                int pixel = bmp.getPixel(x, y);
                // Alpha above 127 means mostly opaque. The mask drops alpha, so only pure white
                // RGB is skipped.
                if (Color.alpha(pixel) > 127 && (pixel & 0xFFFFFF) != 0xFFFFFF) {
                    // Example: x = 10 sets byte 10 / 8 = 1 of the row, with mask 0x80 >> 2 = 0x20.
                    data[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public byte[] getB() {
        return b;
    }
}
