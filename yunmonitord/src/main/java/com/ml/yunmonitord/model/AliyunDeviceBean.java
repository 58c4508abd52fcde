package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable holder of six public strings (sn is the device serial number). Any of them may be null, since Parcel's string read
 * and write pass null through.
 */
public class AliyunDeviceBean implements Parcelable {

    public String pk;
    public String dn;
    public String token;
    public String iotId;
    public String netType;
    public String sn;

    public AliyunDeviceBean() {
    }

    /**
     * Reads must follow writeToParcel's order, pk, dn, token, iotId, netType, sn. Otherwise values
     * land in the wrong fields without any error.
     */
    protected AliyunDeviceBean(Parcel in) {
        pk = in.readString();
        dn = in.readString();
        token = in.readString();
        iotId = in.readString();
        netType = in.readString();
        sn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(dn);
        dest.writeString(token);
        dest.writeString(iotId);
        dest.writeString(netType);
        dest.writeString(sn);
    }

    public static final Creator<AliyunDeviceBean> CREATOR = new Creator<AliyunDeviceBean>() {
        @Override
        public AliyunDeviceBean createFromParcel(Parcel in) {
            return new AliyunDeviceBean(in);
        }

        @Override
        public AliyunDeviceBean[] newArray(int size) {
            return new AliyunDeviceBean[size];
        }
    };
}
