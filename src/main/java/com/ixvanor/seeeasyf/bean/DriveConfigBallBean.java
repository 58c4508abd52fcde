/*
 * Holds a reply with ResultCode, Duration, EnableAudio and EnableLight, which Gson maps from those
 * JSON keys onto the lower-case fields through @SerializedName. All four are boxed Integers, so a
 * key missing from the JSON leaves its field null. The parcel format keeps that null: each field
 * is written as a presence byte, 0 for null or 1 followed by the int, and read back the same way
 * in the same order.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriveConfigBallBean implements Parcelable {

    /**
     * ResultCode : 0
     * Duration : 0~30
     * EnableAudio : 0/1
     * EnableLight : 0/1
     */

    @SerializedName("ResultCode")
    private Integer resultCode;
    /**
     * The sample gives 0~30 for Duration and 0/1 for the two Enable fields. The setters store
     * whatever they receive, including null.
     */
    @SerializedName("Duration")
    private Integer duration;
    @SerializedName("EnableAudio")
    private Integer enableAudio;
    @SerializedName("EnableLight")
    private Integer enableLight;

    protected DriveConfigBallBean(Parcel in) {
        // Each field takes one flag byte, then one int only when the flag is nonzero. For
        // resultCode 0, duration null, enableAudio 1 and enableLight null, the stream is byte 1,
        // int 0, byte 0, byte 1, int 1, byte 0.
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            enableAudio = null;
        } else {
            enableAudio = in.readInt();
        }
        if (in.readByte() == 0) {
            enableLight = null;
        } else {
            enableLight = in.readInt();
        }
    }

    /**
     * All four fields start null.
     */
    public DriveConfigBallBean() {
    }

    public static final Creator<DriveConfigBallBean> CREATOR = new Creator<DriveConfigBallBean>() {
        @Override
        public DriveConfigBallBean createFromParcel(Parcel in) {
            return new DriveConfigBallBean(in);
        }

        @Override
        public DriveConfigBallBean[] newArray(int size) {
            return new DriveConfigBallBean[size];
        }
    };

    public Integer getDuration() {
        return duration;
    }

    public Integer getEnableAudio() {
        return enableAudio;
    }

    public Integer getEnableLight() {
        return enableLight;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    /**
     * Accepts null, which writeToParcel then writes as flag 0 with no int.
     */
    public void setDuration(Integer Duration) {
        this.duration = Duration;
    }

    public void setEnableAudio(Integer EnableAudio) {
        this.enableAudio = EnableAudio;
    }

    public void setEnableLight(Integer EnableLight) {
        this.enableLight = EnableLight;
    }

    public void setResultCode(Integer ResultCode) {
        this.resultCode = ResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Unboxing a null Integer for writeInt would throw NullPointerException, so the null check
        // comes first. Each branch must stay in the same order as the Parcel constructor.
        if (resultCode == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(resultCode);
        }
        if (duration == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(duration);
        }
        if (enableAudio == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(enableAudio);
        }
        if (enableLight == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(enableLight);
        }
    }
}
