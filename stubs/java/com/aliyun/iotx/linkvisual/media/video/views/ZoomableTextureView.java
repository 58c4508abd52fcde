// Stand-in for com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView of the LinkVisual media SDK
// (no registry serves it): the player's TextureView that can be zoomed (pinch, or setZoomScale) and moved.
package com.aliyun.iotx.linkvisual.media.video.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

public class ZoomableTextureView extends TextureView {
    private float scale = 1f;
    private float maxScale = 4f;
    private float focusX;
    private float focusY;
    private float lastX;
    private float lastY;
    private float dx;
    private float dy;
    private ScaleGestureDetector scaleDetector;

    public ZoomableTextureView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                setScaleInternal(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
        if (scale > this.maxScale) setScaleInternal(this.maxScale);
    }

    /** Zooms to the given scale about the view's centre. */
    public void setZoomScale(boolean animate, float scale) {
        focusX = getWidth() / 2f;
        focusY = getHeight() / 2f;
        setScaleInternal(scale);
    }

    /** Back to the whole picture. */
    public void zoomOut(boolean animate) {
        dx = 0;
        dy = 0;
        setScaleInternal(1f);
    }

    /** Releases what the view holds; the view can be used again after a new surface. */
    public void onDestroy() {
        zoomOut(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    dx += event.getX() - lastX;
                    dy += event.getY() - lastY;
                    applyTransform();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    private void setScaleInternal(float newScale) {
        scale = Math.max(1f, Math.min(newScale, maxScale));
        if (scale == 1f) {
            dx = 0;
            dy = 0;
        }
        applyTransform();
    }

    private void applyTransform() {
        // keep the zoomed picture covering the view
        float maxDx = (scale - 1f) * getWidth() / 2f;
        float maxDy = (scale - 1f) * getHeight() / 2f;
        dx = Math.max(-maxDx, Math.min(dx, maxDx));
        dy = Math.max(-maxDy, Math.min(dy, maxDy));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, focusX, focusY);
        matrix.postTranslate(dx, dy);
        setTransform(matrix);
        invalidate();
    }
}
