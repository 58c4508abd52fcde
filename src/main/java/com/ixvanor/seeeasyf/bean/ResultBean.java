package com.ixvanor.seeeasyf.bean;

public class ResultBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
