/*
 * Names an address to ping; the probe count stays at 4 because there is no setter.
 */
package com.aliyun.aiot.lv.netdetect.beans.ping;

/**
 * ping 目标
 */
public class PingTarget {
    private String ip;
    /**
     * 发送次数
     */
    private int count = 4;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getCount() {
        return count;
    }
}
