/*
 * Holds a status code and a Long time that stays null when unset, so check it before unboxing.
 */
package com.ml.yunmonitord.model;

/**
 * 设备最近一次上下线：status（1 在线）与时间（毫秒）。
 */
public class OfflineTimeBean {

    private int status;
    private Long time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
