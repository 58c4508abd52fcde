/*
 * Maps seconds of the day to x positions around a centre line at currentTime, with pxPerSecond as
 * the scale. Touch handling changes currentTime or pxPerSecond and redraws, and onDraw reads the
 * same two values to place segments, ticks and labels. nowPart remembers the segment last
 * reported, so notifyTimeChanged can tell a move within a segment from a move into a new one;
 * setTimePartList and setCurrentTime2 refresh it without any callback.
 */
package com.ixvanor.seeeasyf.view.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvanor.seeeasyf.ui.fragment2.RemoteRecordTypeSelectionFragment;

import java.util.List;
import java.util.Locale;

/**
 * 回放时间轴：一天 0~86399 秒，中间竖线处为当前时间。左右拖动改变当前时间，双指缩放改变刻度。
 * 录像片段按类型着色画在刻度下方。拖动结束时回调 onTimeChanged；当前时间进入另一个片段时回调 onReflashVideoPath，
 * 落在所有片段之外时回调 onTimeNotTimePart。
 */
public class TimeRuleView2 extends View {
    /**
     * Times are clamped to 0..MAX_TIME, while the tick loop goes one past it so the end-of-day
     * label is still drawn.
     */
    public static final int MAX_TIME = 24 * 3600 - 1;
    /**
     * 录像类型：0 定时，1 报警，3 移动侦测，4 智能，99 所有事件
     */
    public static final int TYPE_TIMING = 0;
    public static final int TYPE_ALARM = 1;
    public static final int TYPE_MD = 3;
    public static final int TYPE_AI = 4;
    public static final int TYPE_ALL_EVENT = 99;

    /**
     * ruleOnTouch fires for every touch event; in this class the other three come only from
     * notifyTimeChanged on release or cancel.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(int time);

        void onReflashVideoPath(TimePart part);

        void onTimeNotTimePart();

        void ruleOnTouch(MotionEvent event, int time);
    }

    /**
     * Ordered by startTime only; the view never sorts the list, so findPart and onDraw use the
     * order it was given in.
     */
    public static class TimePart implements Comparable<TimePart> {
        /**
         * 当天的秒数
         */
        public int startTime;
        public int endTime;
        public int type;
        public String iotid;
        public String path;

        public int hasTiming() {
            return type == TYPE_TIMING ? 0 : -1;
        }

        public int hasAlarm() {
            return type == TYPE_ALARM ? 0 : -1;
        }

        public int hasMd() {
            return type == TYPE_MD ? 0 : -1;
        }

        public int hasAi() {
            return type == TYPE_AI ? 0 : -1;
        }

        /**
         * Both ends are inclusive, so segments sharing a boundary second both match it and
         * findPart returns whichever comes first in the list.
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
     * 每秒多少像素；默认一小时 100dp
     */
    private float pxPerSecond;
    private float minPxPerSecond, maxPxPerSecond;
    private int gradationColor = Color.GRAY;
    /**
     * Read by isShowType for drawing and for findPart, so segments of a hidden type are also
     * invisible to the drag callbacks.
     */
    private int nowRecordType = -1;
    private int offset;
    private RemoteRecordTypeSelectionFragment.FromType formType;
    private OnTimeChangedListener listener;
    /**
     * Compared by reference in notifyTimeChanged, not by field values.
     */
    private TimePart nowPart;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint partPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    /**
     * Holds the x at which the last whole-second step was taken, not the last event x, so the
     * fractional remainder carries into the next move.
     */
    private float lastX;
    /**
     * Set once a second finger touches and cleared only on the next ACTION_DOWN, so dragging stays
     * off for the rest of that gesture.
     */
    private boolean scaling;
    private ScaleGestureDetector scaleDetector;

    public TimeRuleView2(Context context) {
        this(context, null);
    }

    public TimeRuleView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        pxPerSecond = 100 * density / 3600f;
        minPxPerSecond = 30 * density / 3600f;
        maxPxPerSecond = 60 * density / 60f;
        textPaint.setTextSize(10 * density);
        indicatorPaint.setColor(Color.parseColor("#FF1E88E5"));
        indicatorPaint.setStrokeWidth(2 * density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the pinch factor and clamps; since currentTime stays at the
                // centre, the zoom pivots on the centre line, not on the fingers.
                pxPerSecond = Math.max(minPxPerSecond, Math.min(maxPxPerSecond, pxPerSecond * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    /**
     * 时间（秒）在视图上的横坐标：当前时间在正中
     */
    public float timeToX(int time) {
        // Example: width 1080, current time 36000, about 0.056px per second; time 37800 is 1800s
        // later, so x = 540 + 100 = 640.
        return getWidth() / 2f + (time - currentTime) * pxPerSecond;
    }

    /**
     * 横坐标对应的时间（秒），限制在 0~MAX_TIME
     */
    public int xToTime(float x) {
        int time = Math.round(currentTime + (x - getWidth() / 2f) / pxPerSecond);
        return clamp(time);
    }

    private static int clamp(int time) {
        return Math.max(0, Math.min(MAX_TIME, time));
    }

    /**
     * Recomputes nowPart against the new list without a callback, so a later release inside that
     * same segment is not reported as a new one.
     */
    public void setTimePartList(List<TimePart> list) {
        this.mTimePartList = list;
        nowPart = findPart(currentTime);
        invalidate();
    }

    public List<TimePart> getmTimePartList() {
        return mTimePartList;
    }

    /**
     * Clamps and redraws only: no callback, and nowPart is left as it was, so the next release
     * compares against the segment from before this call.
     */
    public void setCurrentTime(int time) {
        currentTime = clamp(time);
        invalidate();
    }

    /**
     * 同 setCurrentTime，并把当前所在片段记下，之后拖动到同一片段内不再回调 onReflashVideoPath
     */
    public void setCurrentTime2(int time) {
        setCurrentTime(time);
        nowPart = findPart(currentTime);
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setGradationColor(int colorRes) {
        gradationColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /**
     * 只画该类型的片段；99 为所有事件（报警、移动侦测、智能），-1 为全部
     */
    public void setNowRecordType(int type) {
        nowRecordType = type;
        invalidate();
    }

    /**
     * 刻度文字的偏移（秒），如夏令时
     */
    public void setOffset(int offset) {
        // Only shifts the label text; positions, segment hits and reported times stay in unshifted
        // seconds.
        this.offset = offset;
        invalidate();
    }

    public void setFormType(RemoteRecordTypeSelectionFragment.FromType formType) {
        this.formType = formType;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first segment in list order that contains time and passes the type filter; null
     * for a null list or no hit.
     */
    public TimePart findPart(int time) {
        if (mTimePartList == null) {
            return null;
        }
        for (TimePart part : mTimePartList) {
            if (part != null && part.contains(time) && isShowType(part)) {
                return part;
            }
        }
        return null;
    }

    private boolean isShowType(TimePart part) {
        if (nowRecordType == -1) {
            return true;
        }
        // Timing segments (type 0) are left out of all-events mode.
        if (nowRecordType == TYPE_ALL_EVENT) {
            return part.hasAlarm() > -1 || part.hasMd() > -1 || part.hasAi() > -1;
        }
        return part.type == nowRecordType;
    }

    private int colorOf(TimePart part) {
        switch (part.type) {
            case TYPE_ALARM:
                return Color.parseColor("#FFF44336");
            case TYPE_MD:
                return Color.parseColor("#FFFF9800");
            case TYPE_AI:
                return Color.parseColor("#FF4CAF50");
            default:
                return Color.parseColor("#FF64B5F6");
        }
    }

    /**
     * 拖动结束：通知新的时间，并按所在片段决定是否换片段
     */
    void notifyTimeChanged() {
        if (listener == null) {
            return;
        }
        TimePart part = findPart(currentTime);
        // Outside every shown segment the listener hears onTimeNotTimePart on each release, even
        // when the previous release was also outside.
        if (part == null) {
            nowPart = null;
            listener.onTimeNotTimePart();
        } else if (part != nowPart) {
            nowPart = part;
            listener.onReflashVideoPath(part);
        }
        // Always called last, so the listener learns about a segment change before it gets the new
        // time.
        listener.onTimeChanged(currentTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            // Called before the event is handled, so the time passed is the value before this
            // event's drag step.
            listener.ruleOnTouch(event, getCurrentTime());
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                scaling = false;
                // Keeps a scrolling parent from taking over the horizontal drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaling && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    // Pixels become whole seconds. Example at 0.5px per second: dx 3.3 gives 7
                    // seconds, lastX moves by 3.5px and currentTime drops by 7, since dragging
                    // right shows earlier times.
                    int ds = Math.round(dx / pxPerSecond);
                    if (ds != 0) {
                        lastX += ds * pxPerSecond;
                        currentTime = clamp(currentTime - ds);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires on every release or cancel, including after a pinch or a tap with no
                // movement.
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
        // Segments fill the lower 45% of the height; ticks use the top 25%, with labels just below
        // them.
        float partTop = h * 0.55f;
        if (mTimePartList != null) {
            for (TimePart part : mTimePartList) {
                if (part == null || !isShowType(part)) continue;
                float l = timeToX(part.startTime);
                float r = timeToX(part.endTime);
                if (r < 0 || l > w) continue;
                partPaint.setColor(colorOf(part));
                canvas.drawRect(Math.max(0, l), partTop, Math.min(w, r), h, partPaint);
            }
        }
        // 刻度间隔：保证相邻文字至少 60dp
        int[] steps = {60, 300, 600, 1800, 3600, 7200};
        // Picks the smallest step whose spacing reaches 60dp, else 7200. Example at density 2 and
        // the default scale: 1800s is 100px, under 120, while 3600s is 200px, so the step is 3600.
        int step = steps[steps.length - 1];
        for (int s : steps) {
            if (s * pxPerSecond >= 60 * density) {
                step = s;
                break;
            }
        }
        linePaint.setColor(gradationColor);
        textPaint.setColor(gradationColor);
        // xToTime(0) is the time at the left edge; integer division rounds it down to a step
        // multiple, so the first tick may sit just left of the view.
        int first = Math.max(0, xToTime(0) / step * step);
        for (int t = first; t <= MAX_TIME + 1; t += step) {
            float x = timeToX(t);
            if (x > w) break;
            canvas.drawLine(x, 0, x, h * 0.25f, linePaint);
            canvas.drawText(formatTime(t + offset), x - textPaint.measureText("00:00") / 2, h * 0.25f + textPaint.getTextSize(), textPaint);
        }
        canvas.drawLine(w / 2f, 0, w / 2f, h, indicatorPaint);
    }

    static String formatTime(int second) {
        // Wraps into 0..86399 even for negative input from a negative offset; example -3600 gives
        // 82800, shown as 23:00. Seconds are dropped from the label.
        second = ((second % 86400) + 86400) % 86400;
        return String.format(Locale.ENGLISH, "%02d:%02d", second / 3600, second % 3600 / 60);
    }
}
