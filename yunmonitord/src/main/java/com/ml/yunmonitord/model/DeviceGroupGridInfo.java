/*
 * Plain holder for one view in a group grid: a device id, a channel kept as a string and a
 * selection flag; it is neither Parcelable nor observable, so setCheck refreshes no view by
 * itself.
 */
package com.ml.yunmonitord.model;

/**
 * 分组宫格里的一路画面：设备id、通道、是否选中
 */
public class DeviceGroupGridInfo {
    private String subId;
    private String deviceChannel;
    /**
     * False until setCheck is called.
     */
    private boolean check;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getDeviceChannel() {
        return deviceChannel;
    }

    public void setDeviceChannel(String deviceChannel) {
        this.deviceChannel = deviceChannel;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
