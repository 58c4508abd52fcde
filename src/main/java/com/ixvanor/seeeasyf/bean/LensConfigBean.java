/*
 * Holds five nullable Integer lens settings, MirrorMode through IRCUTTrigger. The whole object
 * crosses Parcel boundaries as one Gson JSON string, which CREATOR parses back into a new
 * instance.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 镜头配置服务的返回。
 */
public class LensConfigBean implements Parcelable {

    /**
     * With no SerializedName, these capitalized field names are the JSON keys. Renaming a field
     * changes the key Gson reads and writes, and that includes the Parcel form.
     */
    private Integer MirrorMode;
    private Integer WideDynamicMode;
    private Integer WideDynamicLevel;
    private Integer BacklightMode;
    private Integer IRCUTTrigger;

    public Integer getMirrorMode() {
        return MirrorMode;
    }

    public void setMirrorMode(Integer MirrorMode) {
        this.MirrorMode = MirrorMode;
    }

    public Integer getWideDynamicMode() {
        return WideDynamicMode;
    }

    public void setWideDynamicMode(Integer WideDynamicMode) {
        this.WideDynamicMode = WideDynamicMode;
    }

    public Integer getWideDynamicLevel() {
        return WideDynamicLevel;
    }

    public void setWideDynamicLevel(Integer WideDynamicLevel) {
        this.WideDynamicLevel = WideDynamicLevel;
    }

    public Integer getBacklightMode() {
        return BacklightMode;
    }

    public void setBacklightMode(Integer BacklightMode) {
        this.BacklightMode = BacklightMode;
    }

    public Integer getIRCUTTrigger() {
        return IRCUTTrigger;
    }

    public void setIRCUTTrigger(Integer IRCUTTrigger) {
        this.IRCUTTrigger = IRCUTTrigger;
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
        // Gson leaves null fields out of the JSON by default, so an unset setting is absent from
        // the string and reads back as null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LensConfigBean> CREATOR = new Creator<LensConfigBean>() {
        @Override
        public LensConfigBean createFromParcel(Parcel in) {
            // Gson creates the instance itself and sets only the keys present in the string.
            return new Gson().fromJson(in.readString(), LensConfigBean.class);
        }

        @Override
        public LensConfigBean[] newArray(int size) {
            return new LensConfigBean[size];
        }
    };
}
