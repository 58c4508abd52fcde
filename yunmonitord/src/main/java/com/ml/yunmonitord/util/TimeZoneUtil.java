/*
 * Works with UTC offsets in minutes east of UTC. It reads the phone's current offset, builds
 * time-zone pick lists from the fixed ZONE_OFFSETS table, and shifts HH:mm strings between local
 * time and GMT. It also decides whether a share rule's weekday mask and time slots allow access
 * right now. TimeUtils supplies zone strings, date parsing and duration formatting.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.ShareRuleBean;
import com.ml.yunmonitord.model.ShareTimeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 时区：手机时区偏移、时区列表、本地时间与 GMT 互转、分享规则的时间检查
 */
public class TimeZoneUtil {
    /** 时区列表的偏移（分钟），下标就是设备的时区序号 */
    private static final int[] ZONE_OFFSETS = {
            -720, -660, -600, -570, -540, -480, -420, -360, -300, -240, -210, -180, -120, -60,
            0, 60, 120, 180, 210, 240, 270, 300, 330, 345, 360, 390, 420, 480, 525, 540, 570,
            600, 630, 660, 720, 765, 780, 840};

    /** 手机当前时区偏移（分钟，含夏令时） */
    public static int getTimeZoneOffset() {
        // The offset is taken at the current instant, so it includes daylight saving; for example,
        // +05:30 is 19,800,000 ms, which gives 330.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static Integer getTimeZone() {
        return getTimeZoneOffset();
    }

    /** 手机时区偏移（小时），如 5.5 */
    public static double localTimeToGMTHour() {
        return getTimeZoneOffset() / 60.0;
    }

    /** 分钟偏移转 "(UTC+05:30)" */
    private static String offsetLabel(int offset) {
        int abs = Math.abs(offset);
        // Formats the absolute value so the minute part stays positive; for example, -210 gives
        // "(UTC-03:30)".
        return String.format(Locale.ENGLISH, "(UTC%s%02d:%02d)", offset < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    /**
     * 时区列表：类型 1 以偏移分钟为键，其它类型以时区序号为键；值为 "(UTC+08:00)"
     */
    public static HashMap<Integer, String> getTimeZoneHashMap(int deviceListType) {
        // LinkedHashMap keeps the table order, so the list runs from the most western offset to
        // the most eastern.
        HashMap<Integer, String> map = new LinkedHashMap<>();
        for (int i = 0; i < ZONE_OFFSETS.length; i++) {
            map.put(deviceListType == 1 ? ZONE_OFFSETS[i] : i, offsetLabel(ZONE_OFFSETS[i]));
        }
        return map;
    }

    /** 时区序号 -> 偏移分钟 */
    public static Map<Integer, Integer> getTimeZoneMap() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < ZONE_OFFSETS.length; i++) {
            map.put(i, ZONE_OFFSETS[i]);
        }
        return map;
    }

    /** 给定时区（小时）的当天日期 yyyy-MM-dd */
    public static String getFormatedDateString(float timeZoneOffset) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // For example, 5.75 hours rounds to 345 minutes, which gives the zone "GMT+5:45".
        int offset = Math.round(timeZoneOffset * 60);
        format.setTimeZone(TimeZone.getTimeZone(TimeUtils.offsetToZone(offset)));
        return format.format(new Date());
    }

    /** 时间 t（毫秒）是否在夏令时段 [begin, end] 内 */
    public static boolean isSaving(long time, String summerBegin, String summerEnd) {
        // A null or too-short bound normalizes to null, which parses to 0, so the method returns
        // false.
        long begin = TimeUtils.dayToMillisecond(normalize(summerBegin));
        long end = TimeUtils.dayToMillisecond(normalize(summerEnd));
        if (begin == 0 || end == 0) {
            return false;
        }
        // Both ends of the period are inclusive.
        return time >= begin && time <= end;
    }

    private static String normalize(String time) {
        if (time == null || time.length() < 19) {
            return null;
        }
        // Keeps the date and the hh:mm:ss part and puts a space between them, whatever character
        // sits at index 10.
        return time.substring(0, 10) + " " + time.substring(11, 19);
    }

    /** HH:mm 本地时间转 GMT */
    public static String localTimeToGMT(String time) {
        return shiftTime(time, -getTimeZoneOffset());
    }

    /** HH:mm GMT 转本地时间 */
    public static String GMTTolocalTime(String time) {
        return shiftTime(time, getTimeZoneOffset());
    }

    private static String shiftTime(String time, int offset) {
        int minutes = hmToMinute(time);
        if (minutes < 0) {
            // Input that is not H:M is returned unchanged.
            return time;
        }
        // The double modulo wraps negatives into 0..1439; for example, 00:30 shifted by -480 gives
        // -450, and (-450 + 1440) % 1440 = 990, which is "16:30".
        minutes = ((minutes + offset) % 1440 + 1440) % 1440;
        return formatTime(minutes / 60) + ":" + formatTime(minutes % 60);
    }

    private static int hmToMinute(String time) {
        try {
            String[] hm = time.split(":");
            // trim tolerates spaces; a missing colon or a non-number lands in the catch and
            // returns -1.
            return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /** 两位数字 */
    public static String formatTime(int time) {
        return String.format(Locale.ENGLISH, "%02d", time);
    }

    /** 00 ~ 23 */
    public static List<String> dayHour() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(formatTime(i));
        }
        return list;
    }

    /**
     * 分享规则创建者的时区（小时）与手机时区比较：手机更东 1，更西 -1，相同 0
     */
    public static int CompareTimeZoneIsSame(double weekTimeZone) {
        double local = localTimeToGMTHour();
        // Exact comparison of hours; for example, a phone at 8.0 against a rule at 5.5 returns 1.
        if (local > weekTimeZone) {
            return 1;
        } else if (local < weekTimeZone) {
            return -1;
        }
        return 0;
    }

    /**
     * 现在是否在分享规则允许的时间内：星期位（0x01 星期一 … 0x40 星期日）包含今天，
     * 且当前时间落在某个时段内（时段已转为本地时间；00:00-00:00 为全天，开始大于结束为跨零点）
     */
    public static boolean checkRuleTime(ShareRuleBean rule) {
        if (rule == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // The same Monday = 0 mapping as TimeUtils, so bit 1 << day checks 0x01 for Monday up to
        // 0x40 for Sunday.
        int day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        if ((rule.week & (1 << day)) == 0) {
            return false;
        }
        if (rule.time == null || rule.time.isEmpty()) {
            // A rule with no time slots allows the whole day once the weekday matches.
            return true;
        }
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        for (ShareTimeBean timeBean : rule.time) {
            int start = hmToMinute(timeBean.start);
            int end = hmToMinute(timeBean.end);
            if (start < 0 || end < 0) {
                continue;
            }
            // Equal non-zero bounds match nothing, and the loop moves on to the next slot.
            if (start == end) {
                if (start == 0) {
                    return true;
                }
            } else if (start < end ? (now >= start && now < end) : (now >= start || now < end)) {
                return true;
            }
        }
        return false;
    }

    /** 两个时间（毫秒）是否在本地的同一天 */
    public static boolean twoTimeIsSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Fields come from the default time zone, so the result follows the phone's local
        // calendar.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** 播放进度（毫秒）mm:ss */
    public static String millisecondsToTime(int millisecond) {
        return TimeUtils.intTo_ms(millisecond / 1000);
    }

    /** 播放进度（毫秒）HH:mm:ss */
    public static String millisecondsToTime2(int millisecond) {
        return secToTime3(millisecond / 1000);
    }

    /** 一天中的秒数转 HH:mm:ss */
    public static String secToTime(int second) {
        return secToTime3(second);
    }

    /** 一天中的秒数转 HH:mm */
    public static String secToTime2(int second) {
        // For example, 45,296 seconds gives "12:34".
        return formatTime(second / 3600) + ":" + formatTime(second % 3600 / 60);
    }

    /** 秒数转 HH:mm:ss */
    public static String secToTime3(int second) {
        // Hours are not wrapped at 24; for example, 90,000 seconds gives "25:00:00".
        return formatTime(second / 3600) + ":" + formatTime(second % 3600 / 60) + ":" + formatTime(second % 60);
    }
}
