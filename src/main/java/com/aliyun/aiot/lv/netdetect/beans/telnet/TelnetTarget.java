/*
 * Names the host and port for one TCP connect check; port is 0 when never set.
 */
package com.aliyun.aiot.lv.netdetect.beans.telnet;

/**
 * 端口检测目标
 */
public class TelnetTarget {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
