/*
 * Carries the device id for one detection request; it is fixed at construction.
 */
package com.aliyun.aiot.lv.netdetect.beans.detect;

/**
 * 针对一台设备的检测请求
 */
public class DetectRequest {
    private String deviceId;

    public DetectRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
