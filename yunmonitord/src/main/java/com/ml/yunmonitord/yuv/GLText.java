/*
 * creatBitmap reads these fields. A null text becomes an empty string, so measuring and drawing
 * never see null.
 */
package com.ml.yunmonitord.yuv;

/**
 * 要画成位图的一段文字：内容、颜色（ARGB）、字号（像素）和背景色（0 为透明）
 */
public class GLText {
    public String text;
    public int color;
    public int textSize;
    public int bgColor;

    public GLText(String text, int color, int textSize, int bgColor) {
        this.text = text == null ? "" : text;
        this.color = color;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }
}
