/*
 * Carries one ping diagnosis report for a task: the target ip, a type string, the round-trip
 * figures in an RTT object, the loss value and the raw command output.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * ping 诊断上报参数
 */
public class PingDiagnosisResult {
    private String taskId;
    private String ip;
    private String type;
    private RTT rtt;
    /**
     * A primitive, so an unset loss reports as 0.0 rather than missing.
     */
    private double loss;
    /**
     * Keeps the unparsed ping text alongside the parsed numbers.
     */
    private String originalResult;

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

    public RTT getRtt() {
        return rtt;
    }

    public void setRtt(RTT rtt) {
        this.rtt = rtt;
    }

    public double getLoss() {
        return loss;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public String getOriginalResult() {
        return originalResult;
    }

    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

}
