/*
 * Groups a channel's device iotId and name with its AliyunChannelEncodeBean, all null until set
 * and with no checks.
 */
package com.ml.yunmonitord.model;

/**
 * 一个通道的编码参数：设备 iotId、通道名，以及编码参数本身。
 */
public class ChannelEncodeBean {

    private String iotid;
    private String channelName;
    private AliyunChannelEncodeBean mAliyunChannelEncodeBean;

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public AliyunChannelEncodeBean getAliyunChannelEncodeBean() {
        return mAliyunChannelEncodeBean;
    }

    /**
     * The setter keeps the m prefix while the getter drops it, so the pair does not share one name
     * pattern.
     */
    public void setmAliyunChannelEncodeBean(AliyunChannelEncodeBean mAliyunChannelEncodeBean) {
        this.mAliyunChannelEncodeBean = mAliyunChannelEncodeBean;
    }
}
