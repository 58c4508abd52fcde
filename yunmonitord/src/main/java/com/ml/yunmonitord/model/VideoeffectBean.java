/*
 * Holds four integer image settings and passes them through a Parcel as one Gson JSON string
 * instead of field by field. writeToParcel serializes the whole object and CREATOR parses the
 * string back, so the parcel content follows the field names rather than a write order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 图像参数：亮度、对比度、饱和度、色度。
 */
public class VideoeffectBean implements Parcelable {

    /**
     * No SerializedName is used, so Gson takes these field names exactly as declared as the JSON
     * keys in the parcel string.
     */
    private int Brigthness;
    private int Contrast;
    private int Saturation;
    private int Hue;

    public VideoeffectBean(int Brigthness, int Contrast, int Saturation, int Hue) {
        this.Brigthness = Brigthness;
        this.Contrast = Contrast;
        this.Saturation = Saturation;
        this.Hue = Hue;
    }

    public int getBrigthness() {
        return Brigthness;
    }

    public void setBrigthness(int Brigthness) {
        this.Brigthness = Brigthness;
    }

    public int getContrast() {
        return Contrast;
    }

    public void setContrast(int Contrast) {
        this.Contrast = Contrast;
    }

    public int getSaturation() {
        return Saturation;
    }

    public void setSaturation(int Saturation) {
        this.Saturation = Saturation;
    }

    public int getHue() {
        return Hue;
    }

    public void setHue(int Hue) {
        this.Hue = Hue;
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
        // Example: values 50, 40, 60 and 0 become the string
        // {"Brigthness":50,"Contrast":40,"Saturation":60,"Hue":0}.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<VideoeffectBean> CREATOR = new Creator<VideoeffectBean>() {
        @Override
        public VideoeffectBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), VideoeffectBean.class);
        }

        @Override
        public VideoeffectBean[] newArray(int size) {
            return new VideoeffectBean[size];
        }
    };
}
