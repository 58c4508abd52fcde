/*
 * Holds a current minor-mode value and a list of supported values, filled from JSON by Gson and
 * passed between components as a Parcel. The single value is mapped from the JSON key MinorMode.
 * The list field has no annotation, so Gson matches it by its field name, SupportMinors.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MinorModeBean implements Parcelable {

    @SerializedName("MinorMode")
    private Integer minorMode;
    private List<Integer> SupportMinors;

    public List<Integer> getSupportMinors() {
        return SupportMinors;
    }

    public void setSupportMinors(List<Integer> SupportMinors) {
        this.SupportMinors = SupportMinors;
    }

    public MinorModeBean() {

    }

    protected MinorModeBean(Parcel in) {
        // The leading byte is 0 when minorMode was null and 1 when an int follows, mirroring
        // writeToParcel. This keeps a null value distinct from 0.
        if (in.readByte() == 0) {
            minorMode = null;
        } else {
            minorMode = in.readInt();
        }
        // Reads the list that writeList wrote last in writeToParcel, using the Integer class
        // loader to rebuild the boxed elements.
        SupportMinors = in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (minorMode == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minorMode);
        }
        dest.writeList(SupportMinors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MinorModeBean> CREATOR = new Creator<MinorModeBean>() {
        @Override
        public MinorModeBean createFromParcel(Parcel in) {
            return new MinorModeBean(in);
        }

        @Override
        public MinorModeBean[] newArray(int size) {
            return new MinorModeBean[size];
        }
    };

    public Integer getMinorMode() {
        return minorMode;
    }

    public void setMinorMode(Integer MinorMode) {
        this.minorMode = MinorMode;
    }
}
