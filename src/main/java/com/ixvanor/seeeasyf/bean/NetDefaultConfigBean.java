package com.ixvanor.seeeasyf.bean;

public class NetDefaultConfigBean {
    private int netType;

    public int getNetType() {
        return netType;
    }

}
