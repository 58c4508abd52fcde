/*
 * Stores two ints, a preset number and a reset time, and copies them through a Parcel in that
 * order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardBean implements Parcelable {

    private int PresetNo;
    private int ResetTime;

    public int getPresetNo() {
        return PresetNo;
    }

    public void setPresetNo(int PresetNo) {
        this.PresetNo = PresetNo;
    }

    public int getResetTime() {
        return ResetTime;
    }

    public void setResetTime(int ResetTime) {
        this.ResetTime = ResetTime;
    }

    /**
     * PresetNo is read before ResetTime, matching writeToParcel; both are plain ints, so values
     * never set round-trip as 0 and null cannot occur.
     */
    protected GuardBean(Parcel in) {
        this.PresetNo = in.readInt();
        this.ResetTime = in.readInt();
    }

    public GuardBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PresetNo);
        dest.writeInt(this.ResetTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild instances and arrays; createFromParcel passes the Parcel to the
     * protected constructor.
     */
    public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
        @Override
        public GuardBean createFromParcel(Parcel in) {
            return new GuardBean(in);
        }

        @Override
        public GuardBean[] newArray(int size) {
            return new GuardBean[size];
        }
    };
}
