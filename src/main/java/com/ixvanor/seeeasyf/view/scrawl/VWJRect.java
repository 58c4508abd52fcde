/*
 * Draws an axis-aligned rectangle from the drag start to the current point. touchMove stores both
 * corners and a dirty rectangle, and setmStartPoint lets a caller set the anchor corner on its
 * own. Draw sorts the corners, so a drag in any direction gives a valid rectangle.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class VWJRect extends BaseShape {

    private Rect mInvalidRect = new Rect();
    private Point mStartPoint = new Point();

    private static final String TAG = "VWJRect";

    public VWJRect(View o) {
        super(o);
    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            int startX2 = mStartPoint.X;
            float stopX2 = EndPoint.X;
            int startY2 = mStartPoint.Y;
            float stopY2 = EndPoint.Y;
            // The smaller coordinate goes first on each axis. For example, start (60,40) and end
            // (20,90) draw (20,40,60,90).
            canvas.drawRect(startX2 < stopX2 ? startX2 : stopX2,
                    startY2 < stopY2 ? startY2 : stopY2,
                    startX2 < stopX2 ? stopX2 : startX2,
                    startY2 < stopY2 ? stopY2 : startY2,
                    mPaint);
        } catch (Exception e) {
        }
    }

    public void setmStartPoint(int x, int y) {
        mStartPoint.X = x;
        mStartPoint.Y = y;
    }

    @Override
    public void touchMove(int startX, int startY, int stopX, int stopY) {
        EndPoint.X = stopX;
        EndPoint.Y = stopY;
        mStartPoint.X = startX;
        mStartPoint.Y = startY;

        int strokeWidth = (int) mPaint.getStrokeWidth();
        // The dirty area covers both corners, each padded by the stroke width.
        mInvalidRect.set(mStartPoint.X - strokeWidth,
                mStartPoint.Y - strokeWidth,
                mStartPoint.X + strokeWidth,
                mStartPoint.Y + strokeWidth);
        mInvalidRect.union(stopX - strokeWidth,
                stopY - strokeWidth,
                stopX + strokeWidth,
                stopY + strokeWidth);
    }
}
