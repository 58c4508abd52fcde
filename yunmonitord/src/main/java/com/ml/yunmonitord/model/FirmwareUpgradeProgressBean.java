/*
 * Holds three integers reported for a firmware upgrade, namely progress, result code and status,
 * and moves them through Android Parcels as three ints.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 升级固件状态返回数据
 */

public class FirmwareUpgradeProgressBean implements Parcelable {
    //进度
    private int Progress;
    private int ResultCode;
    //状态
    private int Status;

    public FirmwareUpgradeProgressBean() {

    }

    /**
     * The parcel order is ResultCode, Status, Progress, not the order the fields are declared in.
     * writeToParcel uses the same sequence, and the two must be changed together.
     */
    protected FirmwareUpgradeProgressBean(Parcel in) {
        ResultCode = in.readInt();
        Status = in.readInt();
        Progress = in.readInt();
    }

    public static final Creator<FirmwareUpgradeProgressBean> CREATOR = new Creator<FirmwareUpgradeProgressBean>() {
        @Override
        public FirmwareUpgradeProgressBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeProgressBean(in);
        }

        @Override
        public FirmwareUpgradeProgressBean[] newArray(int size) {
            return new FirmwareUpgradeProgressBean[size];
        }
    };

    public int getProgress() {
        return Progress;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
        dest.writeInt(Status);
        dest.writeInt(Progress);
    }
}
