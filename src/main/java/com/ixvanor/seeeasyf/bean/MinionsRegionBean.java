package com.ixvanor.seeeasyf.bean;

public class MinionsRegionBean {
    private String h;
    private String viewH;
    private String viewW;
    private String w;
    private String x;
    private String y;

    public String getH() {
        return h;
    }

    public String getViewH() {
        return viewH;
    }

    public String getViewW() {
        return viewW;
    }

    public String getW() {
        return w;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

}
