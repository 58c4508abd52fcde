package com.ixvanor.seeeasyf.bean;

public class HttpResultQueryCloud {
    private String body;
    private int resultCode;

    public String getBody() {
        return body;
    }

    public int getResultCode() {
        return resultCode;
    }

}
