/*
 * Holds a device's charge state as a single int, filled by Gson from the ChargeState key and
 * passed through a Parcel as one JSON string that CREATOR parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 设备充电状态。
 */
public class ChargeStateBean implements Parcelable {

    /**
     * Stays 0 when the key is missing from the reply, because Gson leaves an absent primitive
     * field at its default.
     */
    private int ChargeState;

    public int getChargeState() {
        return ChargeState;
    }

    public void setChargeState(int ChargeState) {
        this.ChargeState = ChargeState;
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

    public static final Creator<ChargeStateBean> CREATOR = new Creator<ChargeStateBean>() {
        @Override
        public ChargeStateBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ChargeStateBean.class);
        }

        @Override
        public ChargeStateBean[] newArray(int size) {
            return new ChargeStateBean[size];
        }
    };
}
