/*
 * Pairs a detection with its detail rows, as assembled by the repository's queryTask; both fields
 * are public and mutable.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import java.util.List;

/**
 * 一次检测和它的各检测项
 */
public class DevNetTaskRecord {
    public DevNetTask task;
    public List<DevNetTaskDetail> details;

    public DevNetTaskRecord(DevNetTask task, List<DevNetTaskDetail> details) {
        this.task = task;
        this.details = details;
    }

    @Override
    public String toString() {
        return "DevNetTaskRecord{task=" + task + ", details=" + details + '}';
    }
}
