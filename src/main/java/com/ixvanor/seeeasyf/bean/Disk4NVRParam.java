package com.ixvanor.seeeasyf.bean;

public class Disk4NVRParam {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {
    }

}
