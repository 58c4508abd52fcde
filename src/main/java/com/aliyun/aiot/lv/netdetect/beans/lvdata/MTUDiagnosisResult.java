/*
 * Carries one MTU diagnosis report: the task id, the target ip and the measured MTU, which is 0
 * when never set.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * MTU 诊断上报参数
 */
public class MTUDiagnosisResult {
    private String taskId;
    private String ip;
    private int mtu;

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

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

}
