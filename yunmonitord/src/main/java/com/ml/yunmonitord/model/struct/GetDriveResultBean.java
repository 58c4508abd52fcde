/*
 * Carries the drive state through a Parcel as one Gson JSON string. This lets the plain nested
 * DataBean travel without implementing Parcelable itself, since Gson writes it as a nested object
 * keyed by the field name Data.
 */
package com.ml.yunmonitord.model.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 一键驱离状态：Data.Enable 为 1 时 Data.RemainTime 为剩余秒数。
 */
public class GetDriveResultBean implements Parcelable {

    private DataBean Data;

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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GetDriveResultBean> CREATOR = new Creator<GetDriveResultBean>() {
        @Override
        public GetDriveResultBean createFromParcel(Parcel in) {
            // A string without a Data key yields a bean whose Data is null, so getData then
            // returns null and callers reading Enable must check it first.
            return new Gson().fromJson(in.readString(), GetDriveResultBean.class);
        }

        @Override
        public GetDriveResultBean[] newArray(int size) {
            return new GetDriveResultBean[size];
        }
    };

    public static class DataBean {

        /**
         * These are plain ints, so an Enable or RemainTime key missing from the JSON reads as 0.
         */
        private int Enable;
        private int RemainTime;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getRemainTime() {
            return RemainTime;
        }

        public void setRemainTime(int RemainTime) {
            this.RemainTime = RemainTime;
        }
    }
}
