/*
 * Holds two int values, a preset number and a reset time, and moves them through a Parcel so they
 * can pass between Android components.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardBean implements Parcelable {
    /**
     * PresetNo : 0
     * ResetTime : 0
     */

    private int PresetNo;
    private int ResetTime;

    /**
     * Reads PresetNo and then ResetTime, matching writeToParcel. Both are primitives, so no null
     * flags are involved, and a bean made with the no-argument constructor starts with both at 0.
     */
    protected GuardBean(Parcel in) {
        PresetNo = in.readInt();
        ResetTime = in.readInt();
    }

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

    public GuardBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PresetNo);
        dest.writeInt(ResetTime);
    }
    public int getPresetNo() {
        return PresetNo;
    }

    public int getResetTime() {
        return ResetTime;
    }

    /**
     * The setter parameters are lower-case while the fields start with a capital letter, so the
     * assignments need no this qualifier.
     */
    public void setPresetNo(int presetNo) {
        PresetNo = presetNo;
    }

    public void setResetTime(int resetTime) {
        ResetTime = resetTime;
    }
}
