/*
 * Holds the parameters of one pass-through command as plain fields with getters and setters. No
 * field is derived from another, so each one has to be set by the caller.
 */
package com.ml.yunmonitord.model;

/**
 * 透传命令（TransControlv2 服务的参数）：透传类型、操作、负载类型与长度、负载（JSON文本）、设备接口。
 */
public class TransControlV2Bean {

    private int TransType;
    private int Opt;
    private int PayloadType;
    /**
     * Stored apart from Payload and never recomputed. Setting Payload to "{}" leaves PayloadLen at
     * whatever value it held before, so set both together.
     */
    private int PayloadLen;
    private String Payload;
    private String TransUrl;

    public int getTransType() {
        return TransType;
    }

    public void setTransType(int TransType) {
        this.TransType = TransType;
    }

    public int getOpt() {
        return Opt;
    }

    public void setOpt(int Opt) {
        this.Opt = Opt;
    }

    public int getPayloadType() {
        return PayloadType;
    }

    public void setPayloadType(int PayloadType) {
        this.PayloadType = PayloadType;
    }

    public int getPayloadLen() {
        return PayloadLen;
    }

    public void setPayloadLen(int PayloadLen) {
        this.PayloadLen = PayloadLen;
    }

    public String getPayload() {
        return Payload;
    }

    public void setPayload(String Payload) {
        this.Payload = Payload;
    }

    public String getTransUrl() {
        return TransUrl;
    }

    public void setTransUrl(String TransUrl) {
        this.TransUrl = TransUrl;
    }
}
