/*
 * Holds an order name and an end time as public fields with matching accessors. It parcels them as
 * a string followed by an int, and the Parcel constructor reads them back in that same order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YunInfoBean implements Parcelable {
    public String orderName;
    public int endTime;

    public YunInfoBean() {
    }

    protected YunInfoBean(Parcel in) {
        orderName = in.readString();
        // endTime is a primitive int, so it needs no null marker, and it stays 0 when the object
        // is built with the empty constructor.
        endTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderName);
        dest.writeInt(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YunInfoBean> CREATOR = new Creator<YunInfoBean>() {
        @Override
        public YunInfoBean createFromParcel(Parcel in) {
            return new YunInfoBean(in);
        }

        @Override
        public YunInfoBean[] newArray(int size) {
            return new YunInfoBean[size];
        }
    };

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
