package com.ixvanor.seeeasyf.bean;

public class NetLteConfigBean {
    private String cCID;
    private String customerID;
    private String netInfo;
    private String signalStrength;

    public String getCCID() {
        return cCID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getNetInfo() {
        return netInfo;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

}
