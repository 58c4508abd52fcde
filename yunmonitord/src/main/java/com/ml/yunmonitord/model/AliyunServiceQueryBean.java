/*
 * Pairs a content string with its update time, both kept as strings; the sole constructor takes
 * both values, and setters can replace either later.
 */
package com.ml.yunmonitord.model;

/**
 * 本地缓存的一条设备服务数据：内容 content 与更新时间 time（毫秒字符串）。
 */
public class AliyunServiceQueryBean {

    private String time;
    private String content;

    public AliyunServiceQueryBean(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
