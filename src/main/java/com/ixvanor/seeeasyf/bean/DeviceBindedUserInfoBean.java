package com.ixvanor.seeeasyf.bean;

public class DeviceBindedUserInfoBean {
    private String account;
    private String vendor;

    public String getAccount() {
        return account;
    }

    public String getVendor() {
        return vendor;
    }

}
