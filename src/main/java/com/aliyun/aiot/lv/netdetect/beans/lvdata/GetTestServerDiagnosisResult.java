/*
 * Carries the task id and request id reported when querying the test server; both are plain
 * strings with no checks.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * 查询测试服务器的上报参数
 */
public class GetTestServerDiagnosisResult {
    private String taskId;
    private String requestId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

}
