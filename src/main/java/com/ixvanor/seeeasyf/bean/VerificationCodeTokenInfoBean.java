/*
 * Holds a verification scene name and its token, mapped by Gson from the "scene" and "token" keys,
 * with setters so both can change after parsing. It is Parcelable and writes scene before token,
 * and the Parcel constructor must read them in that same order.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerificationCodeTokenInfoBean implements Parcelable {
    @SerializedName("scene")
    private String scene;
    @SerializedName("token")
    private String token;

    protected VerificationCodeTokenInfoBean(Parcel in) {
        scene = in.readString();
        token = in.readString();
    }

    public static final Creator<VerificationCodeTokenInfoBean> CREATOR = new Creator<VerificationCodeTokenInfoBean>() {
        @Override
        public VerificationCodeTokenInfoBean createFromParcel(Parcel in) {
            return new VerificationCodeTokenInfoBean(in);
        }

        @Override
        public VerificationCodeTokenInfoBean[] newArray(int size) {
            return new VerificationCodeTokenInfoBean[size];
        }
    };

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scene);
        dest.writeString(token);
    }
}
