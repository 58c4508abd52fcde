/*
 * Describes one channel of a LAN device by serial number and channel number, with a mutable
 * selection flag.
 */
package com.ml.yunmonitord.model;

/**
 * 局域网设备的一个通道（序列号、通道号、是否选中）
 */
public class I8HChannelInfoBean {
    private String serialNo;
    private int channelNo;
    /**
     * Defaults to false, so a newly created channel starts unselected.
     */
    private boolean channelSelect;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public boolean isChannelSelect() {
        return channelSelect;
    }

    public void setChannelSelect(boolean channelSelect) {
        this.channelSelect = channelSelect;
    }
}
