package com.ixvanor.seeeasyf.bean;

public class TransControlV2DataBean {
    private int ch;
    private JsonObject data;
    private int dev;
    private int type;

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public void setType(int type) {
        this.type = type;
    }

}
