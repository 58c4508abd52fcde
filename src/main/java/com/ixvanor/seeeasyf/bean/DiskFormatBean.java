package com.ixvanor.seeeasyf.bean;

public class DiskFormatBean {
    private int ch;
    private int dev;
    private int type;

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
    }

}
