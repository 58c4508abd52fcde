/*
 * Packs calendar values into integers: the days of a month become bits of an int mask, and
 * year/month/day or year/month become one long, each with a matching unpack method. Bit n-1 of the
 * mask marks day n. Both long forms put the year in the upper 32 bits.
 */
package com.ml.yunmonitord.util;

import java.util.List;

public class MonthBinaryUtils {

    /**
     * 设置日期聚合
     *
     */
    public static int addDayPolymerization(Integer day, int dayPolymerization){
        // Adds the bit only if it is absent, because the add uses + and a repeated bit would carry
        // into the next day: day 3 added twice to 0 gives 8, which is day 4.
        if ( !daySeparation(day, dayPolymerization)) {
            return dayPolymerization(day, dayPolymerization);
        }
        return dayPolymerization;
    }

    private static int dayPolymerization(Integer day, int dayPolymerization) {
        return dayPolymerization += (0x1 << (day - 1));
    }

    public static int dayPolymerization(List<Integer> signDateList) {
        int dayPolymerization = 0x00;
        if (null != signDateList) {
            for (Integer onceSignTime : signDateList) {
                // There is no duplicate check: [1, 1] sums to 2, which reads as day 2 only, so the
                // list must hold distinct days.
                dayPolymerization += (0x1 << (onceSignTime - 1));
            }
        }
        return dayPolymerization;
    }

    /**
     * 日期分离：判断该日是否已在聚合值中
     *
     */
    public static boolean daySeparation(Integer day, int dayPolymerization){
        boolean isExit = false;
        try {
            // Day 3 tests mask bit 4. Java keeps only the low 5 bits of a shift count, so day 32
            // tests the sign bit and the > 0 test is false. A null day throws on unboxing; the
            // exception is caught and the method returns false.
            if (((0x1 << (day - 1)) & dayPolymerization) > 0) {
                isExit = true;
            }
        } catch (Exception e) {

        }

        return isExit;
    }

    /**
     * 年月日聚合
     *
     */
    public static long yearMonthDayPolymerization(int year, int month, int day) {
        if (0 == year || 0 == month || 0 == day) {
            return 0;
        }
        // The day sits in the low 16 bits and the month in the next 16: year 1, month 2, day 3
        // gives 4294967296 + 131072 + 3 = 4295098371. Any zero part returns 0.
        return ((long) year << 32) + (month << 16) + day;
    }

    /**
     * 年月日聚合分离
     *
     */
    public static int[] yearMonthDaySeparation(long yearMonthDay) {
        int month = (int) yearMonthDay;
        // For 4295098371 the low int is 131075, and the cast to short keeps 3 as the day. Removing
        // the low int and shifting by 32 gives year 1; subtracting the day and shifting by 16
        // gives month 2.
        int day = (short) month;
        int year = (int) ((yearMonthDay - month) >> 0x20);
        month = (month - day) >> 0x10;
        return new int[]{year, month, day};
    }

    /**
     * 年月聚合
     *
     */
    public static long yearMonthPolymerization(int year, int month) {
        if (0 == year || 0 == month) {
            return 0;
        }
        return ((long) year << 32) + month;
    }

    /**
     * 年月聚合分离
     *
     */
    public static int[] yearMonthSeparation(long yearMonth) {
        // The low 32 bits are the month; subtracting them before the 32-bit shift leaves only the
        // year.
        int month = (int) yearMonth;
        yearMonth = (yearMonth - month) >> 0x20;
        return new int[]{(int) yearMonth, month};
    }

}
