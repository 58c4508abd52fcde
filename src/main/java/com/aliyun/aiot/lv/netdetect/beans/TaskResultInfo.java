/*
 * Pairs a diagnosis task id with its TaskResult in an immutable holder; both fields are set once
 * by the constructor and only read afterward, and toString prints both for logging.
 */
package com.aliyun.aiot.lv.netdetect.beans;

/**
 * 一次诊断的任务id和它的结果
 */
public class TaskResultInfo {
    private String taskId;
    private TaskResult taskResult;

    public TaskResultInfo(String taskId, TaskResult taskResult) {
        this.taskId = taskId;
        this.taskResult = taskResult;
    }

    public String getTaskId() {
        return taskId;
    }

    public TaskResult getTaskResult() {
        return taskResult;
    }

    @Override
    public String toString() {
        return "TaskResultInfo{taskId='" + taskId + "', taskResult=" + taskResult + '}';
    }
}
