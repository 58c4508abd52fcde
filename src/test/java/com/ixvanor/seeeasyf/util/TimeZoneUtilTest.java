/*
 * Plain JVM tests for TimeZoneUtil and TimeUtils. setUp pins the default zone to GMT+05:30 so
 * every offset is a fixed 330 minutes, and tearDown restores the saved zone so later tests keep
 * theirs. The share-rule test builds rules around the current weekday and minute.
 */
package com.ixvanor.seeeasyf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvanor.seeeasyf.bean.ShareRuleBean;
import com.ixvanor.seeeasyf.bean.ShareTimeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeZoneUtilTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void convertsShareTimesBetweenLocalAndGmt() {
        assertEquals(330, TimeZoneUtil.getTimeZoneOffset());
        assertEquals(5.5, TimeZoneUtil.localTimeToGMTHour(), 0.0001);
        // 10:00 minus 5:30 is 04:30; 03:30 minus 5:30 wraps back past midnight to 22:00.
        assertEquals("04:30", TimeZoneUtil.localTimeToGMT("10:00"));
        assertEquals("22:00", TimeZoneUtil.localTimeToGMT("03:30"));
        assertEquals("10:00", TimeZoneUtil.GMTTolocalTime("04:30"));
        // -210 minutes is 3 h 30 min behind GMT; the hour is written without zero padding.
        assertEquals("GMT+5:30", TimeUtils.offsetToZone(330));
        assertEquals("GMT-3:30", TimeUtils.offsetToZone(-210));
    }

    private static ShareRuleBean rule(int week, String start, String end) {
        ShareRuleBean rule = new ShareRuleBean();
        rule.week = week;
        rule.time = new ArrayList<>();
        ShareTimeBean time = new ShareTimeBean();
        time.start = start;
        time.end = end;
        rule.time.add(time);
        return rule;
    }

    @Test
    public void shareRuleTimeCheck() {
        Calendar now = Calendar.getInstance();
        // Turns Calendar's DAY_OF_WEEK (Sunday 1 to Saturday 7) into one bit with Monday lowest:
        // Monday 2 gives (2+5)%7=0, so bit 0, and Sunday 1 gives 6, so bit 6.
        int today = 1 << ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // before is one minute ago: adding 1439 (a day less one minute) keeps it non-negative, so
        // minute 0 gives 23:59. after is two minutes ahead, so minute 1439 gives 00:01.
        String before = String.format("%02d:%02d", (minute + 1439) / 60 % 24, (minute + 1439) % 60);
        String after = String.format("%02d:%02d", (minute + 2) / 60 % 24, (minute + 2) % 60);

        // A 00:00 to 00:00 slot on today's bit must count as covering now.
        assertTrue(TimeZoneUtil.checkRuleTime(rule(today, "00:00", "00:00")));
        // 0x7f sets all seven day bits; clearing today's bit leaves every other day only.
        assertFalse(TimeZoneUtil.checkRuleTime(rule(0x7f & ~today, "00:00", "00:00")));
        assertTrue(TimeZoneUtil.checkRuleTime(rule(today, before, after)));
        // 不含现在的时段（跨零点的反向时段）
        assertFalse(TimeZoneUtil.checkRuleTime(rule(today, after, before)));
        assertFalse(TimeZoneUtil.checkRuleTime(null));
    }
}
