/*
 * Carries a result code and an error message, both kept as Strings, through a Parcel; within this
 * class, only the parcel methods and the Parcel constructor touch the private fields.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralResponseBean  implements Parcelable {

    public GeneralResponseBean() {
    }

    /**
     * resultCode : 0
     * errorString : 设置成功
     */

    private String resultCode;

    private String errorString;

    /**
     * Reads resultCode before errorString, the order writeToParcel uses; either one may be null.
     */
    protected GeneralResponseBean(Parcel in) {
        resultCode = in.readString();
        errorString = in.readString();
    }

    public static final Creator<GeneralResponseBean> CREATOR = new Creator<GeneralResponseBean>() {
        @Override
        public GeneralResponseBean createFromParcel(Parcel in) {
            return new GeneralResponseBean(in);
        }

        @Override
        public GeneralResponseBean[] newArray(int size) {
            return new GeneralResponseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultCode);
        dest.writeString(errorString);
    }
}
