/*
 * Holds which channels support broadcast talk, plus the talk mode. Gson matches the capitalised
 * field names directly to the reply's keys, and the object crosses Parcel boundaries as one JSON
 * string that CREATOR parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 各通道是否支持广播对讲：Support 为支持的通道列表，TalkMode 为对讲模式。
 */
public class ChIsBroadcastTalkBean implements Parcelable {

    /**
     * Null when the reply has no Support key, so callers must check it before iterating.
     */
    private ArrayList<Integer> Support;
    private int TalkMode;

    /**
     * Returns the stored list itself, so edits to it change this bean.
     */
    public ArrayList<Integer> getSupport() {
        return Support;
    }

    public void setSupport(ArrayList<Integer> Support) {
        this.Support = Support;
    }

    public int getTalkMode() {
        return TalkMode;
    }

    public void setTalkMode(int TalkMode) {
        this.TalkMode = TalkMode;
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

    public static final Creator<ChIsBroadcastTalkBean> CREATOR = new Creator<ChIsBroadcastTalkBean>() {
        @Override
        public ChIsBroadcastTalkBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ChIsBroadcastTalkBean.class);
        }

        @Override
        public ChIsBroadcastTalkBean[] newArray(int size) {
            return new ChIsBroadcastTalkBean[size];
        }
    };
}
