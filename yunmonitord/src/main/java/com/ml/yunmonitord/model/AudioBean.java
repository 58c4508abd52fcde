/*
 * Holds a Result code and a nested DataBean carrying the output volume. It crosses a Parcel as a
 * single Gson JSON string and is rebuilt by parsing it, so a field added to either class travels
 * without touching the Parcel code.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 通道音频参数，Data.AudioOutVol 为输出音量。
 */
public class AudioBean implements Parcelable {

    private int Result;
    /**
     * Null until set or parsed, so getData() needs a null check before getAudioOutVol is called.
     */
    private DataBean Data;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AudioBean.class);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    public static class DataBean {

        /**
         * An int, so an unset volume reads 0.
         */
        private int AudioOutVol;

        public int getAudioOutVol() {
            return AudioOutVol;
        }

        public void setAudioOutVol(int AudioOutVol) {
            this.AudioOutVol = AudioOutVol;
        }
    }
}
