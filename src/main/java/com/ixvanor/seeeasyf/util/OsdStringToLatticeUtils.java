/*
 * Renders a string as black text into an ARGB_8888 Bitmap and returns it in a LatticeBean with the
 * bitmap's width and height. StringToLattice maps null to "" and delegates to getNewBitMap, which
 * measures the text, sizes the bitmap, and draws through a StaticLayout.
 */
package com.ixvanor.seeeasyf.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixvanor.seeeasyf.bean.LatticeBean;

public class OsdStringToLatticeUtils {

    public static LatticeBean StringToLattice(String text,int textSize) {
        if (text == null) {
            text ="";
        }
        return getNewBitMap(text,textSize);
    }

    public static LatticeBean getNewBitMap(String textString,int textSize) {
        //根据传入的文字生成bitmap
        TextPaint textPaint = new TextPaint();
        // Text size is given in pixels.
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(1);
        textPaint.setColor(Color.BLACK);

        //通过paint去到文字的高宽
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Rounds the width up to a multiple of 8: a measured 37.2 px becomes 38, the remainder is
        // 6, so the width is 40. Empty text measures 0 and then falls back to 8.
        int textWidth = (int) Math.ceil(textPaint.measureText(textString));
        //宽度向上调整为8的倍数
        int remain = textWidth % 8;
        if (remain != 0) {
            textWidth += 8 - remain;
        }
        // The height spans one line, from the font's top metric to its bottom metric.
        int textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        //宽或高为0时使用8
        if (textWidth == 0) {
            textWidth = 8;
        }
        if (textHeight == 0) {
            textHeight = 8;
        }
        //得到宽高后就可以建立bitmap
        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        //canvas 是桥梁一样的承载bitmap和文字
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bitmap, 0, 0, null);
        //利用StaticLayout控制文字的位置，例如换行什么的
        StaticLayout staticLayout = new StaticLayout(textString, textPaint, bitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        // The layout reads this paint when drawing, so the fill-and-stroke style still applies
        // after the layout is built.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.translate(0, 0);
        //canvas把文字绘制到bitmap上
        staticLayout.draw(canvas);
        return new LatticeBean(bitmap, textWidth, textHeight);
    }

}
