/*
 * Wraps an NVR's channel list under the ChannelList key, which Gson matches to the field name, and
 * crosses Parcel boundaries as one JSON string.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * NVR 通道列表（GET_DEVICE_CHANNEL_LIST 的返回）。
 */
public class ChannelListBean implements Parcelable {

    /**
     * Gson builds each item by reflection inside this JSON, not through ChannelManageBean's own
     * CREATOR, so each item's added and select flags travel with it.
     */
    private List<ChannelManageBean> ChannelList;

    public List<ChannelManageBean> getChannelList() {
        return ChannelList;
    }

    public void setChannelList(List<ChannelManageBean> ChannelList) {
        this.ChannelList = ChannelList;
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

    public static final Creator<ChannelListBean> CREATOR = new Creator<ChannelListBean>() {
        @Override
        public ChannelListBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ChannelListBean.class);
        }

        @Override
        public ChannelListBean[] newArray(int size) {
            return new ChannelListBean[size];
        }
    };
}
