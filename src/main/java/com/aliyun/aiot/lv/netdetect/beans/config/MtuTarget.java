/*
 * Names the IP address whose MTU is to be measured.
 */
package com.aliyun.aiot.lv.netdetect.beans.config;

/**
 * MTU 检测目标
 */
public class MtuTarget {
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
