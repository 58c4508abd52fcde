/*
 * Holds a result code and one string and passes them through an Android Parcel: writeToParcel
 * writes the int and then the string, and the Parcel constructor reads them back in that same
 * order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceConfigBean implements Parcelable {

    private int ResultCode;
    private String ResList;

    /**
     * Must read in the order writeToParcel writes; swapping these two lines would misread the
     * stream.
     */
    protected VoiceConfigBean(Parcel in) {
        ResultCode = in.readInt();
        ResList = in.readString();
    }

    public static final Creator<VoiceConfigBean> CREATOR = new Creator<VoiceConfigBean>() {
        @Override
        public VoiceConfigBean createFromParcel(Parcel in) {
            return new VoiceConfigBean(in);
        }

        @Override
        public VoiceConfigBean[] newArray(int size) {
            return new VoiceConfigBean[size];
        }
    };

    /**
     * No-arg constructor for building the bean in code and filling it through the setters.
     */
    public VoiceConfigBean() {

    }

    public String getResList() {
        return ResList;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResList(String ResList) {
        this.ResList = ResList;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
        dest.writeString(ResList);
    }


}
