package com.ixvanor.seeeasyf.bean;

public class PushSetBean {
    private String eventId;
    private String eventName;
    private boolean noticeEnabled;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

}
