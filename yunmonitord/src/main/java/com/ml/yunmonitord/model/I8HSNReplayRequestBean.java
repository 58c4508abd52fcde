/*
 * Carries one request keyed by serial number rather than channel, with no time field. The answer
 * goes back into the same object.
 */
package com.ml.yunmonitord.model;

/**
 * 按序列号区分设备的请求：登录句柄、序列号、请求内容，resultData 为结果。
 */
public class I8HSNReplayRequestBean {

    private long userHandler;
    private String serialNo;
    private String context;
    /**
     * A plain Object, unlike the generic request beans, so reading it needs a cast to whatever
     * type the filler stored.
     */
    private Object resultData;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }
}
