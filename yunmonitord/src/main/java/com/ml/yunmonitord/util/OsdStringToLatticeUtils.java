/*
 * Renders a string as black text onto a transparent bitmap and returns it in a LatticeBean
 * together with its size. StringToLattice swaps null for an empty string before getNewBitMap
 * measures the text, sizes the bitmap and draws the text through a StaticLayout.
 */
package com.ml.yunmonitord.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ml.yunmonitord.model.LatticeBean;

//string转bitmap点阵工具
public class OsdStringToLatticeUtils {
    public static LatticeBean StringToLattice(String str, int size) {
        String content = "";
        if (null != str)
            content = str;
        return getNewBitMap(content, size);

    }

    public static LatticeBean getNewBitMap(String content, int size) {
        TextPaint mPaint;
        Bitmap mBitmap;
        mPaint = new TextPaint();
        mPaint.setTextSize(size);
        mPaint.setColor(Color.BLACK);


        // 获取字符串像素高度
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // 获取字符串像素宽度
        int bmWidth = (int) Math.ceil(mPaint.measureText(content));
        // 根据字符串的宽决定位图的宽，补齐为8的倍数
        int m = bmWidth % 8;
        // Pads the width up to the next multiple of 8: a measured 37.2 px ceils to 38, leaving
        // remainder 6, so the width becomes 40.
        if (m != 0) {
            bmWidth = bmWidth + (8 - m);
        }

        int bmHeight = (int) Math.ceil(fm.bottom - fm.top);
        // Empty text measures 0 wide, and 8 keeps createBitmap from rejecting a zero dimension.
        if (bmWidth == 0) {
            bmWidth = 8;
        }
        if (bmHeight == 0) {
            bmHeight = 8;
        }

        mBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.TRANSPARENT);
        mCanvas.drawBitmap(mBitmap, 0, 0, null);
        // The layout width equals the padded bitmap width, which is at least the measured text
        // width.
        StaticLayout sl = new StaticLayout(content, mPaint, mBitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.translate(0, 0);
        sl.draw(mCanvas);
        return new LatticeBean(mBitmap, bmWidth, bmHeight);

    }
}
