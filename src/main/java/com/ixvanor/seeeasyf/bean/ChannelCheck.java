package com.ixvanor.seeeasyf.bean;

public class ChannelCheck {
    private String channel;
    private boolean flag;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
