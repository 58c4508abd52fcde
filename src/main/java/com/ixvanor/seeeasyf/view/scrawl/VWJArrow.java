/*
 * Draws an arrow whose shaft is a path from the drag start to the current point and whose head is
 * two short wing lines drawn at EndPoint. touchMove keeps EndPoint and the path in step on each
 * move. Draw strokes that path and then computes the two wing ends from the shaft direction. Draw
 * reads StartPoint from the base class, and this class never assigns it.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class VWJArrow extends BaseShape {

    private Rect mInvalidRect;

    public VWJArrow(View o) {
        super(o);
        mPath = new SerializablePath();
        mInvalidRect = new Rect();

    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            canvas.drawPath(mPath, mPaint);
            float startX = StartPoint.X;
            float startY = StartPoint.Y;

            float stopX = EndPoint.X;
            float stopY = EndPoint.Y;

            // length of each arrow head wing and its angle to the shaft (radians)
            double wingLength = 10.0F;
            double wingAngle = 0.5F;

            double dy = stopY - startY;
            double dx = stopX - startX;
            // The first wing runs back from the tip along the shaft angle minus 0.5 rad. For a
            // shaft pointing right (dy = 0, dx > 0) the angle is 0, which gives x1 ≈ stopX - 8.78
            // and y1 ≈ stopY + 4.79.
            float x1 = (float) (stopX - Math.cos(Math.atan2(dy, dx) - wingAngle) * wingLength);
            float y1 = (float) (stopY - Math.sin(Math.atan2(dy, dx) - wingAngle) * wingLength);
            // atan2(dx, dy) is the complementary angle, and swapping sin and cos turns it into the
            // shaft angle plus 0.5 rad. For the same rightward shaft this gives x2 ≈ stopX - 8.78
            // and y2 ≈ stopY - 4.79, the mirror of the first wing.
            float x2 = (float) (stopX - Math.sin(Math.atan2(dx, dy) - wingAngle) * wingLength);
            float y2 = (float) (stopY - wingLength * Math.cos(Math.atan2(dx, dy) - wingAngle));

            canvas.drawLine(stopX, stopY, x1, y1, mPaint);
            canvas.drawLine(stopX, stopY, x2, y2, mPaint);
        }catch (Exception e){
        }
    }

    @Override
    public void touchMove(int oldX, int oldY, int newX, int newY) {
        EndPoint.X = newX;
        EndPoint.Y = newY;
        // The reset leaves the path holding one segment from the drag start to the newest point;
        // without it every move would leave another shaft behind.
        mPath.reset();
        mPath.moveTo(oldX, oldY);
        mPath.lineTo(EndPoint.X, EndPoint.Y);
        int strokeWidth = (int) mPaint.getStrokeWidth();
        // The dirty area covers both ends, each padded by twice the stroke width.
        mInvalidRect.set(oldX - strokeWidth * 2,
                oldY - strokeWidth * 2,
                oldX + strokeWidth * 2,
                oldY + strokeWidth * 2);
        mInvalidRect.union(newX - strokeWidth * 2,
                newY - strokeWidth * 2,
                newX + strokeWidth * 2,
                newY + strokeWidth * 2);
    }

}
