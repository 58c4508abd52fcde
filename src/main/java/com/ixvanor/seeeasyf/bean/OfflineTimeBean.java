package com.ixvanor.seeeasyf.bean;

public class OfflineTimeBean {
    private int status;
    private String time;

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

}
