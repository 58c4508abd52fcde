/*
 * Holds a cloud storage status reply and parcels it as one Gson JSON string, which CREATOR parses
 * back; the nested BodyBean rides inside that JSON and has no parcel code of its own.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 查询云存储开通情况的返回：body.used 为 1 表示在用，recordType 为录像类型。
 */
public class HttpResultQueryCloud implements Parcelable {

    /**
     * An int, so a reply with no resultCode key leaves it at 0.
     */
    private int resultCode;
    private BodyBean body;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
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

    public static final Creator<HttpResultQueryCloud> CREATOR = new Creator<HttpResultQueryCloud>() {
        @Override
        public HttpResultQueryCloud createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), HttpResultQueryCloud.class);
        }

        @Override
        public HttpResultQueryCloud[] newArray(int size) {
            return new HttpResultQueryCloud[size];
        }
    };

    public static class BodyBean {

        /**
         * used and recordType default to 0 when their keys are missing from the JSON.
         */
        private int used;
        private int recordType;
        //付费类型：3 免费试用
        private int payType;

        /**
         * payType has no setter, so in the shown code it is set only when Gson parses JSON; it
         * still survives the parcel because toJson writes it.
         */
        public int getPayType() {
            return payType;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }
    }
}
