/*
 * Adds optional time and channel-name positions to NvrOSDBean. When the device left a position
 * out, the getter falls back to a value the parent computes.
 */
package com.ml.yunmonitord.model;

import com.google.gson.annotations.SerializedName;

/**
 * 直连NVR的OSD配置，在 NvrOSDBean 之外多了时间与通道名的位置。
 * 设备没给位置时，按坐标换算。
 */
public class I8HNvrOSDBean extends NvrOSDBean {

    /**
     * Integer rather than int, so a missing key stays null and triggers the fallback instead of
     * reading as 0.
     */
    @SerializedName("TimeLocation")
    private Integer timeLocation;
    @SerializedName("ChanNameLocation")
    private Integer chanNameLocation;

    public Integer getTimeLocation() {
        return timeLocation != null ? timeLocation : osdTimeLoction();
    }

    public void setTimeLocation(Integer timeLocation) {
        this.timeLocation = timeLocation;
    }

    public Integer getChanNameLocation() {
        return chanNameLocation != null ? chanNameLocation : osdContextLoction();
    }

    public void setChanNameLocation(Integer chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }
}
