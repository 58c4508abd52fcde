/*
 * Display entry for the history list, carrying the ids needed to reopen a detection plus a title
 * string.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

/**
 * 历史列表的一项：以检测时间为标题
 */
public class DevNetHistoryItem {
    private String iotId;
    private String taskId;
    /**
     * Filled by the repository with the task's createTime, kept as passed.
     */
    private String title;

    public DevNetHistoryItem(String iotId, String taskId, String title) {
        this.iotId = iotId;
        this.taskId = taskId;
        this.title = title;
    }

    public String getIotId() {
        return iotId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "DevNetHistoryItem{iotId='" + iotId + "', taskId='" + taskId + "', title='" + title + "'}";
    }
}
