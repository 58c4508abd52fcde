/*
 * Plain holder for one integer result code, with a getter and setter.
 */
package com.i8h.ipconnection.bean;

/**
 * 只带一个结果码的返回。
 */
public class ResultBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
