/*
 * A mutable row for the push settings list. The constructor sets both values, and a row can later
 * be renamed or switched in place.
 */
package com.ixvanor.seeeasyf.bean;

/**
 * 推送设置列表的一项：名称与开关。
 */
public class DevicePushSetItemBean {

    private String pushItemName;
    private boolean pushItemIsOpen;

    public DevicePushSetItemBean(String pushItemName, boolean pushItemIsOpen) {
        this.pushItemName = pushItemName;
        this.pushItemIsOpen = pushItemIsOpen;
    }

    public String getPushItemName() {
        return pushItemName;
    }

    public void setPushItemName(String pushItemName) {
        this.pushItemName = pushItemName;
    }

    public boolean isPushItemIsOpen() {
        return pushItemIsOpen;
    }

    public void setPushItemIsOpen(boolean pushItemIsOpen) {
        this.pushItemIsOpen = pushItemIsOpen;
    }
}
