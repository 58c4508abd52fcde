/*
 * Draws a ring progress indicator with the percentage in its centre. setProgress clamps the value
 * to 0..100 and either stores it at once or runs a ValueAnimator whose update listener writes each
 * intermediate value into progress and invalidates. onDraw always paints whatever progress holds
 * at that moment, so the animation and direct sets share that one field.
 */
package com.ml.yunmonitord.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（0~100），中间显示百分比。setProgress 的 anim 为 true 时从当前值动画过去。
 */
public class CircleProgressView extends View {
    /**
     * Value currently shown; during an animation it holds the latest animated frame rather than
     * the target.
     */
    private int progress;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(6 * density);
        bgPaint.setColor(Color.parseColor("#FFE0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF1E88E5"));
        textPaint.setColor(Color.parseColor("#FF1E88E5"));
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(float progress, boolean anim) {
        // The fraction is truncated, not rounded: 42.9 becomes 42.
        setProgress((int) progress, anim);
    }

    public void setProgress(int progress, boolean anim) {
        int target = Math.max(0, Math.min(100, progress));
        // Cancelling first stops an older animation from overwriting the new value from its update
        // listener; the new animation then starts from wherever the old one had reached.
        if (animator != null) animator.cancel();
        if (anim) {
            animator = ValueAnimator.ofInt(this.progress, target);
            animator.addUpdateListener(a -> {
                this.progress = (int) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            this.progress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = bgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // A square as large as the shorter side, inset by the stroke width, then centred. Example:
        // a 300 x 200 view with a 12-pixel stroke gives (12,12,188,188), shifted by 50 in x to
        // (62,12,238,188).
        rect.set(stroke, stroke, size - stroke, size - stroke);
        rect.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        // Starts at -90 degrees, which is twelve o'clock, and sweeps clockwise; a progress of 25
        // gives a 90-degree arc.
        canvas.drawArc(rect, -90, 360f * progress / 100, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent (negative) plus descent moves the baseline so the glyphs are
        // centred vertically on the view's middle.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
