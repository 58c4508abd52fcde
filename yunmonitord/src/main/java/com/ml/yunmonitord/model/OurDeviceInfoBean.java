/*
 * Describes a device record and carries it across an Android Parcel as one JSON string.
 * writeToParcel turns the whole object into JSON with Gson, and CREATOR parses that string back
 * into a new instance. ShareInfoBean is not Parcelable on its own and crosses only inside that
 * string, so every field takes the same route, the nested share list included.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 服务器上登记的一台设备：owned 为 1 时 shareInfo 是分享出去的用户；为 0 时 userId/rule 为主人与分享规则。
 */
public class OurDeviceInfoBean implements Parcelable {

    private String iotId;
    /**
     * A missing key in the JSON leaves 0.
     */
    private int owned;
    private String userId;
    private String rule;
    /**
     * Null when the JSON has no shareInfo key. Otherwise Gson fills the list with ShareInfoBean
     * objects, using the list's declared element type.
     */
    private List<ShareInfoBean> shareInfo;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<ShareInfoBean> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ShareInfoBean> shareInfo) {
        this.shareInfo = shareInfo;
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
        // Gson writes each non-static field under its own name, so CREATOR is not included. Null
        // fields are left out of the string and come back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<OurDeviceInfoBean> CREATOR = new Creator<OurDeviceInfoBean>() {
        @Override
        public OurDeviceInfoBean createFromParcel(Parcel in) {
            // The whole object comes from this one string, so this read must line up with the
            // single writeString call.
            return new Gson().fromJson(in.readString(), OurDeviceInfoBean.class);
        }

        @Override
        public OurDeviceInfoBean[] newArray(int size) {
            return new OurDeviceInfoBean[size];
        }
    };

    public static class ShareInfoBean {

        private String shareId;
        private String nickName;
        private String picture;
        private String shareIdentity;
        private String rule;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getShareIdentity() {
            return shareIdentity;
        }

        public void setShareIdentity(String shareIdentity) {
            this.shareIdentity = shareIdentity;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
