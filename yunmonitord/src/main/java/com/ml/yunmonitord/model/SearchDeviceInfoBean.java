/*
 * Plain holder for one device found by a local network search, with four strings and an int and no
 * logic beyond getters and setters. Each field stays null or 0 until it is set.
 */
package com.ml.yunmonitord.model;

/**
 * 局域网搜索到的设备：序列号、设备名、产品key、IP、业务模式
 */
public class SearchDeviceInfoBean {
    private String serialNo;
    private String deviceName;
    private String productKey;
    private String localIP;
    /**
     * Kept as a raw int; no meaning is attached to its values in this class.
     */
    private int businessModel;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }
}
