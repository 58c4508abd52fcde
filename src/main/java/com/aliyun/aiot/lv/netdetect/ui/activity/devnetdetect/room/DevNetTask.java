/*
 * In-memory form of one detection row, built by the DAO's readTask and by the repository before an
 * insert; it does not hold the create_millis sort column.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import java.util.List;

/**
 * 一次设备网络检测（dev_net_task 表的一行）
 */
public class DevNetTask {
    private String taskId;
    private String iotId;
    /**
     * Persisted as comma-joined text; after a read it is never null, though it may be empty.
     */
    private List<Integer> detectTypes;
    /**
     * Null when no error code was recorded.
     */
    private Integer errorCode;
    /**
     * Caller-supplied text stored as is; history ordering uses create_millis, not this.
     */
    private String createTime;

    public DevNetTask(String taskId, String iotId, List<Integer> detectTypes, Integer errorCode, String createTime) {
        this.taskId = taskId;
        this.iotId = iotId;
        this.detectTypes = detectTypes;
        this.errorCode = errorCode;
        this.createTime = createTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getIotId() {
        return iotId;
    }

    public List<Integer> getDetectTypes() {
        return detectTypes;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "DevNetTask{taskId='" + taskId + "', iotId='" + iotId + "', detectTypes=" + detectTypes
                + ", errorCode=" + errorCode + ", createTime='" + createTime + "'}";
    }
}
