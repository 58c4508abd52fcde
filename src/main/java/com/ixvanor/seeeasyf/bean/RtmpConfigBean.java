package com.ixvanor.seeeasyf.bean;

public class RtmpConfigBean {
    private int isSupport;
    private int resultCode;

    public int getIsSupport() {
        return isSupport;
    }

    public int getResultCode() {
        return resultCode;
    }

    public static class PushCfgDTO {
    }

}
