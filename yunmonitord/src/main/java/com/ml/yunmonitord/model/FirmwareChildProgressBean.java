/*
 * Carries three optional integer results of a firmware upgrade progress report, which Gson maps
 * from the JSON keys ResultCode, UpgradeStatus and UpgradePercent, and passes them through a
 * Parcel with a presence byte per field. The only constructor takes a Parcel and is protected, so
 * CREATOR is the public way to build one from parcel data.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirmwareChildProgressBean implements Parcelable {

    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("UpgradeStatus")
    private Integer upgradeStatus;
    @SerializedName("UpgradePercent")
    private Integer upgradePercent;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public Integer getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(Integer upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public Integer getUpgradePercent() {
        return upgradePercent;
    }

    public void setUpgradePercent(Integer upgradePercent) {
        this.upgradePercent = upgradePercent;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each of the three fields is written as byte 0 alone when null, or byte 1 plus its int;
        // for example resultCode 0, upgradeStatus null and upgradePercent 45 give 1,0 then 0 then
        // 1,45.
        if (this.resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resultCode);
        }
        if (this.upgradeStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.upgradeStatus);
        }
        if (this.upgradePercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.upgradePercent);
        }
    }

    protected FirmwareChildProgressBean(Parcel in) {
        // Flags and ints are read in exactly the order they were written; reading them out of
        // order would treat an int as a flag and misalign everything after it.
        if (in.readByte() == 0) {
            this.resultCode = null;
        } else {
            this.resultCode = in.readInt();
        }
        if (in.readByte() == 0) {
            this.upgradeStatus = null;
        } else {
            this.upgradeStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.upgradePercent = null;
        } else {
            this.upgradePercent = in.readInt();
        }
    }

    public static final Parcelable.Creator<FirmwareChildProgressBean> CREATOR = new Parcelable.Creator<FirmwareChildProgressBean>() {
        @Override
        public FirmwareChildProgressBean createFromParcel(Parcel source) {
            return new FirmwareChildProgressBean(source);
        }

        @Override
        public FirmwareChildProgressBean[] newArray(int size) {
            return new FirmwareChildProgressBean[size];
        }
    };
}
