/*
 * Holds a device ID with two independent boolean switches, rule and result. Both are false until
 * set, and the setters do no checks.
 */
package com.ml.yunmonitord.model;

/**
 * 一台设备的智能画框开关：规则框、结果框
 */
public class SmartBean {
    private String deviceID;
    private boolean rule;
    private boolean result;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public boolean isRule() {
        return rule;
    }

    public void setRule(boolean rule) {
        this.rule = rule;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
