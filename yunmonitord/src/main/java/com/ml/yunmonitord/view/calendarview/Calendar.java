/*
 * An immutable day value whose three fields are fixed at construction; isSameDay compares all
 * three against given values.
 */
package com.ml.yunmonitord.view.calendarview;

/**
 * 日历上的一天（月份 1~12）
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    /**
     * Values are stored as given without any range check.
     */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isSameDay(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }
}
