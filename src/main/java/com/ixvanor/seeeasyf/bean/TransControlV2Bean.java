package com.ixvanor.seeeasyf.bean;

public class TransControlV2Bean {
    private int opt;
    private String payload;
    private int payloadLen;
    private int payloadType;
    private int transType;
    private String transUrl;

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPayloadLen(int payloadLen) {
        this.payloadLen = payloadLen;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setTransUrl(String transUrl) {
        this.transUrl = transUrl;
    }

}
