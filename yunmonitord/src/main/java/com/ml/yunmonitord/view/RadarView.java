/*
 * Draws a radar scan: three concentric rings at one, two and three thirds of half the shorter
 * side, plus a full disc filled with a sweep gradient and rotated by degree, drawn only while
 * running. start posts a tick that repeats itself on the view's queue, adding 3 degrees every 16
 * ms and redrawing. stop and detaching from the window clear the flag and remove the pending tick.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 搜索设备时的雷达扫描动画：start 开始转，stop 停下。
 */
public class RadarView extends View {
    private static final long FRAME = 16;
    private static final float DEGREE_PER_FRAME = 3;
    private boolean running;
    private float degree;
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The flag check also ends the loop if a tick was already dequeued when stop ran.
            if (!running) return;
            // Wraps at 360, so one full turn takes 120 ticks, about 1.9 s at 16 ms per tick.
            degree = (degree + DEGREE_PER_FRAME) % 360;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.parseColor("#661E88E5"));
        circlePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        // Without this guard a second start would post a second tick loop and double the rotation
        // speed.
        if (running) return;
        running = true;
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is centred once per size change, and onDraw rotates about that same centre.
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, Color.parseColor("#AA1E88E5")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, circlePaint);
        }
        if (running) {
            canvas.save();
            canvas.rotate(degree, cx, cy);
            canvas.drawCircle(cx, cy, r, sweepPaint);
            canvas.restore();
        }
    }
}
