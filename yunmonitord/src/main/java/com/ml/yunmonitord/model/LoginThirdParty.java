/*
 * Carries login response data parsed from JSON keys such as "resultCode", "token" and "status",
 * and passes it between Android components as a Parcelable. The parcel layout is resultCode behind
 * a presence byte, then eight strings in declaration order, then status as a plain int, and the
 * Parcel constructor must read them in that same order. creatAuthCodeBean copies part of the data
 * into a separate AuthCodeBean.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginThirdParty implements Parcelable {

    /**
     * Boxed, so it can be null and is parcelled behind a flag byte, unlike status.
     */
    @SerializedName("resultCode")
    private Integer resultCode;
    @SerializedName("errorString")
    private String errorString;
    @SerializedName("authCode")
    private String authCode;
    @SerializedName("userId")
    private String userId;
    @SerializedName("token")
    private String token;
    @SerializedName("serverSite")
    private String serverSite;
    @SerializedName("identityId")
    private String identityId;
    @SerializedName("account")
    private String account;
    @SerializedName("location")
    private String location;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A primitive int, so it is 0 rather than null when never set, and it is parcelled without a
     * flag byte. It is declared after its accessors but is still written last.
     */
    @SerializedName("status")
    private int status ;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getServerSite() {
        return serverSite;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the order writeToParcel writes: the flag and resultCode, the eight strings from
     * errorString through location, then status. A mismatch misaligns every later field.
     */
    protected LoginThirdParty(Parcel in) {
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        errorString = in.readString();
        authCode = in.readString();
        userId = in.readString();
        token = in.readString();
        serverSite = in.readString();
        identityId = in.readString();
        account = in.readString();
        location = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Checking for null before writeInt avoids unboxing a null resultCode.
        if (resultCode == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(resultCode);
        }
        dest.writeString(errorString);
        dest.writeString(authCode);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(serverSite);
        dest.writeString(identityId);
        dest.writeString(account);
        dest.writeString(location);
        dest.writeInt(status);

    }

    public static final Parcelable.Creator<LoginThirdParty> CREATOR = new Parcelable.Creator<LoginThirdParty>() {
        @Override
        public LoginThirdParty createFromParcel(Parcel in) {
            return new LoginThirdParty(in);
        }

        @Override
        public LoginThirdParty[] newArray(int size) {
            return new LoginThirdParty[size];
        }
    };

    /**
     * Builds a new AuthCodeBean from authCode, account, token, userId and location, copying nulls
     * as they are. serverSite, identityId, resultCode, errorString and status are not carried
     * over.
     */
    public AuthCodeBean creatAuthCodeBean() {

        AuthCodeBean authCodeBean = new AuthCodeBean();
        authCodeBean.setAuthCode(this.authCode);
        authCodeBean.setAccount(this.account);
        authCodeBean.setToken(this.token);
        authCodeBean.setUserId(this.userId);
        authCodeBean.setLocation(this.location);

        return authCodeBean;
    }
}
