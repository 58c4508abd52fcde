/*
 * Holds a verification-code image's hash and url, mapped by Gson from the "hash" and "url" JSON
 * keys and exposed read-only through getters. It is Parcelable, writing and reading the two
 * strings in the same order: hash, then url.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerificationCodeImageInfoBean implements Parcelable {
    @SerializedName("hash")
    private String hash;
    @SerializedName("url")
    private String url;

    /**
     * This is the only constructor and it is protected, so within the shown code new instances are
     * built from a Parcel through CREATOR.
     */
    protected VerificationCodeImageInfoBean(Parcel in) {
        hash = in.readString();
        url = in.readString();
    }

    public static final Creator<VerificationCodeImageInfoBean> CREATOR = new Creator<VerificationCodeImageInfoBean>() {
        @Override
        public VerificationCodeImageInfoBean createFromParcel(Parcel in) {
            return new VerificationCodeImageInfoBean(in);
        }

        @Override
        public VerificationCodeImageInfoBean[] newArray(int size) {
            return new VerificationCodeImageInfoBean[size];
        }
    };

    public String getHash() {
        return hash;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        dest.writeString(url);
    }
}
