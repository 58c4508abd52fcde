/*
 * Holds three optional Integer values, which Gson SerializedName annotations map to the JSON keys
 * ResultCode, UpgradePercent and UpgradeStatus. The values are carried through a Parcel with a
 * presence byte before each one, so null values survive the round trip.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirmwareChildProgressBean implements Parcelable {

    /**
     * Gson matches these key strings to the lower-camel field names. Renaming a field keeps the
     * JSON mapping, but changing a key string breaks it.
     */
    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("UpgradePercent")
    private Integer upgradePercent;
    @SerializedName("UpgradeStatus")
    private Integer upgradeStatus;

    /**
     * Reads in the order resultCode, upgradeStatus, upgradePercent. This order differs from the
     * field declaration order, because it must match writeToParcel rather than the fields.
     */
    protected FirmwareChildProgressBean(Parcel in) {
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        if (in.readByte() == 0) {
            upgradeStatus = null;
        } else {
            upgradeStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            upgradePercent = null;
        } else {
            upgradePercent = in.readInt();
        }
    }

    public static final Creator<FirmwareChildProgressBean> CREATOR = new Creator<FirmwareChildProgressBean>() {
        @Override
        public FirmwareChildProgressBean createFromParcel(Parcel in) {
            return new FirmwareChildProgressBean(in);
        }

        @Override
        public FirmwareChildProgressBean[] newArray(int size) {
            return new FirmwareChildProgressBean[size];
        }
    };

    public Integer getResultCode() {
        return resultCode;
    }

    public Integer getUpgradePercent() {
        return upgradePercent;
    }

    public Integer getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setUpgradePercent(Integer upgradePercent) {
        this.upgradePercent = upgradePercent;
    }

    public void setUpgradeStatus(Integer upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: resultCode 0, upgradeStatus null and upgradePercent 50 write byte 1 and int 0,
        // then byte 0, then byte 1 and int 50. The constructor reads the same sequence back.
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
        if (upgradeStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(upgradeStatus);
        }
        if (upgradePercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(upgradePercent);
        }
    }
}
