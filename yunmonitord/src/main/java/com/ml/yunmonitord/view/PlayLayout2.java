/*
 * Lets the user drag a rectangle over the play cell and exchanges it as a MinionsRegionBean in
 * fractions of the view's width and height. The rectangle is kept in pixels; a bean given before
 * the view has a size waits as pending until applyPending converts it, from setMinionsRegionBean,
 * onSizeChanged or getMinionsRegionBean. onTouchEvent rebuilds the rectangle from the press point
 * and the current point, and dispatchDraw paints it over the children. showHideNoVideo toggles a
 * full-size black cover.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.model.MinionsRegionBean;

/**
 * 区域设置用的播放单元：在画面上用手指拖出一个矩形区域（松手后保留，再拖则重画），
 * 区域按画面宽高的比例存成 MinionsRegionBean；另有“无视频”遮罩（showHideNoVideo）。
 */
public class PlayLayout2 extends PlayLayout {
    private final RectF region = new RectF();
    private boolean hasRegion = false;
    private float downX, downY;
    private boolean clickGesture = false;
    private boolean noVideo = false;
    private View noVideoView;
    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 外部设进来、还没有按画面大小换算的区域
     */
    private MinionsRegionBean pendingBean;

    public PlayLayout2(Context context) {
        this(context, null);
    }

    public PlayLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        regionPaint.setStyle(Paint.Style.STROKE);
        regionPaint.setColor(Color.RED);
        regionPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // Red at alpha 0x33, about 20% opaque, so the video shows through the filled region.
        fillPaint.setColor(0x33FF0000);
        noVideoView = new View(context);
        noVideoView.setBackgroundColor(Color.BLACK);
        noVideoView.setVisibility(GONE);
        // Added after the inherited children so it covers them when shown; the region still
        // appears on top because dispatchDraw paints it after all children.
        addView(noVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showHideNoVideo(boolean show) {
        noVideo = show;
        noVideoView.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getNoVideo() {
        return noVideo;
    }

    public void setMinionsRegionBean(MinionsRegionBean bean) {
        pendingBean = bean;
        applyPending();
        invalidate();
    }

    private void applyPending() {
        // With no size yet the bean stays pending for onSizeChanged.
        if (pendingBean == null || getWidth() == 0 || getHeight() == 0) return;
        float w = getWidth(), h = getHeight();
        // Example: x 0.25, y 0.5, w 0.5, h 0.25 on a 400×200 view gives 100, 100, 300, 150.
        region.set(pendingBean.getX() * w, pendingBean.getY() * h,
                (pendingBean.getX() + pendingBean.getW()) * w, (pendingBean.getY() + pendingBean.getH()) * h);
        hasRegion = region.width() > 0 && region.height() > 0;
        pendingBean = null;
    }

    public void clearMinionsRegionBean() {
        hasRegion = false;
        pendingBean = null;
        region.setEmpty();
        invalidate();
    }

    /**
     * @return 画出的区域（比例），没有区域时为 null
     */
    public MinionsRegionBean getMinionsRegionBean() {
        applyPending();
        if (!hasRegion || getWidth() == 0 || getHeight() == 0) return null;
        float w = getWidth(), h = getHeight();
        MinionsRegionBean bean = new MinionsRegionBean();
        bean.setX(region.left / w);
        bean.setY(region.top / h);
        bean.setW(region.width() / w);
        bean.setH(region.height() / h);
        bean.setViewW(getWidth());
        bean.setViewH(getHeight());
        return bean;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pending bean is left to applyPending below. Example: from 400×200 to 800×400, region
        // 100,100,300,150 becomes 200,200,600,300.
        if (hasRegion && pendingBean == null && oldw > 0 && oldh > 0) {
            region.set(region.left * w / oldw, region.top * h / oldh,
                    region.right * w / oldw, region.bottom * h / oldh);
        }
        applyPending();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点在重试按钮上仍按原来的方式处理
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided only on press and kept for the whole gesture, so a drag starting where
            // checkIsClick reports a click never draws a region.
            clickGesture = checkIsClick(event.getRawX(), event.getRawY());
        }
        if (clickGesture) {
            return super.onTouchEvent(event);
        }
        // Clamping keeps the rectangle inside the view, e.g. x -20 becomes 0.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // min and max allow dragging in any direction; a tap gives an empty rectangle and
                // so clears an earlier region.
                region.set(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
                hasRegion = region.width() > 0 && region.height() > 0;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hasRegion) {
            canvas.drawRect(region, fillPaint);
            canvas.drawRect(region, regionPaint);
        }
    }
}
