/*
 * Text primitive: the LineBean type, corner coordinates and color, plus the bitmap holding the
 * rendered text that becomes the quad's texture.
 */
package com.ml.yunmonitord.yuv;

import android.graphics.Bitmap;

/**
 * 文字图元：文字先画成位图（见 CoordinateTransformationUtil.creatBitmap），coordinate 是贴图四个角的 OpenGL 坐标
 */
public class TextBean extends LineBean {
    public Bitmap bitmap;

    public TextBean(CoordinateTransformationUtil.drawType type, float[] coordinate, int[] color, Bitmap bitmap) {
        super(type, coordinate, color);
        this.bitmap = bitmap;
    }
}
