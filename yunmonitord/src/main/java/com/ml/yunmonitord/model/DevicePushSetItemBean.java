/*
 * Plain mutable holder pairing a name string with an on/off flag; the no-argument constructor
 * leaves the name null and the flag false until the setters are called.
 */
package com.ml.yunmonitord.model;

/**
 * 推送设置列表的一项：名称与开关。
 */
public class DevicePushSetItemBean {

    private String pushItemName;
    private boolean pushItemIsOpen;

    public DevicePushSetItemBean() {
    }

    public String getPushItemName() {
        return pushItemName;
    }

    public void setPushItemName(String pushItemName) {
        this.pushItemName = pushItemName;
    }

    public boolean isPushItemIsOpen() {
        return pushItemIsOpen;
    }

    public void setPushItemIsOpen(boolean pushItemIsOpen) {
        this.pushItemIsOpen = pushItemIsOpen;
    }
}
