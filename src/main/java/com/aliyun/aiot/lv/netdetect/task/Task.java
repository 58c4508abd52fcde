package com.aliyun.aiot.lv.netdetect.task;

/**
 * 以 T 为目标、以 C 回调结果的检测任务
 */
public interface Task<T, C> extends com.aliyun.aiot.lv.netdetect.detect.task.Task {
    void execute(T t, C callback);
}
