package com.ixvanor.seeeasyf.bean;

public class ChannelManageBean {
    private String channel;
    private String connState;
    private String description;
    private String gateway;
    private String ip;
    private String mac;
    private String netMask;
    private String port;
    private String protocolType;
    private String userName;
    private boolean added;
    private boolean select;

    public String getChannel() {
        return channel;
    }

    public String getConnState() {
        return connState;
    }

    public String getDescription() {
        return description;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getNetMask() {
        return netMask;
    }

    public String getPort() {
        return port;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
