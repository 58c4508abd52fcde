/*
 * Holds one pass-through request and its reply. The result and resultSize arrays are created with
 * the object for a filler to write into. The outcome then goes into either resultData or errorMsg.
 */
package com.ml.yunmonitord.model;

/**
 * 透传请求：登录句柄、接口 url、请求内容 context；result 为接收缓冲，resultSize[0] 为收到的长度。
 * 成功时 resultData 为解析结果，失败时 errorMsg 为提示。
 */
public class I8HTransRequestBean {

    private long userHandler;
    private String url;
    private String context;
    /**
     * A fixed buffer of 10 * 1024 = 10240 bytes, allocated per instance. With no setter, a reply
     * longer than that has no room here.
     */
    private byte[] result = new byte[10 * 1024];
    /**
     * An array so that a filler given the reference can write the length back. The getter returns
     * this same array, not a copy.
     */
    private int[] resultSize = new int[2];
    private Object resultData;
    private String errorMsg;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public byte[] getResult() {
        return result;
    }

    public int[] getResultSize() {
        return resultSize;
    }

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
