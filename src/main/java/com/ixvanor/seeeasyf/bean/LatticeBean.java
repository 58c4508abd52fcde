package com.ixvanor.seeeasyf.bean;

public class LatticeBean {
    private String b;
    private String bmp;

    public String getB() {
        return b;
    }

    public String getBmp() {
        return bmp;
    }

}
