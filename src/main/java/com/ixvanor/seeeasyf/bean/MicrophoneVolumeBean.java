/*
 * Holds input and output volume and passes them through a Parcel as one Gson JSON string. Gson
 * matches the JSON keys AudioInVol and AudioOutVol to the field names exactly, so renaming a field
 * changes the key.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 音频音量：输入（麦克风）与输出（喇叭）音量 0~100。
 */
public class MicrophoneVolumeBean implements Parcelable {

    private int AudioInVol;
    private int AudioOutVol;

    public int getAudioInVol() {
        return AudioInVol;
    }

    /**
     * Stores the value as given. Nothing here limits it to a range.
     */
    public void setAudioInVol(int AudioInVol) {
        this.AudioInVol = AudioInVol;
    }

    public int getAudioOutVol() {
        return AudioOutVol;
    }

    public void setAudioOutVol(int AudioOutVol) {
        this.AudioOutVol = AudioOutVol;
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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MicrophoneVolumeBean> CREATOR = new Creator<MicrophoneVolumeBean>() {
        @Override
        public MicrophoneVolumeBean createFromParcel(Parcel in) {
            // Only the two int fields are in the JSON, so a key missing from the string leaves
            // that field at 0.
            return new Gson().fromJson(in.readString(), MicrophoneVolumeBean.class);
        }

        @Override
        public MicrophoneVolumeBean[] newArray(int size) {
            return new MicrophoneVolumeBean[size];
        }
    };
}
