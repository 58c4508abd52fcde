package com.ixvanor.seeeasyf.bean;

public class AliyunDevicePropertyBean {
    private String alarmSwitch;

    public String getAlarmSwitch() {
        return alarmSwitch;
    }

    public static class ChannelStatusBean {
    }

}
