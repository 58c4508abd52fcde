/*
 * Holds a gun-ball device's base configuration reply and crosses Parcel boundaries as one JSON
 * string: writeToParcel serializes the object with Gson, and CREATOR parses that string back into
 * a new instance.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 枪球设备基本配置服务的返回。
 */
public class BaseConfigBean implements Parcelable {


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

    public static final Creator<BaseConfigBean> CREATOR = new Creator<BaseConfigBean>() {
        @Override
        public BaseConfigBean createFromParcel(Parcel in) {
            // Gson fills the fields by reflection, so no field is read from the Parcel one by one.
            return new Gson().fromJson(in.readString(), BaseConfigBean.class);
        }

        @Override
        public BaseConfigBean[] newArray(int size) {
            return new BaseConfigBean[size];
        }
    };
}
