/*
 * Holds a list of ability-name strings under the JSON key "ConfigAbility" and carries it through
 * Parcel as one Gson JSON string that CREATOR parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 设备支持的配置项列表（能力名）。
 */
public class DeviceConfigAbilityBean implements Parcelable {

    private List<String> ConfigAbility;

    public List<String> getConfigAbility() {
        return ConfigAbility;
    }

    public void setConfigAbility(List<String> ConfigAbility) {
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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<DeviceConfigAbilityBean> CREATOR = new Creator<DeviceConfigAbilityBean>() {
        @Override
        public DeviceConfigAbilityBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), DeviceConfigAbilityBean.class);
        }

        @Override
        public DeviceConfigAbilityBean[] newArray(int size) {
            return new DeviceConfigAbilityBean[size];
        }
    };
}
