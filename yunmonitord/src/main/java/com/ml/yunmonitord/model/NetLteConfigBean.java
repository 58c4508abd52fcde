/*
 * Read-only holder for 4G status with getters but no setters, so its fields can only be filled by
 * reflection, such as a JSON parser; SignalStrength stays 0 when absent.
 */
package com.ml.yunmonitord.model;

/**
 * 设备4G配置：运营商网络（如 "CHN-CT"）、运营商名称、信号强度(0~100)、卡号 CCID、IMEI、客户标识。
 */
public class NetLteConfigBean {

    private String NetInfo;
    private String ServiceInfo;
    private int SignalStrength;
    private String CCID;
    private String IMEI;
    private String CustomerID;

    public String getNetInfo() {
        return NetInfo;
    }

    public String getServiceInfo() {
        return ServiceInfo;
    }

    public int getSignalStrength() {
        return SignalStrength;
    }

    public String getCCID() {
        return CCID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getCustomerID() {
        return CustomerID;
    }
}
