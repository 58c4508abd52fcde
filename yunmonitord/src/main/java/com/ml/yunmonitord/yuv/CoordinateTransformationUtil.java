/*
 * Converts normalized overlay points into GL clip space and builds text textures with the quads
 * they are drawn on. The coordinate methods map each value by v * 2 - 1. The text-quad methods
 * size a quad by the bitmap-to-view pixel ratio and emit its corners in zigzag order. creatBitmap
 * renders a GLText into a bitmap sized to the measured text.
 */
package com.ml.yunmonitord.yuv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * 智能框叠加层的坐标换算。设备给出的点是归一化坐标 [0,1]（调用方已把 y 翻成向上），OpenGL 用 [-1,1]。
 */
public class CoordinateTransformationUtil {
    /**
     * Each value selects how the renderer draws a LineBean's coordinates.
     */
    public enum drawType {
        LINE_SEGMENT, LINE_STRIP, LINE_LOOP, RECTANGLE, TEXT
    }

    /**
     * [0,1] 转 [-1,1]：v * 2 - 1
     */
    public static float[] coordinateToOpenGl(float[] src) {
        // Null gives null; an empty array gives an empty array.
        if (src == null) {
            return null;
        }
        float[] des = new float[src.length];
        for (int i = 0; i < src.length; i++) {
            // x and y are interleaved, and both use the same map: 0 gives -1, 0.5 gives 0, 1 gives
            // 1.
            des[i] = src[i] * 2 - 1;
        }
        return des;
    }

    public static float[] coordinateToOpenGl2(List<Float> src) {
        if (src == null) {
            return null;
        }
        float[] des = new float[src.size()];
        for (int i = 0; i < des.length; i++) {
            // A null element throws NullPointerException when unboxed.
            des[i] = src.get(i) * 2 - 1;
        }
        return des;
    }

    /**
     * 文字贴图的四个角（归一化坐标），顺序为左上、左下、右上、右下，与 TextHelp.sCoord 对应。
     * 文字左下角放在 pos 处，宽高按位图像素占视图的比例。
     */
    public static float[] textVertexCoordinates(float[] pos, int bitmapW, int bitmapH, int viewW, int viewH) {
        // A 100 px bitmap in a 400 px view gives 0.25. A zero or negative view size gives 0, a
        // degenerate quad.
        float w = viewW > 0 ? (float) bitmapW / viewW : 0;
        float h = viewH > 0 ? (float) bitmapH / viewH : 0;
        float left = pos[0];
        float bottom = pos[1];
        return quad(left, bottom, w, h);
    }

    /**
     * 同 textVertexCoordinates，但文字中心放在 pos 处
     */
    public static float[] textVertexCoordinatesForCenter(float[] pos, int bitmapW, int bitmapH, int viewW, int viewH) {
        float w = viewW > 0 ? (float) bitmapW / viewW : 0;
        float h = viewH > 0 ? (float) bitmapH / viewH : 0;
        // pos (0.5, 0.5) with w 0.2 and h 0.1 gives left 0.4 and bottom 0.45.
        return quad(pos[0] - w / 2, pos[1] - h / 2, w, h);
    }

    private static float[] quad(float left, float bottom, float w, float h) {
        // quad(0.1, 0.2, 0.3, 0.1) gives {0.1,0.3, 0.1,0.2, 0.4,0.3, 0.4,0.2}.
        return new float[]{
                left, bottom + h,
                left, bottom,
                left + w, bottom + h,
                left + w, bottom};
    }

    public static int rgbToColor(int[] rgb) {
        // rgb needs at least three entries; the result has alpha 255.
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public static Bitmap creatBitmap(GLText glText) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(glText.textSize);
        paint.setColor(glText.color);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Clamped to at least 1 because createBitmap rejects a zero size, as with empty text.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(glText.text)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A bgColor of 0 leaves the bitmap transparent behind the text.
        canvas.drawColor(glText.bgColor);
        // ascent is negative, so y = -ascent puts the tallest glyph top at the bitmap's top edge.
        canvas.drawText(glText.text, 0, -fm.ascent, paint);
        return bitmap;
    }
}
