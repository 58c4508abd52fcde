/*
 * Plain pair of strings linking an alarm event id to a picture address; neither value is checked,
 * and either may be null.
 */
package com.ml.yunmonitord.model;

/**
 * 报警事件的抓图：事件 eventId 与图片地址 picUrl。
 */
public class AlarmEventIdPicBean {

    private String eventId;
    private String picUrl;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
