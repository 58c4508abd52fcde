/*
 * Holds the account and vendor that already own a device and passes them through a Parcel as one
 * Gson JSON string, so the two fields need no hand-kept write and read order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 设备已被别的账号绑定时，服务器返回的绑定账号与厂商。
 */
public class DeviceBindedUserInfoBean implements Parcelable {

    private String account;
    private String vendor;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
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
        // Gson skips null fields by default, so an unset account or vendor is absent from the
        // string and reads back as null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<DeviceBindedUserInfoBean> CREATOR = new Creator<DeviceBindedUserInfoBean>() {
        @Override
        public DeviceBindedUserInfoBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), DeviceBindedUserInfoBean.class);
        }

        @Override
        public DeviceBindedUserInfoBean[] newArray(int size) {
            return new DeviceBindedUserInfoBean[size];
        }
    };
}
