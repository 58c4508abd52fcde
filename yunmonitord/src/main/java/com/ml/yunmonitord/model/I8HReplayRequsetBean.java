/*
 * Carries one request and its answer in the same object. The caller fills the handle, channel,
 * time and context and may attach any object. The typed result is then written back into
 * resultData for the caller to read.
 */
package com.ml.yunmonitord.model;

/**
 * 直连设备回放/查询请求：登录句柄、通道、时间、请求内容 context，
 * requstData 为请求附带的对象（如播放窗口），resultData 为结果。
 */
public class I8HReplayRequsetBean<T> {

    /**
     * Held as long, like the operator login handle in I8HDeviceInfo.
     */
    private long userHandler;
    private int channel;
    private int time;
    private String context;
    /**
     * Untyped, so whoever reads it must cast to the type the caller stored.
     */
    private Object requstData;
    /**
     * Null until set. T fixes its type, so reading needs no cast.
     */
    private T resultData;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Object getRequstData() {
        return requstData;
    }

    public void setRequstData(Object requstData) {
        this.requstData = requstData;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}
