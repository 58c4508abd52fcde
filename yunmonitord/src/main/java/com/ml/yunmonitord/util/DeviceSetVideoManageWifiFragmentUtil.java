/*
 * Turns recording-management values into display strings. Mode numbers become labels from the
 * record_mode array, and the recording schedule becomes HH:mm start and end times. SD card status,
 * recordable days and capacity get their resource text or unit. Each method that takes an object
 * returns an empty string for null.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.List;

/**
 * 录像管理工具类
 */
public class DeviceSetVideoManageWifiFragmentUtil {

    /**
     * 格式化录像模式
     *
     * @param model
     * @return
     */
    public static String model(int model) {
        // Modes 1 to 3 index record_mode at the same position, so the array needs at least four
        // entries. Any other value, including 0, returns an empty string.
        String weekDay = "";

        String[] weekDayStrings = MyApplication.getResourcesContext().getResources().getStringArray(R.array.record_mode);
        switch (model) {
            case 1:
                weekDay = weekDayStrings[1];
                break;
            case 2:
                weekDay = weekDayStrings[2];
                break;

            case 3:
                weekDay = weekDayStrings[3];
                break;
        }
        return weekDay;
    }

    /**
     * 格式化开始时间
     *
     * @param value
     * @return
     */
    public static String startTime(VideoManageBean.DataDTO value) {


        // recordSched holds the start hour, start minute, end hour and end minute at indices 0 to
        // 3, and fewer than four entries gives an empty string. For example, [8, 5, 18, 30] gives
        // a start time of 08:05.
        if(value==null||value.getRecordSched()==null){
            return "";
        }

        List<Integer> recordSched = value.getRecordSched();
        if(recordSched==null||recordSched.size()<4){
            return "";
        }
        return formatTime(recordSched.get(0), recordSched.get(1));
    }


    /**
     * 格式化结束时间
     *
     * @param value
     * @return
     */
    public static String endTime(VideoManageBean.DataDTO value) {

        if(value==null||value.getRecordSched()==null){
            return "";
        }

        List<Integer> recordSched = value.getRecordSched();
        if(recordSched==null||recordSched.size()<4){
            return "";
        }
        // Reads indices 2 and 3, so [8, 5, 18, 30] gives 18:30.
        return formatTime(recordSched.get(2), recordSched.get(3));
    }

    /**
     * 存储卡状态
     *
     * @param value
     * @return
     */
    public static String status(VideoManageBean.DataDTO value) {
        if(value==null){
            return "";
        }
        String status = "";
        // Statuses -1 and 1 have their own text; 0 and every other value show the normal-state
        // text.
        switch (value.getSDStatus()) {
            case -1:
                status = MyApplication.getResourcesContext().getResources().getString(R.string.disk_state_ipc1);
                break;
            case 0:
                status = MyApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal);
                break;
            case 1:
                status = MyApplication.getResourcesContext().getResources().getString(R.string.disk_record_state_v1);
                break;
            default:
                status = MyApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal);
        }

        return status;
    }

    /**
     * 可录像时间
     *
     * @param value
     * @return
     */
    public static String day(VideoManageBean.DataDTO value) {
        if(value==null){
            return "";
        }
        // Joins the day count directly to the video_manage_string11 text, with no separator added.
        return value.getSDRecordableDays()+MyApplication.getResourcesContext().getResources().getString(R.string.video_manage_string11);
    }

    /**
     * 可用容量
     *
     * @param value
     * @return
     */
    public static String mb(Integer value) {
        // The value is printed as given, followed by MB, with no unit conversion.
        if(value==null){
            return "";
        }
        return value + "MB";
    }

    /**
     * Values below 10 are zero-padded to two digits, and larger ones are printed as they are. So 9
     * and 5 give 09:05, while an hour of 100 gives three digits.
     */
    private static String formatTime(int hour, int minitue) {
        String time = "";
        String hourStr;
        String minitueStr;
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        if (minitue < 10) {
            minitueStr = "0" + minitue;
        } else {
            minitueStr = "" + minitue;
        }
        time = hourStr + ":" + minitueStr;
        return time;
    }
}
