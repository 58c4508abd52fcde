/*
 * Erases by stroking a smoothed freehand path with ePaint, a transparent paint in SRC_IN mode,
 * instead of the shape's own paint. touchMove grows the path by one quadratic segment per call and
 * keeps the previous point in mStartPoint, so successive calls chain into a single stroke.
 * DrawPoint paints a white 50-pixel circle at EndPoint, then puts mPaint back to stroke style and
 * the property colour.
 */
package com.ixvanor.seeeasyf.view.scrawl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;

public class VWJEraser extends BaseShape {

    private Rect mInvalidRect;
    private Paint ePaint;
    private Point mStartPoint = new Point();

    public VWJEraser(View o) {
        super(o);
        mPath = new SerializablePath();
        mInvalidRect = new Rect();
        // The eraser paint has its own fixed width of 5 and round joins and caps, independent of
        // mPaint.
        ePaint = new Paint();
        ePaint.setAlpha(0);
        ePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        ePaint.setAntiAlias(true);
        ePaint.setDither(true);
        ePaint.setStyle(Paint.Style.STROKE);
        ePaint.setStrokeJoin(Paint.Join.ROUND);
        ePaint.setStrokeCap(Paint.Cap.ROUND);
        ePaint.setStrokeWidth(5);

    }

    private void DrawPoint(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(AApplication.getInstance().getResources().getColor(R.color.white));
        canvas.drawCircle(EndPoint.X, EndPoint.Y, 50, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.argb(property.colorA, property.colorR,
                property.colorG, property.colorB));
    }

    @Override
    public void Draw(Canvas canvas) {
        try {
            canvas.drawPath(mPath, ePaint);
        }catch (Exception e) {
        }
    }

    @Override
    public void touchMove(int startX, int startY, int stopX, int stopY) {
        EndPoint.X = stopX;
        EndPoint.Y = stopY;
        // (0,0) serves as the not-started mark, so the first call anchors the path at
        // startX,startY.
        if (mStartPoint.X == 0 && mStartPoint.Y == 0) {
            mStartPoint.X = startX;
            mStartPoint.Y = startY;
            mPath.moveTo(startX, startY);
        }

        // The dirty area is sized from mPaint's stroke width, not from ePaint's.
        int strokeWidth = (int) mPaint.getStrokeWidth();
        mInvalidRect.set(mStartPoint.X - strokeWidth,
                mStartPoint.Y - strokeWidth,
                mStartPoint.X + strokeWidth,
                mStartPoint.Y + strokeWidth);
        // Each segment uses the previous point as the control point and ends at the midpoint
        // between it and the new point. For example, previous (10,10) and new (30,50) give
        // quadTo(10,10,20,30). The sum is an int, so it is halved by integer division: 11+20 gives
        // 15.
        float cX = (stopX + mStartPoint.X) / 2;
        float cY = (stopY + mStartPoint.Y) / 2;
        mPath.quadTo(mStartPoint.X, mStartPoint.Y, cX, cY);
        mInvalidRect.union((int) cX - strokeWidth,
                (int) cY - strokeWidth,
                (int) cX + strokeWidth,
                (int) cY + strokeWidth);

        // The new point becomes the control point of the next segment.
        mStartPoint.X = stopX;
        mStartPoint.Y = stopY;
    }
}
