/*
 * Reuses the calendarview month view unchanged under this package; each constructor only forwards
 * its arguments to the parent's matching constructor.
 */
package com.ixvanor.seeeasyf.view.calendarview2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二种日历页（calendar_new_layout2）用的月历，与 calendarview.CalendarView 相同。
 */
public class CalendarView extends com.ixvanor.seeeasyf.view.calendarview.CalendarView {
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
