package com.ixvanor.seeeasyf.bean;

public class AudioCfgLinkConfigPersonBean {

    public static class Audio {
    }

    // TODO method parseArray()
}
