package com.ixvanor.seeeasyf.bean;

public class DevicePropertyBean {
    private int armState;
    private String netDefaultConfigBean;

    public int getArmState() {
        return armState;
    }

    public String getNetDefaultConfigBean() {
        return netDefaultConfigBean;
    }

    // TODO method AliyunDevicePropertyBeanToDevicePropertyBean(AliyunDevicePropertyBean)
}
