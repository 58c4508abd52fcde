/*
 * Holds seven login-related strings with getters and setters. Parcel transport writes the whole
 * bean as one Gson JSON string and CREATOR parses it back, so there is no field order to keep in
 * step; a null field is left out of the JSON by Gson's default and comes back null.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 登录返回的授权信息：授权码、账号、用户id、token、身份id、服务站点、所在地区。
 */
public class AuthCodeBean implements Parcelable {

    private String authCode;
    private String account;
    private String userId;
    private String token;
    private String identityId;
    private String serverSite;
    private String location;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getServerSite() {
        return serverSite;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
        // A new Gson is made on each call; toJson reads the private fields by reflection, so the
        // getters play no part in what is written.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AuthCodeBean> CREATOR = new Creator<AuthCodeBean>() {
        @Override
        public AuthCodeBean createFromParcel(Parcel in) {
            // Both ends use this class, so the JSON keys written and read always match.
            return new Gson().fromJson(in.readString(), AuthCodeBean.class);
        }

        @Override
        public AuthCodeBean[] newArray(int size) {
            return new AuthCodeBean[size];
        }
    };
}
