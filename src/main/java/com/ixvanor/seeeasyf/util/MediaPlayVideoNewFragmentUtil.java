package com.ixvanor.seeeasyf.util;

import androidx.databinding.ObservableField;

import java.util.Calendar;

public class MediaPlayVideoNewFragmentUtil {

    /**
     * 年-月-日
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String monthDay(ObservableField<Integer> year, ObservableField<Integer> month,
                                  ObservableField<Integer> day) {
        if (year != null && month != null && day != null) {
            // No zero padding is applied, so month 3 and day 5 print as "3" and "5".
            return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" +
                    String.valueOf(day.get());
        }
        return "";
    }

    /**
     * 更新播放时间：currentTime 为当前播放时间（秒）。
     *
     * @param year
     */
    public static String updateTime(ObservableField<Integer> year, ObservableField<Integer> month,
                                    ObservableField<Integer> day, ObservableField<Integer> currentTime) {
        String time = "";
        if (year != null && month != null && day != null) {
            // currentTime is not null-checked and its value is unboxed, so both must be non-null.
            // A negative second count is shown against the previous calendar day.
            if (currentTime.get() < 0) {
                //date换成昨天
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year.get(), month.get() - 1, day.get());
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                        + calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                time = year.get() + "-" + month.get() + "-" + day.get();
            }
            time = time + " " + TimeZoneUtil.secToTime(currentTime.get());
        }

        return time;
    }

}
