/*
 * Maps integer codes held in ObservableField<Integer> values from the OSD configuration screen to
 * labels, format patterns and visibility flags, and the static methods share no state. Labels are
 * read from the application's Resources via MyApplication.getResourcesContext(). The time-format
 * and clock-label methods both take the same date and time-mode fields.
 */
package com.ml.yunmonitord.util;

import android.databinding.ObservableField;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

//osd配置界面数据绑定具体内容
public class OsdConfigFragmentUtil {
    //获取时间显示状态文字
    public static String OsdShowTime(ObservableField<Integer> position) {
        String showHide = MyApplication.getResourcesContext().getResources().getString(R.string.show_time);
        // Only 0 selects hide_time; null or any other value keeps show_time.
        if (position.get() != null && position.get() == 0) {
            showHide = MyApplication.getResourcesContext().getResources().getString(R.string.hide_time);
        }
        return showHide;
    }

    //获取通道名称显示状态文字
    public static String OsdContextFormat(ObservableField<Integer> position) {
        String showHide = MyApplication.getResourcesContext().getResources().getString(R.string.show_time);
        // Same resources and rule as OsdShowTime: only 0 gives hide_time.
        if (position.get() != null && position.get() == 0) {
            showHide = MyApplication.getResourcesContext().getResources().getString(R.string.hide_time);
        }
        return showHide;
    }

    //获取字体大小
    public static String OsdStreamFont(ObservableField<Integer> position) {
        String font = "";
        // Null gives an empty string; otherwise the value gets a pt suffix, so 16 becomes "16pt".
        if (position.get() != null && position.get() != null) {
            font = position.get() + "pt";
        }
        return font;
    }

    //判断是否设置无线选项
    public static boolean isWifi(ObservableField<Integer> wlanMode) {
        // True only for codes 3 and 0; a null value throws NullPointerException when unboxed.
        return (wlanMode.get() == 3 || wlanMode.get() == 0);
    }

    //判断是否显示通道名称
    public static boolean showContext(ObservableField<Integer> showContext) {

        // True for codes 1 and 2; a null value also throws on unboxing.
        return showContext.get() == 1 || showContext.get() == 2;
    }

    //获取时间格式
    public static String OsdTimeFormat(ObservableField<Integer> date, ObservableField<Integer> ObservableTime) {
        String showTime;
        if (ObservableTime.get() != null) {
            // Under mode 2, date 1 gives year first, date 2 gives day first, and anything else
            // (null included) gives month first.
            if (ObservableTime.get() == 2) {
                if (date.get() != null && date.get() == 1) {
                    showTime = "yyyy-mm-dd hh:mm:ss";
                } else if (date.get() != null && date.get() == 2) {
                    showTime = "dd-mm-yyyy hh:mm:ss";
                } else {
                    showTime = "mm-dd-yyyy hh:mm:ss";
                }
            } else {
                // Other non-null modes swap the year-first and month-first cases, so date 1 gives
                // mm-dd-yyyy and date 3 gives yyyy-mm-dd.
                if (date.get() != null && date.get() == 1) {
                    showTime = "mm-dd-yyyy hh:mm:ss";
                } else if (date.get() != null && date.get() == 2) {
                    showTime = "dd-mm-yyyy hh:mm:ss";
                } else {
                    showTime = "yyyy-mm-dd hh:mm:ss";
                }
            }
        } else {
            // A null mode always yields the year-first pattern, whatever the date code.
            showTime = "yyyy-mm-dd hh:mm:ss";
        }
        return showTime;
    }
    //获取示例时间格式
    public static  String timeShowFormat(ObservableField<Integer> date, ObservableField<Integer> ObservableTime){
        String showTime = MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
        if (ObservableTime.get() != null) {
            // Mode 2 gives the 12-hour label unless date is 1, and other non-null modes reverse
            // this, so mode 1 with date 1 yields hour_clock_12; a null mode keeps the 24-hour
            // label.
            if (ObservableTime.get() == 2) {
                showTime = MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                if (date.get() != null && date.get() == 1) {
                    showTime = MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
                }
            } else {
                showTime = MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
                if (date.get() != null && date.get() == 1) {
                    showTime = MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12);
                }
            }
        } else {
            showTime = MyApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24);
        }
        return showTime;
    }
}
