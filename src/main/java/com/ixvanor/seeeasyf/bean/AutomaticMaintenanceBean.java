package com.ixvanor.seeeasyf.bean;

import java.util.List;

public class AutomaticMaintenanceBean {
    private int autoRebootMode;
    private List<String> dayList;
    private List<String> monList;
    private int supportMode;
    private List<String> weekList;
    private int dayTime;
    private int monTime;
    private int weekTime;

    public int getAutoRebootMode() {
        return autoRebootMode;
    }

    public void setAutoRebootMode(int autoRebootMode) {
        this.autoRebootMode = autoRebootMode;
    }

    public List<String> getDayList() {
        return dayList;
    }

    public List<String> getMonList() {
        return monList;
    }

    public int getSupportMode() {
        return supportMode;
    }

    public List<String> getWeekList() {
        return weekList;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public void setMonTime(int monTime) {
        this.monTime = monTime;
    }

    public void setWeekTime(int weekTime) {
        this.weekTime = weekTime;
    }

    // TODO method initData()
    // TODO method setSure()
}
