package com.ixvanor.seeeasyf.bean;

public class TransControlv2ResultBean {
    private String payload;
    private int resultCode;

    public String getPayload() {
        return payload;
    }

    public int getResultCode() {
        return resultCode;
    }

}
