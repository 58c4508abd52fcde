package com.ixvanor.seeeasyf.bean;

public class Card4GFlowInfoBean {
    private String iotId;
    private int packageExpired;
    private String purchaseUrl;
    private String remainingFlow;
    private String remainingTime;
    private String totalFlow;
    private String usedFlow;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getPackageExpired() {
        return packageExpired;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public String getRemainingFlow() {
        return remainingFlow;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getTotalFlow() {
        return totalFlow;
    }

    public String getUsedFlow() {
        return usedFlow;
    }

}
