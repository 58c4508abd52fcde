/*
 * Plain pair of two strings, dn and msg, with getters and setters and no logic.
 */
package com.ml.yunmonitord.model;

/**
 * 按设备名查询的结果：设备名与提示
 */
public class SearchDnBean {
    private String dn;
    private String msg;

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
