package com.ixvanor.seeeasyf.bean;

public class DeviceStatusBean {
    private String iotId;
    private int status;

    public String getIotId() {
        return iotId;
    }

    public int getStatus() {
        return status;
    }

}
