/*
 * Pairs a ping target with its result; the field named callback holds the PingTarget, and both
 * stay null until their setters run.
 */
package com.aliyun.aiot.lv.netdetect.beans.ping;

/**
 * 一个 ping 目标和它的结果
 */
public class PingEntry {
    private PingTarget callback;
    private PingResult result;

    public PingTarget getCallback() {
        return callback;
    }

    public void setCallback(PingTarget callback) {
        this.callback = callback;
    }

    public PingResult getResult() {
        return result;
    }

    public void setResult(PingResult result) {
        this.result = result;
    }
}
