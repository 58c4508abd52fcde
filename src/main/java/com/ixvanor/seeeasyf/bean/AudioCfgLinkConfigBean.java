/*
 * Holds the sound part of an alarm link setting: a selected tone number and a tone list sent as
 * JSON text, added to the shared link base fields. audioList stays unset until parseArray runs, so
 * call parseArray before reading it.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 报警联动-声音：提示音编号 AudioNo，可选提示音 AudioList（JSON数组文本，解析到 audioList）。
 */
public class AudioCfgLinkConfigBean extends LinkBaseConfigBean implements Parcelable {

    private int AudioNo;
    private String AudioList;
    public List<AudioCfgLinkConfigPersonBean.Audio> audioList;

    public int getAudioNo() {
        return AudioNo;
    }

    public void setAudioNo(int AudioNo) {
        this.AudioNo = AudioNo;
    }

    public String getAudioList() {
        return AudioList;
    }

    public void setAudioList(String AudioList) {
        this.AudioList = AudioList;
    }

    @Override
    public void parseArray() {
        // Calling super first keeps the base class's own parsing. The tone list then uses the
        // person variant's parser, so empty or malformed AudioList text leaves audioList null.
        super.parseArray();
        audioList = AudioCfgLinkConfigPersonBean.parseAudioList(AudioList);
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

    public static final Creator<AudioCfgLinkConfigBean> CREATOR = new Creator<AudioCfgLinkConfigBean>() {
        @Override
        public AudioCfgLinkConfigBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AudioCfgLinkConfigBean.class);
        }

        @Override
        public AudioCfgLinkConfigBean[] newArray(int size) {
            return new AudioCfgLinkConfigBean[size];
        }
    };
}
