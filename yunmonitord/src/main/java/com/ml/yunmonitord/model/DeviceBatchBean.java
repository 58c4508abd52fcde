/*
 * Holds the serial-number batch table as a string map and passes it through a Parcel as one Gson
 * JSON string, written whole in writeToParcel and parsed back in CREATOR.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 设备序列号批次表：批次前缀 -> 标记。
 */
public class DeviceBatchBean implements Parcelable {

    /**
     * Maps batch prefix to mark and stays null until set; Gson leaves a null field out of the
     * JSON, so a null map also comes back null after unparceling.
     */
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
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

    public static final Creator<DeviceBatchBean> CREATOR = new Creator<DeviceBatchBean>() {
        @Override
        public DeviceBatchBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), DeviceBatchBean.class);
        }

        @Override
        public DeviceBatchBean[] newArray(int size) {
            return new DeviceBatchBean[size];
        }
    };
}
