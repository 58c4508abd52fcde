package com.ixvanor.seeeasyf.bean;

public class DeviceSetConfigBean {
    private String configAbility;

    public String getConfigAbility() {
        return configAbility;
    }

}
