/*
 * Keeps three optional integer settings that Gson fills from the JSON keys given in
 * @SerializedName and that data-binding views observe, because each setter fires a property-change
 * notification after storing its value. The same values can be moved through a Parcel, where each
 * nullable field is written as a presence byte followed by the int only when a value is present.
 */
package com.ml.yunmonitord.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriveSetBean extends BaseObservable implements Parcelable {

    /**
     * Integer rather than int lets a missing JSON key stay null, and the parcel code keeps that
     * null apart from 0.
     */
    @Bindable
    @SerializedName("Duration")
    private Integer duration;
    @Bindable
    @SerializedName("EnableAudio")
    private Integer enableAudio;
    @Bindable
    @SerializedName("EnableLight")
    private Integer enableLight;

    public Integer getDuration() {
        return duration;
    }

    // The notifyPropertyChanged arguments are generated data-binding property ids.
    public void setDuration(Integer duration) {
        // The value is stored first and the notification sent after, so an observer that calls the
        // getter from its callback reads the new value.
        this.duration = duration;
        notifyPropertyChanged(107);
    }

    public Integer getEnableAudio() {
        return enableAudio;
    }

    public void setEnableAudio(Integer enableAudio) {
        this.enableAudio = enableAudio;
        notifyPropertyChanged(33);
    }

    public Integer getEnableLight() {
        return enableLight;
    }

    public void setEnableLight(Integer enableLight) {
        this.enableLight = enableLight;
        notifyPropertyChanged(69);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: duration null, enableAudio 1 and enableLight 0 write byte 0, then byte 1 and
        // int 1, then byte 1 and int 0; a value of 0 is still marked present.
        if (this.duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duration);
        }
        if (this.enableAudio == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.enableAudio);
        }
        if (this.enableLight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.enableLight);
        }
    }

    public DriveSetBean() {
    }

    protected DriveSetBean(Parcel in) {
        // Each flag byte is read before its int, in the same field order as writeToParcel; a flag
        // of 0 means no int follows, so nothing more is consumed for that field.
        if (in.readByte() == 0) {
            this.duration = null;
        } else {
            this.duration = in.readInt();
        }
        if (in.readByte() == 0) {
            this.enableAudio = null;
        } else {
            this.enableAudio = in.readInt();
        }
        if (in.readByte() == 0) {
            this.enableLight = null;
        } else {
            this.enableLight = in.readInt();
        }
    }

    public static final Parcelable.Creator<DriveSetBean> CREATOR = new Parcelable.Creator<DriveSetBean>() {
        @Override
        public DriveSetBean createFromParcel(Parcel source) {
            return new DriveSetBean(source);
        }

        @Override
        public DriveSetBean[] newArray(int size) {
            return new DriveSetBean[size];
        }
    };
}
