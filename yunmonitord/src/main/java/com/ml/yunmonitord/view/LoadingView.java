/*
 * Draws a loading spinner of two arcs whose start angles are 180 degrees apart, and rotates and
 * stretches them with an endlessly repeating ValueAnimator. onMeasure sizes the drawing rectangle,
 * and onDraw paints both arcs at star1/star2 plus progress and starts the animator on the first
 * draw. Each animator update changes progress and arcW and requests a redraw. Detaching cancels
 * the animator and resets isStart, so the next draw after reattaching starts a new one.
 */
package com.ml.yunmonitord.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

public class LoadingView extends View {
    public static final String TAG = "LoadingView";
    public Paint paint;//画笔
    private boolean isStart = false;//是否开始动画
    private long rotatTime = 2500;//旋转动画时间
    private float progress;//进度
    private ObjectAnimator rotationAnimator;//开始旋转动画
    private RectF arcRectF;//画弧的区域
    private float radian = 0.5f;//弧度缩放效果
    private float minRadian = 15;//加载缩小时最小角度
    float lineW = 10;//画笔宽度
    float star1 = 165;//开始位置
    float star2 = -15;//开始位置
    float arcW = 30;//弧宽
    private ValueAnimator valueAnimator;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        // The colour comes from the application instance's resources rather than this view's
        // context.
        paint.setColor(MyApplication.getInstance().getResources().getColor(R.color.base_blue));
        paint.setStrokeWidth(lineW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initParams();
    }

    private void initParams() {
        //实际宽度
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        //实际高度
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //半径取最小值
        float radius = (Math.min(width, height)) / 2.0f;//内圆半径
        // Square of side twice the radius, inset by half the stroke width so the stroke stays
        // inside; it sits at the left edge and is centred vertically. Example: 200x100 content
        // with lineW 10 gives radius 50 and the rect (5, 5, 95, 95).
        arcRectF = new RectF();
        arcRectF.left = lineW / 2;
        arcRectF.top = (height / 2.0f - radius) + lineW / 2;
        arcRectF.right = (radius * 2.0f - lineW / 2);
        arcRectF.bottom = (height / 2.0f + radius - lineW / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRectF, star1 + progress, arcW, false, paint);
        canvas.drawArc(arcRectF, star2 + progress, arcW, false, paint);
        // The animation starts on the first draw and only once until the view is detached.
        if (!isStart) {
            startAnim();
            isStart = true;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        isStart = false;
    }

    private void startAnim() {
        // One cycle sweeps progress from 0 to 720 in 2500 ms, so the arcs turn twice per cycle,
        // restarting from 0 without end.
        valueAnimator = ValueAnimator.ofFloat(0, 720);
        valueAnimator.setDuration(rotatTime);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progress = value;
                // Arc width rises with progress in the first half and falls in the second, scaled
                // by radian 0.5 and clamped to 30..120. Example: 100 gives 50, 300 gives 150
                // clamped to 120, and 600 gives |600-720|×0.5 = 60.
                if (progress > 360) {
                    float abs = Math.abs(progress - 720);
                    arcW = abs * radian;
                } else {
                    arcW = progress * radian;
                }
                if (arcW < 30) {
                    arcW = 30;
                } else if (arcW > 120) {
                    arcW = 120;
                }
                // postInvalidate schedules the redraw in which onDraw paints the arcs at the new
                // progress and width.
                postInvalidate();

            }
        });
        valueAnimator.start();

    }


}
