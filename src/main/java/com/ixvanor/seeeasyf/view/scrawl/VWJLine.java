/*
 * Draws a straight line from the drag start to the current point. touchMove copies both ends into
 * StartPoint and EndPoint, which Draw reads directly, and records a dirty rectangle covering both
 * ends.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class VWJLine extends BaseShape {

    private Rect mInvalidRect;
    private Point mStartPoint = new Point();

    public VWJLine(View o) {
        super(o);
        mInvalidRect = new Rect();
    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            canvas.drawLine(StartPoint.X, StartPoint.Y, EndPoint.X, EndPoint.Y, mPaint);
        } catch (Exception e) {
        }
    }

    @Override
    public void touchMove(int startX, int startY, int stopX, int stopY) {
        EndPoint.X = stopX;
        EndPoint.Y = stopY;
        StartPoint.X = startX;
        StartPoint.Y = startY;

        int strokeWidth = (int) mPaint.getStrokeWidth();
        // Each end is padded by the stroke width. For example, width 4 and ends (0,0),(100,50)
        // give the dirty area (-4,-4,104,54).
        mInvalidRect.set(startX - strokeWidth,
                startY - strokeWidth,
                startX + strokeWidth,
                startY + strokeWidth);
        mInvalidRect.union(stopX - strokeWidth,
                stopY - strokeWidth,
                stopX + strokeWidth,
                stopY + strokeWidth);
    }
}
