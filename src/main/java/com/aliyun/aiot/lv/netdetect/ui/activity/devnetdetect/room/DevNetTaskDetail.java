/*
 * Value object for one detection item's progress, written through upsertTaskDetail and read by
 * queryTaskDetails; taskId plus detectType identify the row.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

/**
 * 一次检测中一个检测项的状态（dev_net_task_detail 表的一行）
 */
public class DevNetTaskDetail {
    private String taskId;
    private int detectType;
    /**
     * Id of the network detection run for this item, stored as given and possibly null.
     */
    private String networkDetectTaskId;
    /**
     * Boxed because rows read back with a NULL state yield null, even though the repository always
     * writes an int.
     */
    private Integer state;
    private String errorMsg;
    private String updateTime;

    public DevNetTaskDetail(String taskId, int detectType, String networkDetectTaskId, Integer state, String errorMsg, String updateTime) {
        this.taskId = taskId;
        this.detectType = detectType;
        this.networkDetectTaskId = networkDetectTaskId;
        this.state = state;
        this.errorMsg = errorMsg;
        this.updateTime = updateTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getDetectType() {
        return detectType;
    }

    public String getNetworkDetectTaskId() {
        return networkDetectTaskId;
    }

    public Integer getState() {
        return state;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public String toString() {
        // Leaves out taskId and updateTime, so a log line alone does not show which detection a
        // detail belongs to.
        return "DevNetTaskDetail{detectType=" + detectType + ", networkDetectTaskId='" + networkDetectTaskId
                + "', state=" + state + ", errorMsg='" + errorMsg + "'}";
    }
}
