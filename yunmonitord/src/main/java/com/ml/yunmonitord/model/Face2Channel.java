/*
 * Mutable holder pairing one channel string with a similarity string and a check flag; nothing
 * here parses, validates or converts the values, and unset fields stay null or false.
 */
package com.ml.yunmonitord.model;

/**
 * 人脸库关联的一个通道及相似度
 */
public class Face2Channel {
    private String channel;
    private String similar;
    private boolean check;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSimilar() {
        return similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
