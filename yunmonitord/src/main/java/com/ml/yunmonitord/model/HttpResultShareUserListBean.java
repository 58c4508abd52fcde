/*
 * Carries the list of users a device is shared with, each entry holding a share id, nick name and
 * picture URL. Parceling goes through Gson: the whole object, nested entries included, is written
 * as one JSON string and parsed back. Because of this, BodyBean needs no Parcelable code of its
 * own.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 设备分享给的用户列表。
 */
public class HttpResultShareUserListBean implements Parcelable {

    /**
     * Stays null when the parsed JSON has no body key, so callers that iterate it need a null
     * check.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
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
        // Gson reads the private fields by reflection, so the field names of this class and of
        // BodyBean are the JSON keys on both the write and read sides.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<HttpResultShareUserListBean> CREATOR = new Creator<HttpResultShareUserListBean>() {
        @Override
        public HttpResultShareUserListBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), HttpResultShareUserListBean.class);
        }

        @Override
        public HttpResultShareUserListBean[] newArray(int size) {
            return new HttpResultShareUserListBean[size];
        }
    };

    /**
     * One shared user, filled by Gson from the keys shareId, nickName and pictureUrl, which are
     * the field names.
     */
    public static class BodyBean {

        private String shareId;
        private String nickName;
        private String pictureUrl;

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

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
