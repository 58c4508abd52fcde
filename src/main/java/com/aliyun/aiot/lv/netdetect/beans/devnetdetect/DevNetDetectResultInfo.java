/*
 * Tracks one device network detection run: its task id, the device's iotId, the detect types still
 * requested, and one result object per detect type. Results live in a LinkedHashMap keyed by type,
 * so getAllTasks returns them in creation order. The map methods are synchronized, so one thread
 * can create or replace entries while another counts or lists them.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect;

import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次设备网络检测：任务id、设备和各检测项的结果
 */
public class DevNetDetectResultInfo {
    private String taskId;
    private String iotId;
    private List<Integer> pendingDetectTypes = new ArrayList<>();
    private final Map<Integer, DevNetBaseResult> tasks = new LinkedHashMap<>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public List<Integer> getPendingDetectTypes() {
        return pendingDetectTypes;
    }

    public void setPendingDetectTypes(List<Integer> pendingDetectTypes) {
        // Copies the list so later changes to the caller's list don't show up here; null becomes
        // an empty list.
        this.pendingDetectTypes = pendingDetectTypes == null ? new ArrayList<>() : new ArrayList<>(pendingDetectTypes);
    }

    /**
     * 新建（或替换）一个检测中的检测项
     */
    public synchronized DevNetBaseResult createLoadingStateTask(int detectType) {
        DevNetBaseResult result = DevNetBaseResult.create(detectType);
        result.setState(DevNetTaskState.STATE_RUNNING);
        // A second call for the same type replaces the earlier result object but keeps the
        // original position in the map.
        tasks.put(detectType, result);
        return result;
    }

    public synchronized DevNetBaseResult getTask(int detectType) {
        return tasks.get(detectType);
    }

    public synchronized DevNetBaseResult[] getAllTasks() {
        return tasks.values().toArray(new DevNetBaseResult[0]);
    }

    /**
     * 已结束（成功或失败）的检测项个数
     */
    public synchronized int getDoneCount() {
        int count = 0;
        for (DevNetBaseResult result : tasks.values()) {
            // Anything not running counts as done, so success and both failure ranges all add to
            // the count.
            if (result.getState() != DevNetTaskState.STATE_RUNNING) {
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized String toString() {
        return "DevNetDetectResultInfo{taskId='" + taskId + "', iotId='" + iotId + "', tasks=" + tasks.values() + '}';
    }
}
