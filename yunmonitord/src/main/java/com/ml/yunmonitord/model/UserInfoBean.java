/*
 * Holds a user's profile plus app-side values: the token, identity, aliyunAppKey, serverSite and
 * account. It is filled from one of three sources: the login SDK's UserInfo, a share list entry,
 * or a device's share info. Each source sets only part of the fields. All thirteen strings cross
 * the parcel. The fields are public and also have getters and setters, and both routes reach the
 * same storage.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.ml.yunmonitord.controller.DeviceListController;

public class UserInfoBean implements Parcelable {
    public String userId;
    public String openId;
    public String userNick;
    public String userAvatarUrl;
    public String mobileLocationCode;
    public String userPhone;
    public String userEmail;
    public String country;
    /**
     * None of updataUserInfo or the two share conversions touch this field. Only the constructor,
     * the setter, the parcel or direct access set it.
     */
    public String token;
    public String identity;
    /**阿里云返回的APP key*/
    public String aliyunAppKey;
    /**服务器区域*/
    public String serverSite;
    /**用户账号*/
    public String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAliyunAppKey() {
        return aliyunAppKey;
    }

    public void setAliyunAppKey(String aliyunAppKey) {
        this.aliyunAppKey = aliyunAppKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public UserInfoBean() {
    }

    /**
     * The parameter order differs from the parcel order: identity, aliyunAppKey and serverSite
     * come before token here. All thirteen are Strings, so a swapped argument still compiles.
     */
    public UserInfoBean(String userId, String openId, String userNick, String userAvatarUrl, String mobileLocationCode, String userPhone, String userEmail, String country, String identity, String aliyunAppKey, String serverSite, String token, String account) {
        this.userId = userId;
        this.openId = openId;
        this.userNick = userNick;
        this.userAvatarUrl = userAvatarUrl;
        this.mobileLocationCode = mobileLocationCode;
        this.userPhone = userPhone;
        this.userEmail = userEmail;
        this.country = country;
        this.identity = identity;
        this.aliyunAppKey = aliyunAppKey;
        this.serverSite = serverSite;
        this.token = token;
        this.account = account;
    }

    /**
     * Reads thirteen strings in the exact order writeToParcel writes them. Adding a field to one
     * side but not the other shifts every later value.
     */
    protected UserInfoBean(Parcel in) {
        userId = in.readString();
        openId = in.readString();
        userNick = in.readString();
        userAvatarUrl = in.readString();
        mobileLocationCode = in.readString();
        userPhone = in.readString();
        userEmail = in.readString();
        country = in.readString();
        token = in.readString();
        identity = in.readString();
        aliyunAppKey = in.readString();
        serverSite = in.readString();
        account = in.readString();
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getServerSite() {
        return serverSite;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    /**
     * createFromParcel goes through the Parcel constructor, and newArray gives an array of nulls.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getMobileLocationCode() {
        return mobileLocationCode;
    }

    public void setMobileLocationCode(String mobileLocationCode) {
        this.mobileLocationCode = mobileLocationCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Copies the eight profile fields from the SDK object and leaves token, identity,
     * aliyunAppKey, serverSite and account as they were. A null userInfo throws
     * NullPointerException.
     */
    public void updataUserInfo(UserInfo userInfo) {
        this.userId = userInfo.userId;
        this.openId = userInfo.openId;
        this.userNick = userInfo.userNick;
        this.userAvatarUrl = userInfo.userAvatarUrl;
        this.mobileLocationCode = userInfo.mobileLocationCode;
        this.userPhone = userInfo.userPhone;
        this.userEmail = userInfo.userEmail;
        this.country = userInfo.country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight profile fields first, then token, identity, aliyunAppKey, serverSite and
     * account. A null string is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(openId);
        dest.writeString(userNick);
        dest.writeString(userAvatarUrl);
        dest.writeString(mobileLocationCode);
        dest.writeString(userPhone);
        dest.writeString(userEmail);
        dest.writeString(country);
        dest.writeString(token);
        dest.writeString(identity);
        dest.writeString(aliyunAppKey);
        dest.writeString(serverSite);
        dest.writeString(account);
    }

    /**
     * Sets the id, nickname and avatar from a share list entry. The other fields keep their
     * values.
     */
    public void shareInfoToUserInfoBean(HttpResultShareUserListBean.BodyBean shareInfoBean) {
        setUserId(shareInfoBean.getShareId());
        setUserNick(shareInfoBean.getNickName());
        setUserAvatarUrl(shareInfoBean.getPictureUrl());
        // Must follow setUserId, because the identity is looked up in DeviceListController by the
        // id just stored.
        setIdentity(DeviceListController.getInstance().getIdentityFromUid(getUserId()));
    }

    /**
     * Works like shareInfoToUserInfoBean, except the identity comes from the share info itself,
     * with no controller lookup.
     */
    public void ourDeviceInfoBeanToUserInfoBean(OurDeviceInfoBean.ShareInfoBean shareInfoBean) {
        setUserId(shareInfoBean.getShareId());
        setUserNick(shareInfoBean.getNickName());
        setUserAvatarUrl(shareInfoBean.getPicture());
        setIdentity(shareInfoBean.getShareIdentity());
    }
}
