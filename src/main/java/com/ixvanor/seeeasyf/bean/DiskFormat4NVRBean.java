package com.ixvanor.seeeasyf.bean;

public class DiskFormat4NVRBean {
    private int ch;
    private int type;

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
    }

}
