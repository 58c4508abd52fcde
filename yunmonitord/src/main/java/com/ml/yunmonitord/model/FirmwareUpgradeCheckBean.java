/*
 * Parcels a single int result code by hand: writeToParcel writes it and the protected constructor,
 * reached through CREATOR, reads it back.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 检测升级固件bean
 */

public class FirmwareUpgradeCheckBean implements Parcelable {

    private int ResultCode;

    public FirmwareUpgradeCheckBean() {

    }

    /**
     * Reads the single int that writeToParcel writes. A bean built with the no-arg constructor
     * round-trips as 0.
     */
    protected FirmwareUpgradeCheckBean(Parcel in) {
        ResultCode = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild the bean; createFromParcel just calls
     * the Parcel constructor.
     */
    public static final Creator<FirmwareUpgradeCheckBean> CREATOR = new Creator<FirmwareUpgradeCheckBean>() {
        @Override
        public FirmwareUpgradeCheckBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeCheckBean(in);
        }

        @Override
        public FirmwareUpgradeCheckBean[] newArray(int size) {
            return new FirmwareUpgradeCheckBean[size];
        }
    };

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value in the parcel; adding a field means adding a matching read after
        // ResultCode in the constructor.
        dest.writeInt(ResultCode);
    }
}
