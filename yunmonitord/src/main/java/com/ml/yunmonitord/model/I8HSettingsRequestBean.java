/*
 * Carries one settings request and its parsed answer. The caller sets the handle, channel, url and
 * context and may attach requestData. The result is stored back into resultData on the same
 * object.
 */
package com.ml.yunmonitord.model;

/**
 * 直连设备配置请求：登录句柄、通道、接口 url、请求内容 context，
 * requestData 为请求附带的对象，resultData 为解析后的结果。
 */
public class I8HSettingsRequestBean<T> {

    private long userHandler;
    private int channel;
    private String url;
    private String context;
    /**
     * Untyped, so readers must cast to the type the caller attached.
     */
    private Object requestData;
    /**
     * Null until a result is set. The type parameter T lets the reader get it without a cast.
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

    public Object getRequestData() {
        return requestData;
    }

    public void setRequestData(Object requestData) {
        this.requestData = requestData;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}
