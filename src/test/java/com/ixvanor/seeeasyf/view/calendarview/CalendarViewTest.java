/*
 * Robolectric tests for CalendarView covering month scheme bits, the Sunday-first grid with taps
 * on days of neighbouring months, and paging across the year end. Each test builds a fresh view
 * and positions it with scrollToCalendar before acting.
 */
package com.ixvanor.seeeasyf.view.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    private CalendarView newView() {
        return new CalendarView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void recordedDaysOfTheMonthAreMarkedByBit() {
        CalendarView view = newView();
        view.scrollToCalendar(2024, 5, 7);
        // 1 号、7 号、31 号有录像
        int bits = 1 | (1 << 6) | (1 << 30);
        // The leading 5 is the month the bits apply to; the colour and text arguments are not
        // checked here.
        view.setMonthScheme(5, bits, 0xFFFF0000, "");
        assertTrue(view.hasScheme(2024, 5, 1));
        assertTrue(view.hasScheme(2024, 5, 7));
        assertTrue(view.hasScheme(2024, 5, 31));
        assertFalse(view.hasScheme(2024, 5, 2));
        // 只标记了当年的 5 月
        assertFalse(view.hasScheme(2024, 6, 1));
        assertFalse(view.hasScheme(2023, 5, 1));
    }

    @Test
    public void gridStartsOnSundayAndTappingANeighbourMonthDayIsHandedToTheListener() {
        CalendarView view = newView();
        view.scrollToCalendar(2024, 5, 7);
        // 2024-05-01 是周三，第一格是 4 月 28 日
        Calendar first = view.calendarAt(0);
        assertEquals(4, first.getMonth());
        assertEquals(28, first.getDay());
        // Cells 0 to 2 hold April 28 to 30, so cell 3 is May 1.
        assertEquals(1, view.calendarAt(3).getDay());

        List<String> moved = new ArrayList<>();
        view.setOnCalendarMoveToOtherMonthListener(calendar -> {
            moved.add(calendar.getMonth() + "-" + calendar.getDay());
            return false;
        });
        view.onCellClick(0);
        assertEquals(1, moved.size());
        assertEquals("4-28", moved.get(0));
        // 交给监听后不自己翻页
        assertEquals(5, view.getCurMonth());
    }

    @Test
    public void pagingPastDecemberChangesTheYear() {
        CalendarView view = newView();
        view.scrollToCalendar(2023, 12, 15);
        List<String> changes = new ArrayList<>();
        view.setOnYearChangeListener(year -> changes.add("year " + year));
        view.setOnMonthChangeListener((year, month) -> changes.add(year + "-" + month));
        // Going from December to January, the year listener fires before the month listener, and
        // both report the new year.
        view.scrollToNext();
        assertEquals(2024, view.getCurYear());
        assertEquals(1, view.getCurMonth());
        assertEquals("[year 2024, 2024-1]", changes.toString());
        // 默认翻月后选中 1 号
        assertEquals(1, view.getSelectedCalendar().getDay());
    }
}
