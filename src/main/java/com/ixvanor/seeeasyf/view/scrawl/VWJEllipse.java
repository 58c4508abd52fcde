/*
 * Draws an ellipse inscribed in the box spanned by the drag start and the current point. touchMove
 * records the end point, builds a dirty rectangle around both corners padded by the stroke width,
 * and normalises the box through setDrawRect. Draw then paints the oval from that stored box.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class VWJEllipse extends BaseShape {

    private Rect mInvalidRect = new Rect();
    private RectF mDrawRect = new RectF();

    private static final String TAG = "VWJEllipse";

    public VWJEllipse(View o) {
        super(o);
    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            canvas.drawOval(mDrawRect, mPaint);
        } catch (Exception e) {
        }
    }

    @Override
    public void touchMove(int startX, int startY, int stopX, int stopY) {
        EndPoint.X = stopX;
        EndPoint.Y = stopY;
        int strokeWidth = (int) mPaint.getStrokeWidth();
        mInvalidRect.set(startX - strokeWidth,
                startY - strokeWidth,
                startX + strokeWidth,
                startY + strokeWidth);
        mInvalidRect.union(stopX - strokeWidth,
                stopY - strokeWidth,
                stopX + strokeWidth,
                stopY + strokeWidth);
        setDrawRect(startX, startY, stopX, stopY);
    }

    /**
     * Orders the corners so that left <= right and top <= bottom whatever the drag direction. For
     * example, start (50,80) and stop (10,20) give (10,20,50,80).
     */
    public void setDrawRect(int startX, int startY, int stopX, int stopY) {
        float left =  startX < stopX ? startX : stopX;
        float top = startY < stopY ? startY : stopY;
        float right = startX < stopX ? stopX : startX;
        float bottom = startY < stopY ? stopY : startY;
        mDrawRect.set(left, top, right, bottom);
    }

}
