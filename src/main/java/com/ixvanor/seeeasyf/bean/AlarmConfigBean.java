package com.ixvanor.seeeasyf.bean;

public class AlarmConfigBean {
    private String data;

    public String getData() {
        return data;
    }

}
