package com.ixvanor.seeeasyf.bean;

import java.util.List;

public class ChannelListInfoBean {
    private List<String> channelStatus;

    public List<String> getChannelStatus() {
        return channelStatus;
    }

    public static class ChannelStatusBean {
    }

}
