/*
 * Holds a prepay id, an amount, an otno value and a time stamp, whose JSON keys Gson takes from
 * the SerializedName annotations. It also moves prepayid, paymoney and otno through Android
 * Parcels, in that order. A presence byte guards paymoney so that a null amount survives.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrepayIdBean implements Parcelable {

    /**
     * SerializedName fixes the JSON key that Gson reads and writes, so renaming the Java field
     * does not change the key.
     */
    @SerializedName(value = "prepayid")
    private String prepayid;
    @SerializedName(value = "paymoney")
    private Double paymoney;
    @SerializedName(value = "otno")
    private String otno;
    @SerializedName(value = "timeStamp")
    private String timeStamp;

    /**
     * A flag byte of zero means paymoney was null and no double follows it, so otno is the next
     * value read.
     */
    protected PrepayIdBean(Parcel in) {
        prepayid = in.readString();
        if (in.readByte() == 0) {
            paymoney = null;
        } else {
            paymoney = in.readDouble();
        }
        otno = in.readString();
    }

    public static final Creator<PrepayIdBean> CREATOR = new Creator<PrepayIdBean>() {
        @Override
        public PrepayIdBean createFromParcel(Parcel in) {
            return new PrepayIdBean(in);
        }

        @Override
        public PrepayIdBean[] newArray(int size) {
            return new PrepayIdBean[size];
        }
    };

    public PrepayIdBean() {
    }

    public String getOtno() {
        return otno;
    }

    public Double getPaymoney() {
        return paymoney;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setOtno(String otno) {
        this.otno = otno;
    }

    public void setPaymoney(Double paymoney) {
        this.paymoney = paymoney;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prepayid);
        // For example, 12.5 writes byte 1 and then the double, while null writes only byte 0. The
        // reading constructor depends on this layout.
        if (paymoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(paymoney);
        }
        dest.writeString(otno);
    }
}
