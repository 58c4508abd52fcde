package com.ixvanor.seeeasyf.bean;

public class OurDeviceInfoBean {
    private String iotId;
    private int owned;
    private String rule;
    private String shareInfo;
    private String userId;

    public String getIotId() {
        return iotId;
    }

    public int getOwned() {
        return owned;
    }

    public String getRule() {
        return rule;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getUserId() {
        return userId;
    }

    public static class ShareInfoBean {
    }

}
