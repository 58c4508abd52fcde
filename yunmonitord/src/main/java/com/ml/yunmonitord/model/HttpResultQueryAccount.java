/*
 * Holds an account query reply and parcels it as one Gson JSON string; CREATOR parses that string
 * back into a new instance, so the nested BodyBean needs no parcel code.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 按账号查询用户的返回：body 为用户id与身份id。
 */
public class HttpResultQueryAccount implements Parcelable {

    /**
     * May be null; Gson leaves a null body out of the JSON, and it parses back as null.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<HttpResultQueryAccount> CREATOR = new Creator<HttpResultQueryAccount>() {
        @Override
        public HttpResultQueryAccount createFromParcel(Parcel in) {
            // Only keys that match field names are restored, so the parsed bean holds the same
            // body fields that toJson wrote.
            return new Gson().fromJson(in.readString(), HttpResultQueryAccount.class);
        }

        @Override
        public HttpResultQueryAccount[] newArray(int size) {
            return new HttpResultQueryAccount[size];
        }
    };

    public static class BodyBean {

        private String userId;
        private String identityId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }
    }
}
