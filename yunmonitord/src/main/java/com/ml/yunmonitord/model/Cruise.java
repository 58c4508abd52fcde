/*
 * Holds the Result code of a cruise command reply, and parcels it as one Gson JSON string.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 巡航增删/启停的返回。
 */
public class Cruise implements Parcelable {

    /**
     * There is no setter, so only Gson reflection fills Result, and it stays 0 on a new instance.
     */
    private int Result;

    public int getResult() {
        return Result;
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

    public static final Creator<Cruise> CREATOR = new Creator<Cruise>() {
        @Override
        public Cruise createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Cruise.class);
        }

        @Override
        public Cruise[] newArray(int size) {
            return new Cruise[size];
        }
    };
}
