/*
 * Plain holder for the network type code and SSID, stored as given without checking NetType
 * against the codes 1 to 3.
 */
package com.ml.yunmonitord.model;

/**
 * 设备默认网络配置：NetType 1 有线 2 WIFI 3 4G，WIFI 时 SSID 为所连热点。
 */
public class NetDefaultConfigBean {

    private int NetType;
    private String SSID;

    public int getNetType() {
        return NetType;
    }

    public void setNetType(int netType) {
        NetType = netType;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }
}
