/*
 * Carries a device's audio settings as ints and passes them between Android components as one JSON
 * string. writeToParcel serializes the whole object with Gson, and CREATOR parses that string back
 * into a new instance. The parcel therefore holds a single string, and a field added here travels
 * without further Parcel code.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 音频音量：输入（麦克风）与输出（喇叭）音量 0~100。
 */
public class MicrophoneVolumeBean implements Parcelable {

    private int AudioInVol;
    private int AudioOutVol;
    private int AudioSource;
    private int AudioEncFormat;
    private int AudioEnable;
    private int FrameLen;

    public int getAudioInVol() {
        return AudioInVol;
    }

    public void setAudioInVol(int AudioInVol) {
        this.AudioInVol = AudioInVol;
    }

    public int getAudioOutVol() {
        return AudioOutVol;
    }

    public void setAudioOutVol(int AudioOutVol) {
        this.AudioOutVol = AudioOutVol;
    }

    public int getAudioSource() {
        return AudioSource;
    }

    public void setAudioSource(int AudioSource) {
        this.AudioSource = AudioSource;
    }

    public int getAudioEncFormat() {
        return AudioEncFormat;
    }

    public void setAudioEncFormat(int AudioEncFormat) {
        this.AudioEncFormat = AudioEncFormat;
    }

    public int getAudioEnable() {
        return AudioEnable;
    }

    public void setAudioEnable(int AudioEnable) {
        this.AudioEnable = AudioEnable;
    }

    public int getFrameLen() {
        return FrameLen;
    }

    public void setFrameLen(int FrameLen) {
        this.FrameLen = FrameLen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson uses the field names as JSON keys, so renaming a field changes the text that
        // createFromParcel must read back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MicrophoneVolumeBean> CREATOR = new Creator<MicrophoneVolumeBean>() {
        @Override
        public MicrophoneVolumeBean createFromParcel(Parcel in) {
            // Reads the single string written above; fields absent from the JSON keep their
            // default of 0.
            return new Gson().fromJson(in.readString(), MicrophoneVolumeBean.class);
        }

        @Override
        public MicrophoneVolumeBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel expects.
            return new MicrophoneVolumeBean[size];
        }
    };
}
