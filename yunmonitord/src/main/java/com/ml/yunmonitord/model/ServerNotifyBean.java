/*
 * Holds a server notice and moves it across parcels as one Gson JSON string that CREATOR parses
 * back. title, message, beginTime, endTime and model are public fields, with getters only for
 * title and message; advanceNotice is private and reached through its getter and setter.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 服务器维护通知：model 为 1 时是维护通知，advanceNotice 表示提前告知。
 */
public class ServerNotifyBean implements Parcelable {

    public int model;
    /**
     * Although this field is private, Gson still writes and reads it, so it survives the parcel
     * round trip.
     */
    private boolean advanceNotice;
    /**
     * 通知标题、内容；beginTime/endTime 为秒数字符串
     */
    public String title;
    public String message;
    public String beginTime;
    public String endTime;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isAdvanceNotice() {
        return advanceNotice;
    }

    public void setAdvanceNotice(boolean advanceNotice) {
        this.advanceNotice = advanceNotice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ServerNotifyBean> CREATOR = new Creator<ServerNotifyBean>() {
        @Override
        public ServerNotifyBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ServerNotifyBean.class);
        }

        @Override
        public ServerNotifyBean[] newArray(int size) {
            return new ServerNotifyBean[size];
        }
    };
}
