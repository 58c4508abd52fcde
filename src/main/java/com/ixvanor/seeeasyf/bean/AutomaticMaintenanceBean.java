/*
 * Holds a device's scheduled reboot setting, with a time value and a day list for each mode, and
 * carries it through a Parcel as JSON. initData pads the day lists to full length so callers can
 * index them directly. setSure marks the object as a confirmed write.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备自动维护（定时重启）：AutoRebootMode 0 禁用 1 每天 2 每周 3 单次 4 每月，SupportMode 为设备支持的模式。
 * 时间按 (时 << 8) + 分 存放；每周/每月为逐天 0/1 的列表；单次为 DayList [年, 月, 日, 时, 分]。
 */
public class AutomaticMaintenanceBean implements Parcelable {

    @Expose
    private int AutoRebootMode;
    private List<Integer> SupportMode;
    /**
     * With (hour << 8) + minute, 08:30 is stored as 8 * 256 + 30 = 2078.
     */
    @Expose
    private int DayTime;
    @Expose
    private int WeekTime;
    @Expose
    private int MonTime;
    @Expose
    private List<Integer> WeekList;
    @Expose
    private List<Integer> MonList;
    @Expose
    private List<Integer> DayList;
    //1 表示确认写入
    @Expose
    private int Sure;

    public int getAutoRebootMode() {
        return AutoRebootMode;
    }

    public void setAutoRebootMode(int AutoRebootMode) {
        this.AutoRebootMode = AutoRebootMode;
    }

    public List<Integer> getSupportMode() {
        return SupportMode;
    }

    public int getDayTime() {
        return DayTime;
    }

    public void setDayTime(int DayTime) {
        this.DayTime = DayTime;
    }

    public int getWeekTime() {
        return WeekTime;
    }

    public void setWeekTime(int WeekTime) {
        this.WeekTime = WeekTime;
    }

    public int getMonTime() {
        return MonTime;
    }

    public void setMonTime(int MonTime) {
        this.MonTime = MonTime;
    }

    public List<Integer> getWeekList() {
        return WeekList;
    }

    public List<Integer> getMonList() {
        return MonList;
    }

    public List<Integer> getDayList() {
        return DayList;
    }

    public int getSure() {
        return Sure;
    }

    /**
     * 补齐设备没有给出的列表：每周 7 天、每月 31 天、单次 5 项，缺的按 0
     */
    public void initData() {
        // A missing SupportMode becomes an empty list, so later checks need no null test.
        if (SupportMode == null) {
            SupportMode = new ArrayList<>();
        }
        WeekList = fill(WeekList, 7);
        MonList = fill(MonList, 31);
        DayList = fill(DayList, 5);
    }

    private static List<Integer> fill(List<Integer> list, int size) {
        // Pads a copy, so the list that came from the device is not changed in place. A longer
        // list is kept whole and never cut. Example: WeekList [1,0,1] becomes [1,0,1,0,0,0,0], and
        // null becomes seven zeros.
        List<Integer> result = list == null ? new ArrayList<Integer>() : new ArrayList<>(list);
        while (result.size() < size) {
            result.add(0);
        }
        return result;
    }

    public void setSure() {
        // Only sets the flag to 1. No method in the class sets it back to 0.
        Sure = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AutomaticMaintenanceBean> CREATOR = new Creator<AutomaticMaintenanceBean>() {
        @Override
        public AutomaticMaintenanceBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AutomaticMaintenanceBean.class);
        }

        @Override
        public AutomaticMaintenanceBean[] newArray(int size) {
            return new AutomaticMaintenanceBean[size];
        }
    };
}
