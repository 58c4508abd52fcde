/*
 * Records the status of one task: completed and cancelled flags plus a result, which are false,
 * false and null until set. The fields are package-private, so classes in the same package can
 * read and write them directly.
 */
package com.aliyun.aiot.lv.netdetect.beans;

public class TaskStatus {
    boolean completed;
    TaskResultInfo result;
    boolean cancelled;
    public TaskResultInfo getResult() {
        return result;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setResult(TaskResultInfo result) {
        this.result = result;
    }
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
    public boolean isCompleted() {
        return completed;
    }
}
