/*
 * Holds Duration, EnableAudio and EnableLight as primitive ints, mapped from JSON keys by Gson and
 * exposed to Android data binding. The class extends BaseObservable and its fields carry
 * @Bindable. Each setter stores its value and then calls notifyPropertyChanged so bound views and
 * listeners see the change. The three fields are parcelled with a flag-byte layout in which a zero
 * value is written as flag 0 alone and read back as 0.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class DriveSetBean extends BaseObservable implements Parcelable {

    /**
     * Duration : 0-30
     * EnableAudio : 0/1
     * EnableLight : 0/1
     */
    @Bindable
    @SerializedName("Duration")
    private int duration;
    @Bindable
    @SerializedName("EnableAudio")
    private int enableAudio;
    @Bindable
    @SerializedName("EnableLight")
    private int enableLight;

    protected DriveSetBean(Parcel in) {
        // Flag 0 means the writer saw 0, so restoring 0 returns the original value. For example,
        // duration 15, enableAudio 0 and enableLight 1 are written as byte 1, int 15, byte 0, byte
        // 1, int 1.
        if (in.readByte() == 0) {
            duration = 0;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            enableAudio = 0;
        } else {
            enableAudio = in.readInt();
        }
        if (in.readByte() == 0) {
            enableLight = 0;
        } else {
            enableLight = in.readInt();
        }
    }

    /**
     * All three fields start at 0.
     */
    public DriveSetBean() {
    }

    public static final Creator<DriveSetBean> CREATOR = new Creator<DriveSetBean>() {
        @Override
        public DriveSetBean createFromParcel(Parcel in) {
            return new DriveSetBean(in);
        }

        @Override
        public DriveSetBean[] newArray(int size) {
            return new DriveSetBean[size];
        }
    };

    public int getDuration() {
        return duration;
    }

    public int getEnableAudio() {
        return enableAudio;
    }

    public int getEnableLight() {
        return enableLight;
    }

    // data binding property ids
    public void setDuration(int Duration) {
        this.duration = Duration;
        // Notifies only after the field is set, so a listener that calls getDuration sees the new
        // value. Each setter passes its own id, and the three ids differ.
        notifyPropertyChanged(63);
    }

    public void setEnableAudio(int EnableAudio) {
        this.enableAudio = EnableAudio;
        // Same sequence as setDuration: store first, then notify.
        notifyPropertyChanged(68);
    }

    public void setEnableLight(int EnableLight) {
        this.enableLight = EnableLight;
        notifyPropertyChanged(69);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A value of 0 is written as the flag byte alone. The Parcel constructor reads flag 0 back
        // as 0, which keeps the two sides in step.
        if (duration == 0) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(duration);
        }
        if (enableAudio == 0) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(enableAudio);
        }
        if (enableLight == 0) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(enableLight);
        }
    }
}
