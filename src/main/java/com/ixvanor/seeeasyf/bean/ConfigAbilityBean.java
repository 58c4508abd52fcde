/*
 * Carries a list of strings across Parcel by turning the whole bean into one Gson JSON string and
 * parsing it back in CREATOR, so the JSON key "List" governs both directions.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备支持的配置项列表（能力名）。
 */
public class ConfigAbilityBean implements Parcelable {

    /**
     * Without this annotation Gson would match the lowercase field name, and JSON with the key
     * "List" would leave the field null.
     */
    @SerializedName("List")
    private List<String> list;

    public List<String> getList() {
        return list;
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

    public static final Creator<ConfigAbilityBean> CREATOR = new Creator<ConfigAbilityBean>() {
        @Override
        public ConfigAbilityBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ConfigAbilityBean.class);
        }

        @Override
        public ConfigAbilityBean[] newArray(int size) {
            return new ConfigAbilityBean[size];
        }
    };
}
