/*
 * Pairs an error code with a message. Both are set only in the constructor. toString renders both
 * for logs, and the message may be null.
 */
package com.aliyun.aiot.lv.netdetect.beans;

/**
 * 错误码和错误信息
 */
public class LvError {
    private int errorCode;
    private String msg;

    public LvError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "LvError{errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
