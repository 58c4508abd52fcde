/*
 * Holds the preset points of one cruise route, each with a preset number and capture URL, as Gson
 * reads them from the capitalised keys. The whole object is parcelled as one JSON string.
 * CruiseBean's natural order sorts points by preset number.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 一条巡航线路上的预置点列表。
 */
public class CruiseListBean implements Parcelable {

    /**
     * Null until Gson fills it, since there is no setter.
     */
    private List<CruiseBean> Cruise;

    public List<CruiseBean> getCruise() {
        return Cruise;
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

    public static final Creator<CruiseListBean> CREATOR = new Creator<CruiseListBean>() {
        @Override
        public CruiseListBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CruiseListBean.class);
        }

        @Override
        public CruiseListBean[] newArray(int size) {
            return new CruiseListBean[size];
        }
    };

    /** 按预置点号从小到大排序 */
    public static class CruiseBean implements Comparable<CruiseBean> {

        private int PresetNo;
        private String CaptureURL;

        public int getPresetNo() {
            return PresetNo;
        }

        public void setPresetNo(int PresetNo) {
            this.PresetNo = PresetNo;
        }

        public String getCaptureURL() {
            return CaptureURL;
        }

        public void setCaptureURL(String CaptureURL) {
            this.CaptureURL = CaptureURL;
        }

        @Override
        public int compareTo(CruiseBean o) {
            // Integer.compare avoids the overflow that subtracting two preset numbers could hit,
            // and equal numbers compare as 0.
            return Integer.compare(PresetNo, o.PresetNo);
        }
    }
}
