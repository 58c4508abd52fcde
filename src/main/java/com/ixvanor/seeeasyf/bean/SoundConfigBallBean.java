/*
 * Carries a result code and the audio input and output volumes, which Gson reads from ResultCode,
 * AudioInVol and AudioOutVol. The bean can also pass between Android components as a Parcelable.
 * Each nullable Integer goes into the parcel as a marker byte, 0 for null and 1 for present, and
 * the int follows only when the marker is 1. The reading constructor must consume the fields in
 * exactly the order writeToParcel writes them: resultCode, audioInVol, audioOutVol.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SoundConfigBallBean implements Parcelable {


    /**
     * ResultCode : 0
     * AudioInVol : 0
     * AudioOutVol : 0
     */
    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("AudioInVol")
    private Integer audioInVol;
    @SerializedName("AudioOutVol")
    private Integer audioOutVol;

    /**
     * Reads the marker byte before each field. A 0 leaves that field null and no int is read, so
     * swapping the order here without matching writeToParcel would shift every later value.
     */
    protected SoundConfigBallBean(Parcel in) {
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        if (in.readByte() == 0) {
            audioInVol = null;
        } else {
            audioInVol = in.readInt();
        }
        if (in.readByte() == 0) {
            audioOutVol = null;
        } else {
            audioOutVol = in.readInt();
        }
    }

    /**
     * Leaves all three fields null until they are set.
     */
    public SoundConfigBallBean() {
    }

    /**
     * Android calls this to rebuild beans from a parcel, one at a time or as an array of the
     * requested size.
     */
    public static final Creator<SoundConfigBallBean> CREATOR = new Creator<SoundConfigBallBean>() {
        @Override
        public SoundConfigBallBean createFromParcel(Parcel in) {
            return new SoundConfigBallBean(in);
        }

        @Override
        public SoundConfigBallBean[] newArray(int size) {
            return new SoundConfigBallBean[size];
        }
    };

    public Integer getAudioInVol() {
        return audioInVol;
    }

    public void setAudioInVol(Integer AudioInVol) {
        this.audioInVol = AudioInVol;
    }

    public Integer getAudioOutVol() {
        return audioOutVol;
    }

    public void setAudioOutVol(Integer AudioOutVol) {
        this.audioOutVol = AudioOutVol;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer ResultCode) {
        this.resultCode = ResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same marker-then-value sequence the Parcel constructor reads, so a null volume
     * round-trips as null rather than 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (resultCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(resultCode);
        }
        if (audioInVol == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(audioInVol);
        }
        if (audioOutVol == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(audioOutVol);
        }
    }
}
