/*
 * Holds a result code and a status and moves them across parcels as one Gson JSON string, which
 * CREATOR parses back.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 只带一个结果码的返回（0 成功）。
 */
public class ResultBean implements Parcelable {

    /**
     * Both ints stay 0 when their key is missing from the parsed JSON, so a missing code reads as
     * 0, the success value.
     */
    private int code;
    //事务状态：1 完成 0 未完成
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ResultBean.class);
        }

        @Override
        public ResultBean[] newArray(int size) {
            return new ResultBean[size];
        }
    };
}
