package com.ixvanor.seeeasyf.bean;

public class PushMessageBean {
    private String extData;
    private String gatewayId;
    private String iotId;
    private String isRead;
    private String keyId;
    private String nvrDeviceName;
    private String title;

    public String getExtData() {
        return extData;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getIotId() {
        return iotId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getNvrDeviceName() {
        return nvrDeviceName;
    }

    public void setNvrDeviceName(String nvrDeviceName) {
        this.nvrDeviceName = nvrDeviceName;
    }

    public String getTitle() {
        return title;
    }

    // TODO method nvrDeviceName()
}
