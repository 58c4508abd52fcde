/*
 * Plain mutable holder for one face's display data. Nothing here parses or checks values, so each
 * setter stores whatever it is given.
 */
package com.ml.yunmonitord.model.struct;

/**
 * 一张人脸：框、节点类型与id、版本、活体、温度与最高温（带单位的文字）、温度是否有效、口罩标志。
 */
public class SmartFaceModel {
    private int ivsFrameType;
    /**
     * Null until setRectParam is called. The setter stores the caller's object, so later changes
     * to that object show through getRectParam.
     */
    private RectParam rectParam;
    private int dwId;
    private int dwVersion;
    private int liveness;
    /**
     * Temperatures are kept as strings, so any number formatting happens before setTemp and
     * setMax_temp are called.
     */
    private String temp;
    private String max_temp;
    private int temp_valid;
    /**
     * This is stored as a short, so setEmask needs an explicit cast when the caller holds an int
     * value.
     */
    private short emask;

    public int getIvsFrameType() {
        return ivsFrameType;
    }

    public void setIvsFrameType(int ivsFrameType) {
        this.ivsFrameType = ivsFrameType;
    }

    public RectParam getRectParam() {
        return rectParam;
    }

    public void setRectParam(RectParam rectParam) {
        this.rectParam = rectParam;
    }

    public int getDwId() {
        return dwId;
    }

    public void setDwId(int dwId) {
        this.dwId = dwId;
    }

    public int getDwVersion() {
        return dwVersion;
    }

    public void setDwVersion(int dwVersion) {
        this.dwVersion = dwVersion;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getMax_temp() {
        return max_temp;
    }

    public void setMax_temp(String max_temp) {
        this.max_temp = max_temp;
    }

    public int getTemp_valid() {
        return temp_valid;
    }

    public void setTemp_valid(int temp_valid) {
        this.temp_valid = temp_valid;
    }

    public short getEmask() {
        return emask;
    }

    public void setEmask(short emask) {
        this.emask = emask;
    }
}
