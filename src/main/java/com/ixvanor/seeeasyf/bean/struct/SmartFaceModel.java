package com.ixvanor.seeeasyf.bean.struct;

public class SmartFaceModel {
    private int dwVersion;
    private int emask;
    private int liveness;
    private String max_temp;
    private String rectParam;
    private String temp;
    private int temp_valid;

    public int getDwVersion() {
        return dwVersion;
    }

    public int getEmask() {
        return emask;
    }

    public void setEmask(int emask) {
        this.emask = emask;
    }

    public int getLiveness() {
        return liveness;
    }

    public String getMax_temp() {
        return max_temp;
    }

    public void setMax_temp(String max_temp) {
        this.max_temp = max_temp;
    }

    public String getRectParam() {
        return rectParam;
    }

    public void setRectParam(String rectParam) {
        this.rectParam = rectParam;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public int getTemp_valid() {
        return temp_valid;
    }

}
