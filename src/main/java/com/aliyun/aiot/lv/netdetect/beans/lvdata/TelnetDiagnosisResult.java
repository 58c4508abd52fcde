/*
 * Carries one port diagnosis report: the task id, the target ip and port, and a type string, all
 * settable and unchecked.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * 端口诊断上报参数
 */
public class TelnetDiagnosisResult {
    private String taskId;
    private String ip;
    private String type;
    /**
     * Is 0 when never set; no range check is applied here.
     */
    private int port;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

}
