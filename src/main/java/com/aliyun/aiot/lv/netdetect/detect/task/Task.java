/*
 * A cancellable detection task that can report whether it is still running.
 */
package com.aliyun.aiot.lv.netdetect.detect.task;

/**
 * 一个可取消的检测任务
 */
public interface Task {
    boolean isRunning();

    void cancel();
}
