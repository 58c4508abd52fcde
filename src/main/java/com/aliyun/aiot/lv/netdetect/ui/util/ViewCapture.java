/*
 * Renders a view's current drawing into a new bitmap.
 */
package com.aliyun.aiot.lv.netdetect.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把一个已布局的 View 画成图片，backgroundColor 为底色（0 透明）
 */
public class ViewCapture {
    public static Bitmap capture(View view, int backgroundColor) {
        // Clamped to at least 1 px because createBitmap rejects a zero size, which a view that has
        // not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }
        view.draw(canvas);
        return bitmap;
    }
}
