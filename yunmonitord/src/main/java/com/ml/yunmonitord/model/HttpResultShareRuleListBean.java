/*
 * Holds a list of share rules and moves it between Android components as one JSON string built by
 * Gson. createFromParcel hands that string back to Gson to rebuild the object, so both sides must
 * use the same Gson field mapping.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 分享规则列表。
 */
public class HttpResultShareRuleListBean implements Parcelable {

    public List<HttpResultShareRuleBean> list;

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

    public static final Creator<HttpResultShareRuleListBean> CREATOR = new Creator<HttpResultShareRuleListBean>() {
        @Override
        public HttpResultShareRuleListBean createFromParcel(Parcel in) {
            // Gson returns null here when the string read from the parcel is null.
            return new Gson().fromJson(in.readString(), HttpResultShareRuleListBean.class);
        }

        @Override
        public HttpResultShareRuleListBean[] newArray(int size) {
            return new HttpResultShareRuleListBean[size];
        }
    };
}
