/*
 * Plain holder for one channel's overlay settings: show flags, the channel name, position values
 * and type codes, with no logic or validation. The show flags are Integer, while the positions and
 * types are int, so an unset flag is null but an unset position or type is 0.
 */
package com.ml.yunmonitord.model;

/**
 * 局域网设备一个通道的OSD配置
 */
public class OSDBean {
    /**
     * These must be null-checked before unboxing to int, or a NullPointerException follows.
     */
    private Integer IsShowChanName;
    private Integer IsShowOSD;
    private Integer IsDisplayWeek;
    private String ChanName;
    /**
     * The name position has no X field, unlike the OSD position below; all values are stored as
     * given.
     */
    private int ChanNameTopLeftW;
    private int ChanNameTopLeftH;
    private int OSDTopLeftX;
    private int OSDTopLeftW;
    private int OSDTopLeftH;
    /**
     * OSDType and OSDHourType are codes stored as given; their meaning is not defined in this
     * class.
     */
    private int OSDType;
    private int OSDHourType;

    public Integer getIsShowChanName() {
        return IsShowChanName;
    }

    public void setIsShowChanName(Integer IsShowChanName) {
        this.IsShowChanName = IsShowChanName;
    }

    public Integer getIsShowOSD() {
        return IsShowOSD;
    }

    public void setIsShowOSD(Integer IsShowOSD) {
        this.IsShowOSD = IsShowOSD;
    }

    public Integer getIsDisplayWeek() {
        return IsDisplayWeek;
    }

    public void setIsDisplayWeek(Integer IsDisplayWeek) {
        this.IsDisplayWeek = IsDisplayWeek;
    }

    public String getChanName() {
        return ChanName;
    }

    public void setChanName(String ChanName) {
        this.ChanName = ChanName;
    }

    public int getChanNameTopLeftW() {
        return ChanNameTopLeftW;
    }

    public void setChanNameTopLeftW(int ChanNameTopLeftW) {
        this.ChanNameTopLeftW = ChanNameTopLeftW;
    }

    public int getChanNameTopLeftH() {
        return ChanNameTopLeftH;
    }

    public void setChanNameTopLeftH(int ChanNameTopLeftH) {
        this.ChanNameTopLeftH = ChanNameTopLeftH;
    }

    public int getOSDTopLeftX() {
        return OSDTopLeftX;
    }

    public void setOSDTopLeftX(int OSDTopLeftX) {
        this.OSDTopLeftX = OSDTopLeftX;
    }

    public int getOSDTopLeftW() {
        return OSDTopLeftW;
    }

    public void setOSDTopLeftW(int OSDTopLeftW) {
        this.OSDTopLeftW = OSDTopLeftW;
    }

    public int getOSDTopLeftH() {
        return OSDTopLeftH;
    }

    public void setOSDTopLeftH(int OSDTopLeftH) {
        this.OSDTopLeftH = OSDTopLeftH;
    }

    public int getOSDType() {
        return OSDType;
    }

    public void setOSDType(int OSDType) {
        this.OSDType = OSDType;
    }

    public int getOSDHourType() {
        return OSDHourType;
    }

    public void setOSDHourType(int OSDHourType) {
        this.OSDHourType = OSDHourType;
    }
}
