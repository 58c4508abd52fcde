/*
 * Gives LinkBaseConfigBean Parcelable support without declaring any fields here. It writes the
 * object, inherited fields included, as one Gson JSON string and parses it back on the reading
 * side.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 报警联动-灯光，只有使能与布防时间段。
 */
public class LightCfgLinkConfigBean extends LinkBaseConfigBean implements Parcelable {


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

    public static final Creator<LightCfgLinkConfigBean> CREATOR = new Creator<LightCfgLinkConfigBean>() {
        @Override
        public LightCfgLinkConfigBean createFromParcel(Parcel in) {
            // Parsing into this class, rather than the base class, makes the result a
            // LightCfgLinkConfigBean again.
            return new Gson().fromJson(in.readString(), LightCfgLinkConfigBean.class);
        }

        @Override
        public LightCfgLinkConfigBean[] newArray(int size) {
            return new LightCfgLinkConfigBean[size];
        }
    };
}
