/*
 * Holds the alarm configuration as a raw Gson JsonObject, and crosses a Parcel by turning the
 * whole bean into one JSON string with Gson and parsing it back in CREATOR.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 报警配置（frmIotAlarmCfg），Data 按设备原样保存，写回时原样带上。
 */
public class AlarmConfigBean implements Parcelable {

    /**
     * The capitalized name is the JSON key Gson uses by default when mapping this field.
     */
    private JsonObject Data;

    public JsonObject getData() {
        return Data;
    }

    public void setData(JsonObject Data) {
        this.Data = Data;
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
        // createFromParcel reads back exactly this one string, so nothing else may be written
        // before or after it.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AlarmConfigBean> CREATOR = new Creator<AlarmConfigBean>() {
        @Override
        public AlarmConfigBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AlarmConfigBean.class);
        }

        @Override
        public AlarmConfigBean[] newArray(int size) {
            return new AlarmConfigBean[size];
        }
    };
}
