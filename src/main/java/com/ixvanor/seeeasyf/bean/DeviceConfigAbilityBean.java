package com.ixvanor.seeeasyf.bean;

public class DeviceConfigAbilityBean {
    private String configAbility;

    public String getConfigAbility() {
        return configAbility;
    }

}
