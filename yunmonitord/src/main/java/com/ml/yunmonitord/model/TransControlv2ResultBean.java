/*
 * Carries a pass-through command result as ResultCode, Payload and OperateStatus; OperateStatus
 * has no setter, so code here only reads it and a bean from the no-arg constructor reports 0.
 */
package com.ml.yunmonitord.model;

/**
 * 透传命令的返回：ResultCode 为 0 时 Payload 为设备返回的JSON文本。
 */
public class TransControlv2ResultBean {

    private int ResultCode;
    private String Payload;
    private int OperateStatus;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public int getOperateStatus() {
        return OperateStatus;
    }

    public String getPayload() {
        return Payload;
    }

    public void setPayload(String Payload) {
        this.Payload = Payload;
    }
}
