/*
 * Holds the sound part of a person alarm link setting: a selected tone number, the raw tone list
 * text, and, after parseArray, that text decoded into Audio items. The non-person sound config
 * also calls the static parseAudioList, so both decode tone lists the same way. A Parcel carries
 * the whole object, including any decoded list, as one JSON string.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 人形报警联动-声音：提示音编号 AudioNo，可选提示音 AudioList（JSON数组文本，解析到 audioList）。
 */
public class AudioCfgLinkConfigPersonBean extends LinkBasePersonConfigBean implements Parcelable {

    private int AudioNo;
    private String AudioList;
    public List<Audio> audioList;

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

    public void parseArray() {
        // Schedule parsing from the base class runs first. A bad tone list then gives null rather
        // than throwing.
        parseRecordSched();
        audioList = parseAudioList(AudioList);
    }

    /**
     * Returns null for null or empty text, and also for text Gson can't parse, after printing the
     * stack trace. For example, [{"Id":2,"Name":"Bell"}] gives one Audio with Id 2 and Name Bell.
     */
    static List<Audio> parseAudioList(String audioList) {
        if (TextUtils.isEmpty(audioList)) {
            return null;
        }
        try {
            return new Gson().fromJson(audioList, new TypeToken<List<Audio>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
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
        // audioList is public and not transient, so Gson writes the decoded list as well as the
        // raw AudioList text.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AudioCfgLinkConfigPersonBean> CREATOR = new Creator<AudioCfgLinkConfigPersonBean>() {
        @Override
        public AudioCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AudioCfgLinkConfigPersonBean.class);
        }

        @Override
        public AudioCfgLinkConfigPersonBean[] newArray(int size) {
            return new AudioCfgLinkConfigPersonBean[size];
        }
    };

    /**
     * 一个提示音：编号与名称。
     */
    public static class Audio implements Parcelable {

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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

        public static final Creator<Audio> CREATOR = new Creator<Audio>() {
            @Override
            public Audio createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), Audio.class);
            }

            @Override
            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };

    }
}
