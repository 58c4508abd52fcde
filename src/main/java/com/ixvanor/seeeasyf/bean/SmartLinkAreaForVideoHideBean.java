/*
 * Keeps a device's video-mask area array as an opaque Gson JsonArray and parcels the bean by
 * writing it as one JSON string. The array is set only through praseArray, and CREATOR rebuilds it
 * from the JSON on read.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

/**
 * 视频遮挡区域：设备给出的区域数组（VideoHide 的JSON文本解析后）按原样保存，写回时原样带上。
 */
public class SmartLinkAreaForVideoHideBean implements Parcelable {

    private JsonArray VideoHide;

    public JsonArray getVideoHide() {
        return VideoHide;
    }

    /**
     * Stores the given reference without copying it, so changes made to that array afterwards are
     * also seen here.
     */
    public void praseArray(JsonArray array) {
        VideoHide = array;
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
        // The JsonArray is written as nested JSON, so the mask structure survives the Parcel round
        // trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<SmartLinkAreaForVideoHideBean> CREATOR = new Creator<SmartLinkAreaForVideoHideBean>() {
        @Override
        public SmartLinkAreaForVideoHideBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SmartLinkAreaForVideoHideBean.class);
        }

        @Override
        public SmartLinkAreaForVideoHideBean[] newArray(int size) {
            return new SmartLinkAreaForVideoHideBean[size];
        }
    };
}
