/*
 * A mutable pair of a channel number and a boolean flag, defaulting to 0 and false, with only
 * getters and setters.
 */
package com.ml.yunmonitord.model;

/**
 * AI配置里可勾选的通道。
 */
public class ChannelCheck {

    private int channel;
    private boolean flag;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
