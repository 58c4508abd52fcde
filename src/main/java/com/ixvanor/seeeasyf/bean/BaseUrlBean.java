/*
 * Holds the per-service base addresses sent by the server. Gson fills the fields from JSON keys
 * that match the field names, and the object passes through a Parcel as one JSON string. A key
 * missing from the reply leaves its getter returning null.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 服务器下发的各业务域名，缺项时用内置地址：账号、4G、烧录、云存储、授权、H5 页面与分享。
 */
public class BaseUrlBean implements Parcelable {

    /**
     * Only this field has a setter, and it is read back through get4g rather than through a getter
     * named after the field.
     */
    private String url4g;
    private String account;
    private String burn;
    private String oss;
    private String oauth;
    private String h5;
    private String appShare;

    public void setUrl4g(String url4g) {
        this.url4g = url4g;
    }

    public String getAccount() {
        return account;
    }

    public String getBurn() {
        return burn;
    }

    public String getOss() {
        return oss;
    }

    public String getOauth() {
        return oauth;
    }

    public String getH5() {
        return h5;
    }

    public String getAppShare() {
        return appShare;
    }

    public String get4g() {
        return url4g;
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
        // With default settings, Gson leaves null fields out of the JSON, and they stay null after
        // parsing.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BaseUrlBean> CREATOR = new Creator<BaseUrlBean>() {
        @Override
        public BaseUrlBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), BaseUrlBean.class);
        }

        @Override
        public BaseUrlBean[] newArray(int size) {
            return new BaseUrlBean[size];
        }
    };
}
