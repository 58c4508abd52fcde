/*
 * Holds one int status and carries it through Parcel: writeToParcel writes that int, and the
 * protected constructor, which CREATOR calls, reads it back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备云存储的开通信息，status 为 1 表示已开通。
 */
public class CloudNewBean implements Parcelable {

    private int status;

    public CloudNewBean() {
    }

    protected CloudNewBean(Parcel in) {
        // The parcel holds only this int, so any new field has to be written and read at the same
        // position in both methods. A bean made with the no-arg constructor and never set sends 0.
        status = in.readInt();
    }

    public static final Creator<CloudNewBean> CREATOR = new Creator<CloudNewBean>() {
        @Override
        public CloudNewBean createFromParcel(Parcel in) {
            return new CloudNewBean(in);
        }

        @Override
        public CloudNewBean[] newArray(int size) {
            return new CloudNewBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
