/*
 * Holds the month query's int result and moves it across parcels as one Gson JSON string, which
 * CREATOR parses back into a new instance.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 按月查询录像：QueryResult 按位表示当月每天是否有录像。
 */
public class QueryByMonthBean implements Parcelable {

    /**
     * As a Java int it has room for 32 bit flags, which covers the 31 days of the longest month.
     */
    private int QueryResult;

    public int getQueryResult() {
        return QueryResult;
    }

    public void setQueryResult(int QueryResult) {
        this.QueryResult = QueryResult;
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

    public static final Creator<QueryByMonthBean> CREATOR = new Creator<QueryByMonthBean>() {
        @Override
        public QueryByMonthBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), QueryByMonthBean.class);
        }

        @Override
        public QueryByMonthBean[] newArray(int size) {
            return new QueryByMonthBean[size];
        }
    };
}
