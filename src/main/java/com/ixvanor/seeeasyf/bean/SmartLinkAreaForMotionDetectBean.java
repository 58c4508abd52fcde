/*
 * Keeps a device's motion-detection area array as an opaque Gson JsonArray and parcels the bean by
 * writing it as one JSON string. The array is set only through praseArray, and CREATOR rebuilds it
 * from the JSON on read.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

/**
 * 移动侦测区域：设备给出的区域数组（MotionDetect 的JSON文本解析后）按原样保存，写回时原样带上。
 */
public class SmartLinkAreaForMotionDetectBean implements Parcelable {

    private JsonArray MotionDetect;

    public JsonArray getMotionDetect() {
        return MotionDetect;
    }

    /**
     * Stores the given reference without copying it, so later changes to that array show through
     * this bean. A null argument clears the areas.
     */
    public void praseArray(JsonArray array) {
        MotionDetect = array;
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
        // Gson writes the JsonArray as nested JSON, so the area structure comes back intact after
        // unparceling.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<SmartLinkAreaForMotionDetectBean> CREATOR = new Creator<SmartLinkAreaForMotionDetectBean>() {
        @Override
        public SmartLinkAreaForMotionDetectBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SmartLinkAreaForMotionDetectBean.class);
        }

        @Override
        public SmartLinkAreaForMotionDetectBean[] newArray(int size) {
            return new SmartLinkAreaForMotionDetectBean[size];
        }
    };
}
