/*
 * Draws a six-week month grid for picking a recording day and turns taps into selection or month
 * changes. State is the shown year and month, the selected day, and per-month day bitmasks with
 * dot colours. setMonth is the one place the shown month changes and the year and month listeners
 * fire. Drawing and hit testing share calendarAt, which maps cell index 0 to 41 to a day via
 * firstDayOffset and daysInMonth.
 */
package com.ml.yunmonitord.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 选择录像日期的月历：一页一个月（6 行 7 列，周日在前），有录像的日子下方画一个点（setMonthScheme 按位标记），
 * 点某天选中并回调；点上/下月露出的日子时回调 onCalendarMoveToOtherMonth，没设置时直接翻过去。
 */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        boolean onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarMoveToOtherMonthListener {
        boolean onCalendarMoveToOtherMonth(Calendar calendar);
    }

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private int year;
    private int month;
    private Calendar selected;
    /**
     * 年*100+月 -> 有录像的日子（第 d 天对应第 d-1 位）
     */
    private final Map<Integer, Integer> schemeBits = new HashMap<>();
    /**
     * Keyed like schemeBits; a missing entry makes onDraw fall back to red.
     */
    private final Map<Integer, Integer> schemeColors = new HashMap<>();
    private boolean monthViewChangeDefult = true;
    /**
     * Captured once in the constructor, so today stays fixed even if the view outlives the date.
     */
    private final int todayYear, todayMonth, todayDay;

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarMoveToOtherMonthListener moveToOtherMonthListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekNames;
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        todayYear = now.get(java.util.Calendar.YEAR);
        todayMonth = now.get(java.util.Calendar.MONTH) + 1;
        todayDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = todayYear;
        month = todayMonth;
        selected = new Calendar(todayYear, todayMonth, todayDay);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#FF1E88E5"));
        // getShortWeekdays is indexed by the java.util.Calendar day constants, SUNDAY being 1 and
        // index 0 unused, hence the i + 1 shift that puts Sunday first.
        String[] shortWeekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        weekNames = new String[COLUMNS];
        for (int i = 0; i < COLUMNS; i++) {
            weekNames[i] = shortWeekdays[i + 1];
        }
    }

    public int getCurYear() {
        return year;
    }

    public int getCurMonth() {
        return month;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setOnCalendarMoveToOtherMonthListener(OnCalendarMoveToOtherMonthListener listener) {
        this.moveToOtherMonthListener = listener;
    }

    /**
     * 翻月时是否默认选中新月份的 1 号（默认 true）；false 时保持原来的选中日
     */
    public void setMonthViewChangeDefult(boolean monthViewChangeDefult) {
        this.monthViewChangeDefult = monthViewChangeDefult;
    }

    /**
     * 标记当前年份某月有录像的日子：dayBits 的第 d-1 位为 1 表示第 d 天有录像
     */
    public void setMonthScheme(int month, int dayBits, int color, String text) {
        // The key uses the view's current year, not a parameter, so only the shown year is marked.
        // A later call for the same key replaces both bits and colour.
        schemeBits.put(year * 100 + month, dayBits);
        schemeColors.put(year * 100 + month, color);
        invalidate();
    }

    public boolean hasScheme(int year, int month, int day) {
        Integer bits = schemeBits.get(year * 100 + month);
        // Day d tests bit d-1, e.g. day 5 tests mask 1 << 4 = 16; days outside 1 to 31 return
        // false instead of shifting out of range.
        return bits != null && day >= 1 && day <= 31 && (bits & (1 << (day - 1))) != 0;
    }

    public void scrollToNext() {
        // December wraps to January of the next year, which also fires the year listener inside
        // setMonth.
        if (month == 12) {
            setMonth(year + 1, 1);
        } else {
            setMonth(year, month + 1);
        }
    }

    public void scrollToPre() {
        if (month == 1) {
            setMonth(year - 1, 12);
        } else {
            setMonth(year, month - 1);
        }
    }

    /**
     * 翻到该日所在月份并选中它（月份 1~12）
     */
    public void scrollToCalendar(int year, int month, int day) {
        // setMonth may first select day 1; the next line then overrides it with the requested day.
        if (year != this.year || month != this.month) {
            setMonth(year, month);
        }
        selected = new Calendar(year, month, day);
        invalidate();
    }

    private void setMonth(int newYear, int newMonth) {
        // The year listener fires before the month listener, and only when the year really
        // changes.
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        if (monthViewChangeDefult) {
            selected = new Calendar(year, month, 1);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        invalidate();
    }

    static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear drops the current time fields so only the set date counts; month - 1 converts to
        // the zero-based java.util.Calendar month. For month 2 this returns 28 or 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 该月 1 号前面空出的格数（周日为 0）
     */
    static int firstDayOffset(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY 1 to SATURDAY 7, so the result is 0 to 6; a month starting
        // on Wednesday gives 4 - 1 = 3 blank leading cells.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    /**
     * 第 index 格（0~41，按行）对应的日子，可能落在上月或下月
     */
    public Calendar calendarAt(int index) {
        // With offset 3 and a 31-day previous month, index 0 gives day -2, which becomes day 29 of
        // that month; index 41 in a 30-day month gives day 39, i.e. day 9 of the next.
        int day = index - firstDayOffset(year, month) + 1;
        int y = year, m = month;
        if (day < 1) {
            m = month == 1 ? 12 : month - 1;
            y = month == 1 ? year - 1 : year;
            day += daysInMonth(y, m);
        } else if (day > daysInMonth(year, month)) {
            day -= daysInMonth(year, month);
            m = month == 12 ? 1 : month + 1;
            y = month == 12 ? year + 1 : year;
        }
        return new Calendar(y, m, day);
    }

    /**
     * 点了某一格：本月的日子直接选中；其它月的日子交给 onCalendarMoveToOtherMonth，没设置监听时翻过去并选中
     */
    public void onCellClick(int index) {
        Calendar calendar = calendarAt(index);
        // When a moveToOtherMonthListener is set, it alone handles other-month days: selection
        // stays, onCalendarSelect is not called and its return value is ignored. Otherwise the
        // view pages over and selects as usual.
        if (calendar.getYear() != year || calendar.getMonth() != month) {
            if (moveToOtherMonthListener != null) {
                moveToOtherMonthListener.onCalendarMoveToOtherMonth(calendar);
                return;
            }
            scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    private float headerHeight() {
        // Height of the weekday header in pixels, 30 dp; the grid fills the rest of the view
        // height.
        return 30 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP selects, and taps in the header band are ignored. Returning true for
        // every event, including ACTION_DOWN, is what lets the view receive the later UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY() - headerHeight();
            if (y >= 0) {
                float cellW = getWidth() / (float) COLUMNS;
                float cellH = (getHeight() - headerHeight()) / ROWS;
                // Clamping keeps a touch on the right or bottom edge, where the division reaches 7
                // or 6, inside the last column or row.
                int column = Math.min(COLUMNS - 1, (int) (event.getX() / cellW));
                int row = Math.min(ROWS - 1, (int) (y / cellH));
                onCellClick(row * COLUMNS + column);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / (float) COLUMNS;
        float cellH = (getHeight() - headerHeight()) / ROWS;
        textPaint.setColor(Color.parseColor("#FF999999"));
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(weekNames[i], cellW * (i + 0.5f), headerHeight() * 0.7f, textPaint);
        }
        for (int index = 0; index < ROWS * COLUMNS; index++) {
            Calendar c = calendarAt(index);
            float cx = cellW * (index % COLUMNS + 0.5f);
            float cy = headerHeight() + cellH * (index / COLUMNS + 0.5f);
            boolean inMonth = c.getYear() == year && c.getMonth() == month;
            boolean isSelected = selected != null && selected.isSameDay(c.getYear(), c.getMonth(), c.getDay());
            // The selection disc radius is 40% of the smaller cell side, so it fits whether cells
            // are wide or tall.
            if (isSelected) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, selectPaint);
            }
            if (isSelected) {
                textPaint.setColor(Color.WHITE);
            } else if (!inMonth) {
                textPaint.setColor(Color.parseColor("#FFCCCCCC"));
            } else if (c.isSameDay(todayYear, todayMonth, todayDay)) {
                textPaint.setColor(Color.parseColor("#FF1E88E5"));
            } else {
                textPaint.setColor(Color.parseColor("#FF333333"));
            }
            // drawText takes a baseline, so adding a third of the text size to the centre line
            // roughly centres the digits vertically.
            canvas.drawText(String.valueOf(c.getDay()), cx, cy + textPaint.getTextSize() / 3, textPaint);
            // Dots also appear on days from adjacent months when those months have bits set.
            if (hasScheme(c.getYear(), c.getMonth(), c.getDay())) {
                Integer color = schemeColors.get(c.getYear() * 100 + c.getMonth());
                schemePaint.setColor(color == null ? Color.RED : color);
                canvas.drawCircle(cx, cy + cellH * 0.3f, 2.5f * density, schemePaint);
            }
        }
    }
}
