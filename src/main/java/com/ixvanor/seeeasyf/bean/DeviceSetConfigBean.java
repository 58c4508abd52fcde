/*
 * Holds the list of ability names for the settings page and passes it through a Parcel as one JSON
 * string, not field by field.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 设备设置页可显示的配置项（能力名）。
 */
public class DeviceSetConfigBean implements Parcelable {

    private String[] ConfigAbility;

    public String[] getConfigAbility() {
        return ConfigAbility;
    }

    public void setConfigAbility(String[] ConfigAbility) {
        this.ConfigAbility = ConfigAbility;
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
        // Gson uses the field names as keys, so the JSON key here is ConfigAbility. Renaming the
        // field changes the key that createFromParcel expects.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<DeviceSetConfigBean> CREATOR = new Creator<DeviceSetConfigBean>() {
        @Override
        public DeviceSetConfigBean createFromParcel(Parcel in) {
            // No Parcel constructor exists. Gson builds the instance from the string, and an array
            // that was null stays null.
            return new Gson().fromJson(in.readString(), DeviceSetConfigBean.class);
        }

        @Override
        public DeviceSetConfigBean[] newArray(int size) {
            return new DeviceSetConfigBean[size];
        }
    };
}
