package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvanor.seeeasyf.bean.NvrOSDBean;

/**
 * 直连NVR的OSD配置，在 NvrOSDBean 之外多了时间/通道名的位置与主、子码流的OSD字号。
 * 设备没给位置时，按坐标换算。
 */
public class I8HNvrOSDBean extends NvrOSDBean {

    @SerializedName("TimeLocation")
    private Integer timeLocation;
    @SerializedName("ChanNameLocation")
    private Integer chanNameLocation;
    @SerializedName("FirstStreamOsdSize")
    private Integer firstStreamOsdSize;
    @SerializedName("SecondStreamOsdSize")
    private Integer secondStreamOsdSize;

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

    public int getFirstStreamOsdSize() {
        return firstStreamOsdSize == null ? 0 : firstStreamOsdSize;
    }

    public void setFirstStreamOsdSize(Integer firstStreamOsdSize) {
        this.firstStreamOsdSize = firstStreamOsdSize;
    }

    public int getSecondStreamOsdSize() {
        return secondStreamOsdSize == null ? 0 : secondStreamOsdSize;
    }

    public void setSecondStreamOsdSize(Integer secondStreamOsdSize) {
        this.secondStreamOsdSize = secondStreamOsdSize;
    }
}
