/*
 * A ruler for one day of playback. The view's centre always shows currentTime, and everything else
 * is placed relative to it through timeToX. Recording parts and hourly ticks are drawn from that
 * mapping, and drags move currentTime. On release, notifyTimeChanged looks up the part containing
 * the time and reports it. setTimePartList, setCurrentTime and notifyTimeChanged share nowPart, so
 * a drag that ends inside the part already found reports only the new time.
 */
package com.ml.yunmonitord.view.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 回放时间轴（云录像 / 直连回放页面）：一天 0~86399 秒，中间竖线处为当前时间，左右拖动改变当前时间。
 * 录像片段画在刻度下方。拖动结束时回调 onTimeChanged；当前时间进入另一个片段时回调 onReflashVideoPath，
 * 落在所有片段之外时回调 onTimeNotTimePart。还没开始播放（setStartVideo(false)）时不能拖动。
 */
public class TimeRuleView extends View {
    /**
     * This is 86399, the last second of the day; clamp keeps currentTime within 0..MAX_TIME.
     */
    public static final int MAX_TIME = 24 * 3600 - 1;

    public interface OnTimeChangedListener {
        void onTimeChanged(int time);

        void onTimeNotTimePart();

        void onReflashVideoPath(TimePart part);
    }

    public static class TimePart implements Comparable<TimePart> {
        /**
         * 当天的秒数
         */
        public int startTime;
        public int endTime;
        public int type;
        public String iotid;
        /**
         * 录像文件名
         */
        public String path;

        /**
         * Both ends are inclusive, so a time equal to endTime still counts as inside.
         */
        public boolean contains(int time) {
            return time >= startTime && time <= endTime;
        }

        @Override
        public int compareTo(TimePart o) {
            return Integer.compare(startTime, o.startTime);
        }
    }

    private List<TimePart> mTimePartList;
    private int currentTime;
    /**
     * 每秒多少像素：一小时 100dp
     */
    private float pxPerSecond;
    private boolean fromCloudFlag;
    private boolean startVideo;
    private OnTimeChangedListener listener;
    /**
     * The part last found or reported; it is compared by reference to detect a change of part.
     */
    private TimePart nowPart;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint partPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    private float lastX;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        pxPerSecond = 100 * density / 3600f;
        textPaint.setTextSize(10 * density);
        linePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.GRAY);
        indicatorPaint.setColor(Color.parseColor("#FF1E88E5"));
        indicatorPaint.setStrokeWidth(2 * density);
    }

    /**
     * 云录像的片段画成同一种颜色（云端文件不分录像类型）
     */
    public void setFromCloudFlag(boolean fromCloudFlag) {
        this.fromCloudFlag = fromCloudFlag;
        invalidate();
    }

    public void setStartVideo(boolean startVideo) {
        this.startVideo = startVideo;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setTimePartList(List<TimePart> list) {
        this.mTimePartList = list;
        // Resolving against the new list means a release inside the part that already holds the
        // current time is not reported as a change.
        nowPart = findPart(currentTime);
        invalidate();
    }

    public List<TimePart> getmTimePartList() {
        return mTimePartList;
    }

    public void setCurrentTime(int time) {
        currentTime = clamp(time);
        nowPart = findPart(currentTime);
        invalidate();
    }

    public int getCurrentTime() {
        return currentTime;
    }

    TimePart findPart(int time) {
        if (mTimePartList == null) {
            return null;
        }
        for (TimePart part : mTimePartList) {
            // When parts overlap, the first match in list order wins; null entries are skipped.
            if (part != null && part.contains(time)) {
                return part;
            }
        }
        return null;
    }

    private static int clamp(int time) {
        return Math.max(0, Math.min(MAX_TIME, time));
    }

    private float timeToX(int time) {
        // For example, width 1080, currentTime 3600 and 0.083px/s put time 7200 at 540 + 300 =
        // 840.
        return getWidth() / 2f + (time - currentTime) * pxPerSecond;
    }

    /**
     * 拖动结束：通知新的时间，并按所在片段决定是否换片段
     */
    void notifyTimeChanged() {
        // Without a listener nothing is reported and nowPart stays as it was.
        if (listener == null) {
            return;
        }
        TimePart part = findPart(currentTime);
        if (part == null) {
            nowPart = null;
            listener.onTimeNotTimePart();
        } else if (part != nowPart) {
            nowPart = part;
            listener.onReflashVideoPath(part);
        }
        listener.onTimeChanged(currentTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before playback starts leaves the down event unconsumed, so this view
        // gets none of that gesture.
        if (!startVideo) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops a scrolling parent from taking over the horizontal drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Dragging right, with positive dx, moves to earlier times. For example, 10px at
                // 0.083px/s goes back 120 seconds.
                currentTime = clamp(Math.round(currentTime - dx / pxPerSecond));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyTimeChanged();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float partTop = h * 0.55f;
        if (mTimePartList != null) {
            for (TimePart part : mTimePartList) {
                if (part == null) continue;
                float l = timeToX(part.startTime);
                float r = timeToX(part.endTime);
                // Parts lying wholly off screen are skipped, and the rest are clipped to the view
                // width.
                if (r < 0 || l > w) continue;
                // Cloud parts and type 0 share one colour; every other type uses the second
                // colour.
                partPaint.setColor(fromCloudFlag || part.type == 0 ? Color.parseColor("#FF64B5F6") : Color.parseColor("#FFF44336"));
                canvas.drawRect(Math.max(0, l), partTop, Math.min(w, r), h, partPaint);
            }
        }
        // 刻度：每小时一格
        for (int t = 0; t <= MAX_TIME + 1; t += 3600) {
            float x = timeToX(t);
            if (x < -60 * density || x > w) continue;
            canvas.drawLine(x, 0, x, h * 0.25f, linePaint);
            // The label is centred on its tick by shifting it left by half the width of a sample
            // 00:00 string.
            canvas.drawText(TimeRuleView2.formatTime(t), x - textPaint.measureText("00:00") / 2, h * 0.25f + textPaint.getTextSize(), textPaint);
        }
        // Drawn last so the centre indicator sits above the parts and ticks.
        canvas.drawLine(w / 2f, 0, w / 2f, h, indicatorPaint);
    }
}
