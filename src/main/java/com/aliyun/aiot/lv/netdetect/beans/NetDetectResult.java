/*
 * Carries one network-detection outcome: a task id, task holders, ping records, server info,
 * config details and an optional error. Setters store the lists and objects as given, and the
 * getters return those same references. hasError reports whether setError has been called since
 * the last clearError.
 */
package com.aliyun.aiot.lv.netdetect.beans;

import java.util.List;

import com.aliyun.aiot.lv.netdetect.beans.config.ConfigHolder;
import com.aliyun.aiot.lv.netdetect.beans.record.PingEntry;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TaskHolder;

public class NetDetectResult {
    private LvError error;
    private String taskId;
    private List<TaskHolder> tasks;
    private List<PingEntry> records;

    private ServerInfo serverInfo;

    private ConfigHolder details;

    public void clearError() {
        error = null;
    }

    public LvError getError() {
        return error;
    }

    /**
     * Wraps the code and message in a new LvError, replacing any earlier error.
     */
    public void setError(int code, String message) {
        this.error = new LvError(code, message);
    }

    public void setTasks(List<TaskHolder> tasks) {
        this.tasks = tasks;
    }

    public void setRecords(List<PingEntry> records) {
        this.records = records;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setDetails(ConfigHolder details) {
        this.details = details;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<TaskHolder> getTasks() {
        return tasks;
    }

    /**
     * False on a fresh instance, true after setError, and false again after clearError.
     */
    public boolean hasError() {
        return this.error != null;
    }

    public ConfigHolder getDetails() {
        return details;
    }

    public List<PingEntry> getRecords() {
        return records;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public String getTaskId() {
        return taskId;
    }
}
