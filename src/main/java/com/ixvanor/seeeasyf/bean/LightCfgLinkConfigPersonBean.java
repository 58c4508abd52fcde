/*
 * Gives LinkBasePersonConfigBean Parcelable support without declaring any fields here. It writes
 * the object, inherited fields included, as one Gson JSON string, which CREATOR parses back into a
 * new instance.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 人形报警联动-灯光，只有使能与布防时间段。
 */
public class LightCfgLinkConfigPersonBean extends LinkBasePersonConfigBean implements Parcelable {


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

    public static final Creator<LightCfgLinkConfigPersonBean> CREATOR = new Creator<LightCfgLinkConfigPersonBean>() {
        @Override
        public LightCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            // Parsing into this class, rather than the base class, makes the result a
            // LightCfgLinkConfigPersonBean again.
            return new Gson().fromJson(in.readString(), LightCfgLinkConfigPersonBean.class);
        }

        @Override
        public LightCfgLinkConfigPersonBean[] newArray(int size) {
            return new LightCfgLinkConfigPersonBean[size];
        }
    };
}
