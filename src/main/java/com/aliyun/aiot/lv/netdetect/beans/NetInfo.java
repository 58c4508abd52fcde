/*
 * Holds a network's numeric code, type and optional name. The two-argument constructor leaves the
 * name null, and the no-argument constructor leaves code at 0 with both strings null until the
 * setters run.
 */
package com.aliyun.aiot.lv.netdetect.beans;

/**
 * 网络信息实体类
 */
public class NetInfo {

    private String name;
    private int code;
    private String type;

    public NetInfo(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public NetInfo(int code, String type, String name) {
        this.code = code;
        this.type = type;
        this.name = name;
    }
    public NetInfo() {
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
