package com.ixvanor.seeeasyf.bean;

public class HttpResultShareRuleBean {
    private String iotId;
    private String mainId;
    private String shareId;
    private String shareIdentity;
    private String shareRuleHasPowerBean;

    public String getIotId() {
        return iotId;
    }

    public String getMainId() {
        return mainId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareIdentity() {
        return shareIdentity;
    }

    public String getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }

}
