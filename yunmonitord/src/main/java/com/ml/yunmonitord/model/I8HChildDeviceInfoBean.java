/*
 * Wraps a single device type string. The field keeps its capitalised name exactly as the key named
 * above.
 */
package com.ml.yunmonitord.model;

/**
 * 直连设备类型信息（Data 部分），DeviceTypeString 如 "ipc_guard_wifi"。
 */
public class I8HChildDeviceInfoBean {

    private String DeviceTypeString;

    public String getDeviceTypeString() {
        return DeviceTypeString;
    }

    public void setDeviceTypeString(String deviceTypeString) {
        DeviceTypeString = deviceTypeString;
    }
}
