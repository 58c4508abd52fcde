/*
 * Carries a one-key drive state as two ints and moves through a Parcel as a single Gson JSON
 * string, so the Parcel layout follows the field names rather than a fixed read and write order.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 一键驱离：是否开启与剩余时间（秒）。
 */
public class OneKeyDriveBean implements Parcelable {

    /**
     * Without annotations, Gson uses the field names Enable and RemainTime as JSON keys, and a
     * missing key leaves 0.
     */
    private int Enable;
    private int RemainTime;

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public int getRemainTime() {
        return RemainTime;
    }

    public void setRemainTime(int RemainTime) {
        this.RemainTime = RemainTime;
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

    public static final Creator<OneKeyDriveBean> CREATOR = new Creator<OneKeyDriveBean>() {
        @Override
        public OneKeyDriveBean createFromParcel(Parcel in) {
            // Any field added later is carried without editing this, because Gson reads every
            // non-transient field.
            return new Gson().fromJson(in.readString(), OneKeyDriveBean.class);
        }

        @Override
        public OneKeyDriveBean[] newArray(int size) {
            return new OneKeyDriveBean[size];
        }
    };
}
