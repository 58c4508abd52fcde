/*
 * Wraps a list of network card entries and moves it through a Parcel as one Gson JSON string, with
 * CREATOR parsing that string back into a new instance.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 设备网卡列表：描述与接口名。
 */
public class NetCardCollectionBean implements Parcelable {

    /**
     * Null when the JSON has no NetCards key; an empty JSON array gives an empty list.
     */
    private List<NetCardsBean> NetCards;

    public List<NetCardsBean> getNetCards() {
        return NetCards;
    }

    public void setNetCards(List<NetCardsBean> NetCards) {
        this.NetCards = NetCards;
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

    public static final Creator<NetCardCollectionBean> CREATOR = new Creator<NetCardCollectionBean>() {
        @Override
        public NetCardCollectionBean createFromParcel(Parcel in) {
            // The element type comes from the field's generic declaration, so the entries come
            // back as NetCardsBean objects.
            return new Gson().fromJson(in.readString(), NetCardCollectionBean.class);
        }

        @Override
        public NetCardCollectionBean[] newArray(int size) {
            return new NetCardCollectionBean[size];
        }
    };

    /**
     * Needs no Parcelable code of its own, since Gson writes and reads the entries as part of the
     * outer object's JSON.
     */
    public static class NetCardsBean {

        private String Describe;
        private String IfName;

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getIfName() {
            return IfName;
        }

        public void setIfName(String IfName) {
            this.IfName = IfName;
        }
    }
}
