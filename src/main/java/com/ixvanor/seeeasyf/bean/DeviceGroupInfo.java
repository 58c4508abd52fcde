package com.ixvanor.seeeasyf.bean;

public class DeviceGroupInfo {

    public static class BodyBean {
    }

}
