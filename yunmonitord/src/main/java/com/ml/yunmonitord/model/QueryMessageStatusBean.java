/*
 * Holds one int status and moves it across parcels as a Gson JSON string that CREATOR parses back;
 * when nothing was set, status is 0.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 消息状态查询的返回。
 */
public class QueryMessageStatusBean implements Parcelable {

    /**
     * Gson uses the field name as the JSON key, so renaming this field changes the JSON written to
     * the parcel.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public static final Creator<QueryMessageStatusBean> CREATOR = new Creator<QueryMessageStatusBean>() {
        @Override
        public QueryMessageStatusBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), QueryMessageStatusBean.class);
        }

        @Override
        public QueryMessageStatusBean[] newArray(int size) {
            return new QueryMessageStatusBean[size];
        }
    };
}
