/*
 * Holds one TCP connect check: whether it connected and how many milliseconds the attempt took; a
 * success that was never set reads as false through isSuccess.
 */
package com.aliyun.aiot.lv.netdetect.beans.telnet;

/**
 * 端口检测结果
 */
public class TelnetResult {
    private Boolean success;
    private long costTime;

    public boolean isSuccess() {
        return success != null && success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    @Override
    public String toString() {
        return "TelnetResult{success=" + success + ", costTime=" + costTime + '}';
    }
}
