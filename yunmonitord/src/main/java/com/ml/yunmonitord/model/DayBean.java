/*
 * Pairs a month with its list of day numbers. It is a separate class from the nested
 * DaylightSavingTimeBean.DayBean of the same name.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 某月的日期列表（滚轮联动用）
 */
public class DayBean {
    private int month;
    private List<Integer> day;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<Integer> getDay() {
        return day;
    }

    public void setDay(List<Integer> day) {
        this.day = day;
    }
}
