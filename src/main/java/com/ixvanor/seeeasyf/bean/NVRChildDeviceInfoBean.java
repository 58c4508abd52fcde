package com.ixvanor.seeeasyf.bean;

public class NVRChildDeviceInfoBean {
    private String alarmInPortNum;
    private String alarmOutPortNum;
    private String hardwareVersion;
    private String serialNumber;
    private String softwareVersion;

    public String getAlarmInPortNum() {
        return alarmInPortNum;
    }

    public String getAlarmOutPortNum() {
        return alarmOutPortNum;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

}
