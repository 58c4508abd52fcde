/*
 * Displays a drawable that first fits centred in the view and can then be zoomed by pinch or
 * double tap, and panned while zoomed. Two matrices cooperate: baseMatrix holds the fit-centre
 * placement and is recomputed on every size or drawable change, while drawMatrix starts from it
 * and accumulates zoom and pan. Touch events feed a scale detector and a gesture detector. Their
 * callbacks change drawMatrix and then pass it through applyMatrix, which keeps the zoomed image
 * against the view edges, or centred, before handing it to the view.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的图片：双指缩放（1~4 倍）、放大后单指拖动、双击在原大与 2 倍之间切换。图片先按 fitCenter 居中显示。
 */
public class ScalableImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;
    /**
     * Fit-centre placement of the drawable; restore and applyMatrix fall back to it whenever the
     * zoom is at 1.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Zoom relative to baseMatrix, kept between 1 and MAX_SCALE by zoomBy.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans only while zoomed; returning false at scale 1 leaves the drag unhandled.
                if (scale > 1f) {
                    drawMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From scale 1 a double tap zooms to exactly 2 around the tap point; when zoomed
                // it returns to the fitted placement.
                if (scale > 1f) {
                    restore();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void restore() {
        scale = 1f;
        drawMatrix.set(baseMatrix);
        setImageMatrix(drawMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // The factor is recomputed from the clamped target so that scale and drawMatrix stay in
        // step, e.g. scale 3 with factor 2 clamps to 4, so the matrix is scaled by 4/3.
        factor = target / scale;
        scale = target;
        drawMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * 不让图片拖出控件：放大时边缘不离开控件边，原大时回到居中
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null && scale > 1f) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // When wider than the view, any gap at an edge is closed, e.g. view width 1000 and
            // left 50 give dx -50; when narrower it is centred, e.g. width 800 at left 300 gives
            // dx -200.
            if (rect.width() >= getWidth()) {
                if (rect.left > 0) dx = -rect.left;
                else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            } else dx = (getWidth() - rect.width()) / 2 - rect.left;
            if (rect.height() >= getHeight()) {
                if (rect.top > 0) dy = -rect.top;
                else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            } else dy = (getHeight() - rect.height()) / 2 - rect.top;
            drawMatrix.postTranslate(dx, dy);
        } else if (scale <= 1f) {
            // At scale 1 any pan is dropped by returning to the fit-centre placement.
            drawMatrix.set(baseMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    private void fitCenter() {
        if (baseMatrix == null) return; // 父类构造期间字段尚未初始化，尺寸变化时会再计算
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Resets the zoom, so any size change or new drawable discards the current zoom and pan.
        restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming;
        // View's own touch handling, including clicks, does not run.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
