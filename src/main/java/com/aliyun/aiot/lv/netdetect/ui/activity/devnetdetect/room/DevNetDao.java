/*
 * Reads and writes device network detections and their per-item details; the repository treats a
 * null from queryTask as meaning there is no such detection.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import java.util.List;

/**
 * 设备网络检测记录的读写
 */
public interface DevNetDao {
    /**
     * 同一 taskId 再次写入时替换任务行，检测项不变
     */
    void insertTask(DevNetTask task);

    /**
     * 按 (taskId, detectType) 写入或替换
     */
    void upsertTaskDetail(DevNetTaskDetail detail);

    DevNetTask queryTask(String iotId, String taskId);

    List<DevNetTaskDetail> queryTaskDetails(String taskId);

    /**
     * 设备的检测，新的在前
     */
    List<DevNetTask> queryTasks(String iotId);
}
