package com.ixvanor.seeeasyf.bean;

public class HttpResultQueryAccount {
    private String body;

    public String getBody() {
        return body;
    }

}
