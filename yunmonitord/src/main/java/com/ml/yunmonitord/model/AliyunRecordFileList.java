/*
 * Holds a list of recorded time spans, each with begin time, end time and type, plus an iotid
 * assigned separately. It crosses a Parcel as one JSON string produced by Gson and is rebuilt by
 * parsing that string, so every field, iotid included, survives the round trip.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 设备录像时间列表（QueryRecordTimeList 的返回），iotid 由请求方填入。
 */
public class AliyunRecordFileList implements Parcelable {

    private String iotid;
    /**
     * Has no setter, so it gets its value from Gson reading the key TimeList.
     */
    private List<TimeListBean> TimeList;

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public List<TimeListBean> getTimeList() {
        return TimeList;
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

    public static final Creator<AliyunRecordFileList> CREATOR = new Creator<AliyunRecordFileList>() {
        @Override
        public AliyunRecordFileList createFromParcel(Parcel in) {
            // Gson rebuilds the whole object from the one string, so there is no field order to
            // mirror here.
            return new Gson().fromJson(in.readString(), AliyunRecordFileList.class);
        }

        @Override
        public AliyunRecordFileList[] newArray(int size) {
            return new AliyunRecordFileList[size];
        }
    };

    public static class TimeListBean {

        private long BeginTime;
        private long EndTime;
        private int Type;

        public long getBeginTime() {
            return BeginTime;
        }

        public long getEndTime() {
            return EndTime;
        }

        public int getType() {
            return Type;
        }
    }
}
