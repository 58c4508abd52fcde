/*
 * Converts between date strings, epoch milliseconds or seconds, and display strings such as
 * durations and weekdays. Each conversion builds a fresh SimpleDateFormat in Locale.ENGLISH, using
 * the device's default zone unless a zone string is given. parse turns any failure into 0, so most
 * parse methods return 0 instead of throwing. Zone strings come from offsetToZone, which builds
 * them from minute offsets.
 */
package com.ixvanor.seeeasyf.util;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间转换。日期 yyyy-MM-dd，时间 yyyy-MM-dd HH:mm:ss；时区为 "GMT+8:00" 这样的字符串，偏移以分钟计
 */
public class TimeUtils {
    public static final String YMD = "yyyy-MM-dd";
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds a new formatter on every call because SimpleDateFormat keeps mutable state. The
     * English locale keeps digits and month names independent of the device language.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    private static SimpleDateFormat format(String pattern, String zone) {
        SimpleDateFormat format = format(pattern);
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format;
    }

    /**
     * Returns 0 for unparsable text or a null date, since format.parse throws NullPointerException
     * on null; callers cannot tell this from the epoch itself.
     */
    private static long parse(SimpleDateFormat format, String date) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** 今天 yyyy-MM-dd */
    public static String getNowTimeDay() {
        return format(YMD).format(new Date());
    }

    /** yyyy-MM-dd（或带时分秒）转毫秒 */
    public static long dateToMillisecond(String date) {
        // Chooses the pattern by length: the 10-character yyyy-MM-dd form uses YMD, and anything
        // longer, such as the 19-character full form, uses YMD_HMS.
        return parse(format(date != null && date.length() > 10 ? YMD_HMS : YMD), date);
    }

    /** 按时区把 yyyy-MM-dd（或带时分秒）转毫秒 */
    public static long dateToMillisecondHasZone(String date, String zone) {
        return parse(format(date != null && date.length() > 10 ? YMD_HMS : YMD, zone), date);
    }

    /** yyyyMMddHHmmss 转秒 */
    public static long dateToMillisecondv2(String date) {
        // The result is in seconds; a failed parse still gives 0.
        return parse(format("yyyyMMddHHmmss"), date) / 1000;
    }

    /** 按时区把 yyyy-MM-dd HH:mm:ss 转秒 */
    public static long dateToMillisecondv2(String date, String zone) throws ParseException {
        // Unlike the other parsers here, this one lets ParseException reach the caller.
        return format(YMD_HMS, zone).parse(date).getTime() / 1000;
    }

    /** yyyyMMddHHmmss（UTC）转秒 */
    public static long dateToMillisecondv2ToUTC(String date) {
        return parse(format("yyyyMMddHHmmss", "UTC"), date) / 1000;
    }

    /** yyyy-MM-dd HH:mm:ss 转毫秒 */
    public static long dateToMillisecondv3(String date) {
        return parse(format(YMD_HMS), date);
    }

    /** yyyy-MM-dd HH:mm:ss 转毫秒 */
    public static long dayToMillisecond(String date) {
        return parse(format(YMD_HMS), date);
    }

    /** 两个 yyyy-MM-dd HH:mm:ss 相差的秒数（end - start） */
    public static long CalculateTimeDifference(String end, String start) {
        // If either side fails to parse, 0 is used for it in the subtraction.
        return (parse(format(YMD_HMS), end) - parse(format(YMD_HMS), start)) / 1000;
    }

    /** 毫秒转 yyyy-MM-dd */
    public static String millisecondToDate(long millisecond) {
        return format(YMD).format(new Date(millisecond));
    }

    public static String millisecondToDateHasZone(long millisecond, String zone) {
        return format(YMD, zone).format(new Date(millisecond));
    }

    /** 毫秒转 yyyy-MM-dd HH:mm:ss */
    public static String millisecondToTime(long millisecond) {
        return format(YMD_HMS).format(new Date(millisecond));
    }

    public static String millisecondToTime(long millisecond, String zone) {
        return format(YMD_HMS, zone).format(new Date(millisecond));
    }

    /** 毫秒转 yyyy-MM-dd-HH-mm-ss（按 - 拆开取年月日时分秒） */
    public static String millisecondToTimev2(long millisecond) {
        return format("yyyy-MM-dd-HH-mm-ss").format(new Date(millisecond));
    }

    /** 设备离线时间 yyyy-MM-dd HH:mm */
    public static String millisecondToDateForDeviceOfflineTiem(long millisecond) {
        return format("yyyy-MM-dd HH:mm").format(new Date(millisecond));
    }

    public static String msecToString(long millisecond) {
        return millisecondToTime(millisecond);
    }

    public static String msecToString_ymd(long millisecond) {
        return millisecondToDate(millisecond);
    }

    public static String msecToString_ymdHasZone(long millisecond, String zone) {
        return millisecondToDateHasZone(millisecond, zone);
    }

    /** yyyy-MM-dd 星期 */
    public static String msecToYearMonthDayWeek(long millisecond) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 5 and taking mod 7 maps
        // Monday (2) to 0 and Sunday (1) to 6, the order intToWeek expects.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        // 星期一为 0
        int day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return millisecondToDate(millisecond) + " " + intToWeek(day);
    }

    /** 报警列表日期；-1 为任意日期 */
    public static String alarmMillisecondToDate(long millisecond) {
        // -1 is a marker for "any date" and is shown as the localized any_date string.
        if (millisecond == -1) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.any_date);
        }
        return millisecondToDate(millisecond);
    }

    /** 报警消息的时刻 HH:mm:ss */
    public static String alarmToTime(PushMessageBean info) {
        if (info == null) {
            return "";
        }
        return format("HH:mm:ss").format(new Date(info.getGmtCreate()));
    }

    /** 星期，0 为星期一 */
    public static String intToWeek(int day) {
        String[] weeks = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.week_array);
        // An index outside the array gives an empty string rather than throwing.
        return day >= 0 && day < weeks.length ? weeks[day] : "";
    }

    /** 录像时长（秒）转 mm:ss，满一小时为 HH:mm:ss */
    public static String intTo_ms(int second) {
        // Example: 3725 s gives 01:02:05, while 125 s gives 02:05.
        if (second >= 3600) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", second / 60, second % 60);
    }

    /** 倒计时（秒）mm:ss */
    public static String countdownFormat(int second) {
        return intTo_ms(second);
    }

    /** 时长（毫秒）转 HH:mm */
    public static String hourToSecond(Long millisecond) {
        // Null counts as zero. Example: 5,400,000 ms is 90 minutes, shown as 01:30; hours do not
        // wrap at 24.
        long minutes = millisecond == null ? 0 : millisecond / 60000;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * 该日到今天的天数：大于 0 为今天之前，0 为今天，小于 0 为以后（调用处拒绝小于 0 的日子）
     */
    public static int isYeaterday2(String date) throws ParseException {
        long day = dateToMillisecond(date);
        long today = dateToMillisecond(getNowTimeDay());
        // Both values are local midnights, so a day across a daylight-saving change lasts 23 or 25
        // hours. Rounding rather than truncating still counts such a day as one, for example 23/24
        // ≈ 0.96 becomes 1.
        return (int) Math.round((today - day) / (24 * 3600 * 1000.0));
    }

    /** 分钟偏移转时区字符串，如 480 为 GMT+8:00 */
    public static String offsetToZone(int offset) {
        StringBuilder zone = new StringBuilder("GMT");
        // The sign comes first, then whole hours unpadded and minutes padded: 330 gives "GMT+5:30"
        // and -570 gives "GMT-9:30".
        zone.append(offset >= 0 ? "+" : "-");
        int abs = Math.abs(offset);
        zone.append(abs / 60).append(":");
        zone.append(String.format(Locale.ENGLISH, "%02d", abs % 60));
        return zone.toString();
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current day and time so setting the month cannot roll over. MONTH is
        // 0-based, hence month - 1. For month 2 of a leap year the result is 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** yyyy-MM-dd 取年 */
    public static int getYearByDate(String date) {
        // Throws NumberFormatException when the text before the first '-' is not a number.
        return Integer.parseInt(date.split("-")[0]);
    }

    /** yyyy-MM-dd 取月 */
    public static int getMonthByDate(String date) {
        // Throws ArrayIndexOutOfBoundsException when there is no '-', and NumberFormatException
        // when the second part is not a number.
        return Integer.parseInt(date.split("-")[1]);
    }
}
