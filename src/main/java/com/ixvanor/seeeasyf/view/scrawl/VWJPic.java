/*
 * Places a bitmap on the canvas with its top-left corner at startX,startY. The image comes either
 * directly as a Bitmap or as a file path plus a scale factor. In the path case Draw decodes and
 * scales the file on the first draw and caches the result in bit, so later draws reuse it. setInit
 * sets position, path and scale together, and touchMove ignores movement.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

public class VWJPic extends BaseShape {
    int startX = 0;
    int startY = 0;
    Bitmap bit = null;
    String path = "";
    float scale = 0;

    public VWJPic(View t) {
        super(t);
    }

    public VWJPic(View t, float tx, float ty, String path, float layx) {
        super(t);
        startX = (int) tx;
        startY = (int) ty;
        this.path = path;
        scale = layx;

    }

    public VWJPic(View t, float tx, float ty, Bitmap path) {
        super(t);
        startX = (int) tx;
        startY = (int) ty;
        this.bit = path;

    }

    public void setStartXY(float x, float y) {
        startX = (int) x;
        startY = (int) y;

    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            // A file is decoded only while nothing is cached. A path set later through setInit is
            // not loaded if bit already holds an image.
            if ((bit == null) && !TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    bit = BitmapFactory.decodeFile(path);
                    // If decoding fails the path is cleared, so later draws skip the file and draw
                    // nothing.
                    if (bit == null) {
                        path = "";
                        return;
                    }
                    // 取得想要缩放的matrix参数
                    Matrix matrix = new Matrix();
                    // The image is scaled uniformly. For example, a scale of 0.5 turns an 800x600
                    // file into a 400x300 bitmap, which replaces the decoded one in bit.
                    matrix.postScale(scale, scale);

                    // 得到新的图片
                    bit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(),
                            matrix, true);
                }
            }
            if (bit != null) {
                // The position was truncated to int when it was set, and any exception in decoding
                // or drawing is swallowed, leaving the canvas unchanged.
                canvas.drawBitmap(bit, startX, startY, new Paint());
            }
        } catch (Exception e) {
        }
    }

    public void setInit(float layondx, float layondy, String path, float layx) {
        startX = (int) layondx;
        startY = (int) layondy;
        this.path = path;
        scale = layx;

    }

    @Override
    public void touchMove(int startX, int startY, int stopX, int stopY) {

    }


}
