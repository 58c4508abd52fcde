/*
 * Plain holder pairing an int code with its display text. Both are set in the constructor and can
 * be changed later.
 */
package com.ixvanor.seeeasyf.bean;

/**
 * 选择列表的一项：编号与显示文字。
 */
public class TypeSelectBean {

    private int code;
    private String value;

    public TypeSelectBean(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
