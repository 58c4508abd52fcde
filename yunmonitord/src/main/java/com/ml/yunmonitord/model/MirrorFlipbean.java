/*
 * Wraps one integer mode value, MinorMode, so it can be passed through Android Parcels as a single
 * int.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MirrorFlipbean implements Parcelable {

    private int MinorMode;

    /**
     * Reads back the single int that writeToParcel wrote.
     */
    protected MirrorFlipbean(Parcel in) {
        MinorMode = in.readInt();
    }

    public static final Creator<MirrorFlipbean> CREATOR = new Creator<MirrorFlipbean>() {
        @Override
        public MirrorFlipbean createFromParcel(Parcel in) {
            return new MirrorFlipbean(in);
        }

        @Override
        public MirrorFlipbean[] newArray(int size) {
            return new MirrorFlipbean[size];
        }
    };

    public MirrorFlipbean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(MinorMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMinorMode() {
        return MinorMode;
    }

    public void setMinorMode(int MinorMode) {
        this.MinorMode = MinorMode;
    }
}
