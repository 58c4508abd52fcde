/*
 * Holds the push setting for one alarm event and copies it across parcels field by field.
 * writeToParcel and the Parcel constructor share one order: eventId, eventName, then noticeEnabled
 * as a byte.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一种报警事件的推送设置：事件id、事件名、是否推送。
 */
public class PushSetBean implements Parcelable {

    private String eventId;
    private String eventName;
    private boolean noticeEnabled;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }

    public PushSetBean() {
    }

    protected PushSetBean(Parcel in) {
        eventId = in.readString();
        eventName = in.readString();
        // Any non-zero byte reads back as enabled.
        noticeEnabled = in.readByte() != 0;
    }

    public static final Creator<PushSetBean> CREATOR = new Creator<PushSetBean>() {
        @Override
        public PushSetBean createFromParcel(Parcel in) {
            return new PushSetBean(in);
        }

        @Override
        public PushSetBean[] newArray(int size) {
            return new PushSetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(eventName);
        // The flag becomes byte 1 or 0, e.g. true writes 1, which the constructor reads back as
        // true; this third slot must stay in step with the read order.
        dest.writeByte((byte) (noticeEnabled ? 1 : 0));
    }
}
