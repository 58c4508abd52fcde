package com.ixvanor.seeeasyf.bean;

public class DevicePushSetItemBean {
    private String pushItemName;
    private boolean pushItemIsOpen;

    public String getPushItemName() {
        return pushItemName;
    }

    public boolean isPushItemIsOpen() {
        return pushItemIsOpen;
    }

    public void setPushItemIsOpen(boolean pushItemIsOpen) {
        this.pushItemIsOpen = pushItemIsOpen;
    }

}
