/*
 * Draws freehand: each touchMove appends one segment from the previous point to the new point, and
 * Draw strokes the accumulated path with mPaint.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class VWJPen extends BaseShape {

    private Rect mInvalidRect;
    private PointF mStartPoint = new PointF();

    public static final String TAG = "VWJPen";

    public VWJPen(View o) {
        super(o);
        mPath = new SerializablePath();
        mInvalidRect = new Rect();
    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            canvas.drawPath(mPath, mPaint);
        } catch (Exception e) {
        }
    }

    @Override
    public void touchMove(int startX, int startY, int stopX, int stopY) {
        EndPoint.X = stopX;
        EndPoint.Y = stopY;
        // (0,0) marks that no point has been taken yet, so the first call starts from
        // startX,startY.
        if (mStartPoint.X == 0 && mStartPoint.Y == 0) {
            mStartPoint.X = startX;
            mStartPoint.Y = startY;
        }

        // Every segment begins a new contour at the previous point. Its control point equals its
        // start, so each segment is a straight piece from the previous point to the new one.
        mPath.moveTo(mStartPoint.X, mStartPoint.Y);
        int strokeWidth = (int) mPaint.getStrokeWidth();

        mPath.quadTo(mStartPoint.X, mStartPoint.Y, stopX, stopY);
        mStartPoint.X = stopX;
        mStartPoint.Y = stopY;
    }

}
