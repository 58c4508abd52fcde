/*
 * One start and end time pair of a sharing schedule, named start and end in JSON and written to a
 * parcel as start, then end.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareTimeBean implements Parcelable {

    @JSONField(name = "start")
    public String start;

    @JSONField(name = "end")
    public String end;


    /**
     * Must read start before end, matching writeToParcel. ShareRuleBean compares both strings with
     * "00:00" and shifts them between local time and GMT.
     */
    protected ShareTimeBean(Parcel in) {
        start = in.readString();
        end = in.readString();
    }

    public static final Creator<ShareTimeBean> CREATOR = new Creator<ShareTimeBean>() {
        @Override
        public ShareTimeBean createFromParcel(Parcel in) {
            return new ShareTimeBean(in);
        }

        @Override
        public ShareTimeBean[] newArray(int size) {
            return new ShareTimeBean[size];
        }
    };


    public ShareTimeBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(end);
    }
}
