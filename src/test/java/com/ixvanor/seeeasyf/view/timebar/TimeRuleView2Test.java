/*
 * Robolectric tests for TimeRuleView2 laid out at 1000x100, so the current time sits at x=500.
 * setUp records listener calls as strings in events, and drag simulates one swipe starting from
 * the centre. The tests compare the recorded order of part loads, gap reports and time changes.
 * Parts are built with part(start, end, type), with times in seconds of the day.
 */
package com.ixvanor.seeeasyf.view.timebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeRuleView2Test {
    private TimeRuleView2 rule;
    /**
     * Filled by the listener from setUp; cleared between drags so each assertion sees the events
     * of a single drag.
     */
    private final List<String> events = new ArrayList<>();

    private static TimeRuleView2.TimePart part(int start, int end, int type) {
        TimeRuleView2.TimePart p = new TimeRuleView2.TimePart();
        p.startTime = start;
        p.endTime = end;
        p.type = type;
        return p;
    }

    @Before
    public void setUp() {
        rule = new TimeRuleView2(RuntimeEnvironment.getApplication());
        // The 1000 px width puts the current time at x=500, which the first test checks through
        // timeToX.
        rule.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rule.layout(0, 0, 1000, 100);
        rule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time) {
                events.add("time " + time);
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart part) {
                events.add("part " + part.startTime);
            }

            @Override
            public void onTimeNotTimePart() {
                events.add("none");
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
            }
        });
    }

    /**
     * 拖动 dx 像素（向左拖为负，时间向后走）
     */
    private void drag(float dx) {
        // All three events share downTime 0; only their event times and x differ.
        long t = 0;
        rule.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 50, 0));
        rule.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 + dx, 50, 0));
        rule.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500 + dx, 50, 0));
    }

    @Test
    public void currentTimeSitsInTheMiddleAndPositionsMapBackToTimes() {
        rule.setCurrentTime(3600);
        assertEquals(500f, rule.timeToX(3600), 0.01f);
        // oneHour is the pixel width of one hour, measured rather than fixed so the test holds for
        // whatever scale the view uses.
        float oneHour = rule.timeToX(7200) - rule.timeToX(3600);
        assertEquals(7200, rule.xToTime(500 + oneHour));
        // Half an hour left of the centre gives 3600-1800=1800.
        assertEquals(1800, rule.xToTime(500 - oneHour / 2));
        // 一天之外的位置落在 0 和 23:59:59
        assertEquals(0, rule.xToTime(-100000));
        assertEquals(TimeRuleView2.MAX_TIME, rule.xToTime(100000));
    }

    @Test
    public void draggingIntoAPartLoadsItOnceAndLeavingAllPartsIsReported() {
        rule.setTimePartList(new ArrayList<>(Arrays.asList(part(3600, 7200, 0), part(10800, 14400, 1))));
        rule.setCurrentTime2(0);
        float oneHour = rule.timeToX(3600) - rule.timeToX(0);

        drag(-1.5f * oneHour);   // 01:30，进入第一个片段
        // On entering a part, its load is reported before the new time.
        assertEquals(Arrays.asList("part 3600", "time 5400"), events);

        events.clear();
        // 5400+900=6300 is still inside 3600 to 7200, so only the time event follows.
        drag(-0.25f * oneHour);  // 仍在同一片段内，不重新加载
        assertEquals(Arrays.asList("time 6300"), events);

        events.clear();
        // 6300+1800=8100 lies between 7200 and 10800, so the gap report comes before the time.
        drag(-0.5f * oneHour);   // 02:15，两个片段之间
        assertEquals(Arrays.asList("none", "time 8100"), events);
        assertEquals(8100, rule.getCurrentTime());
    }

    @Test
    public void eventFilterSkipsTimingRecords() {
        // A timing part covers 0 to 600 and a motion part 600 to 1200.
        TimeRuleView2.TimePart timing = part(0, 600, TimeRuleView2.TYPE_TIMING);
        TimeRuleView2.TimePart md = part(600, 1200, TimeRuleView2.TYPE_MD);
        rule.setTimePartList(new ArrayList<>(Arrays.asList(timing, md)));
        rule.setNowRecordType(TimeRuleView2.TYPE_ALL_EVENT);
        // With the all-event filter findPart skips timing parts, so 300 finds nothing while 900
        // finds the motion part.
        assertNull(rule.findPart(300));
        assertSame(md, rule.findPart(900));
        rule.setNowRecordType(-1);
        // With record type -1 the timing part at 300 is found again.
        assertSame(timing, rule.findPart(300));
    }
}
