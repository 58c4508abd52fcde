/*
 * Holds a detection reply with an int Result and a DataBean of settings. It moves through a Parcel
 * as a single Gson JSON string that CREATOR parses back. The region fields are kept as raw
 * JsonElement trees, so whatever shape the device sends is stored and passed on without a typed
 * model.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 人形检测配置：Data 为使能、最小尺寸、检测区域与屏蔽区域（区域按设备原样保存）。
 */
public class PersonBean implements Parcelable {

    /**
     * Gson matches the key "Result" to this field by its exact name, and an absent key leaves 0.
     */
    private int Result;
    private DataBean Data;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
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
        // A null Data or region is left out of the string and comes back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), PersonBean.class);
        }

        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };

    /**
     * Not Parcelable, so it travels only inside the outer bean's JSON string. Enable and MinSize
     * fall back to 0 when their keys are absent.
     */
    public static class DataBean {

        private int Enable;
        private int MinSize;
        /**
         * A JsonElement takes any JSON value, whether object, array or primitive, and Gson writes
         * the same tree back out in toJson.
         */
        private JsonElement DetectRegion;
        private JsonElement MaskRegion0;
        private JsonElement MaskRegion1;
        private JsonElement MaskRegion2;
        private JsonElement MaskRegion3;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getMinSize() {
            return MinSize;
        }

        public void setMinSize(int MinSize) {
            this.MinSize = MinSize;
        }

        public JsonElement getDetectRegion() {
            return DetectRegion;
        }

        public void setDetectRegion(JsonElement DetectRegion) {
            this.DetectRegion = DetectRegion;
        }

        public JsonElement getMaskRegion0() {
            return MaskRegion0;
        }

        public void setMaskRegion0(JsonElement MaskRegion0) {
            this.MaskRegion0 = MaskRegion0;
        }

        public JsonElement getMaskRegion1() {
            return MaskRegion1;
        }

        public void setMaskRegion1(JsonElement MaskRegion1) {
            this.MaskRegion1 = MaskRegion1;
        }

        public JsonElement getMaskRegion2() {
            return MaskRegion2;
        }

        public void setMaskRegion2(JsonElement MaskRegion2) {
            this.MaskRegion2 = MaskRegion2;
        }

        public JsonElement getMaskRegion3() {
            return MaskRegion3;
        }

        public void setMaskRegion3(JsonElement MaskRegion3) {
            this.MaskRegion3 = MaskRegion3;
        }
    }
}
