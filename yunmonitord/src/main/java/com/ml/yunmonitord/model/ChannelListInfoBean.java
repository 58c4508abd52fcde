/*
 * Carries a channel-list reply: a result code plus one ChannelStatusBean per channel with its
 * number, name, status code and main and sub stream rates. Parcelling goes through Gson.
 * writeToParcel stores the whole object as one JSON string and CREATOR parses it back, so the
 * nested bean needs no Parcelable code and its field names serve as the JSON keys.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 通道信息列表：每个通道的通道号、名称、在线状态与主/子码流的码率。
 */
public class ChannelListInfoBean implements Parcelable {

    private int ResultCode;
    /**
     * Null until set or parsed. Gson leaves a null list out of the JSON by default, so it also
     * reads back as null.
     */
    private List<ChannelStatusBean> ChannelStatus;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ChannelStatusBean> getChannelStatus() {
        return ChannelStatus;
    }

    public void setChannelStatus(List<ChannelStatusBean> ChannelStatus) {
        this.ChannelStatus = ChannelStatus;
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

    public static final Creator<ChannelListInfoBean> CREATOR = new Creator<ChannelListInfoBean>() {
        @Override
        public ChannelListInfoBean createFromParcel(Parcel in) {
            // A new Gson is made on each call. The capitalised field names must keep matching the
            // keys toJson wrote, or those values read back as 0 or null.
            return new Gson().fromJson(in.readString(), ChannelListInfoBean.class);
        }

        @Override
        public ChannelListInfoBean[] newArray(int size) {
            return new ChannelListInfoBean[size];
        }
    };

    /**
     * Not Parcelable itself; it travels only inside the outer JSON string.
     */
    public static class ChannelStatusBean {

        private int Channel;
        private String ChannelName;
        private int Status;
        private String MainRate;
        private String SubRate;

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getMainRate() {
            return MainRate;
        }

        public void setMainRate(String MainRate) {
            this.MainRate = MainRate;
        }

        public String getSubRate() {
            return SubRate;
        }

        public void setSubRate(String SubRate) {
            this.SubRate = SubRate;
        }
    }
}
