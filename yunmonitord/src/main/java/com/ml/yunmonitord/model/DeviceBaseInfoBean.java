/*
 * Moves the base-info reply between Android components as one Gson JSON string: writeToParcel
 * serializes the whole object and CREATOR parses it back, so no field order has to be kept by
 * hand.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 设备基本信息服务（BaseInfo）的返回，整体缓存并交给设置页显示。
 */
public class DeviceBaseInfoBean implements Parcelable {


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

    public static final Creator<DeviceBaseInfoBean> CREATOR = new Creator<DeviceBaseInfoBean>() {
        @Override
        public DeviceBaseInfoBean createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel wrote, so nothing else may be
            // written to the Parcel before it.
            return new Gson().fromJson(in.readString(), DeviceBaseInfoBean.class);
        }

        @Override
        public DeviceBaseInfoBean[] newArray(int size) {
            return new DeviceBaseInfoBean[size];
        }
    };
}
