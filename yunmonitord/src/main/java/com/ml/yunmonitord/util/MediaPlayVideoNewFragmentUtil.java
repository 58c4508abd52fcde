/*
 * Joins the year, month and day fields into "year-month-day" text without zero padding, so month 3
 * prints "3". The second method appends a time of day converted from seconds by
 * TimeZoneUtil.secToTime.
 */
package com.ml.yunmonitord.util;

import android.databinding.ObservableField;

public class MediaPlayVideoNewFragmentUtil {

    public static String monthDay(ObservableField<Integer> year,ObservableField<Integer> month,ObservableField<Integer> day){

        return String.valueOf(year.get()) + "-" + month.get() + "-" + day.get();
    }

    public static String updateTime(ObservableField<Integer> year,ObservableField<Integer> month,ObservableField<Integer> day,ObservableField<Integer> updateTime2){

        return String.valueOf(year.get()) + "-" + month.get() + "-" + day.get() + " " + TimeZoneUtil.secToTime((updateTime2.get()));
    }

}
