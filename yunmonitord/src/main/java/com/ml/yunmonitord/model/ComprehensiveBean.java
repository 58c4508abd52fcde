/*
 * Bundles a version bean and a notification bean into one object so both can pass through a Parcel
 * together. Each one is written as a nested Parcelable, in a fixed order that the Parcel
 * constructor reads back.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于分装监控以外的服务器返回的信息
 */
public class ComprehensiveBean implements Parcelable {
    /**
     * These fields are public and also have getters and setters, so code can set them either way.
     * Either one may be null.
     */
    public VersionBean versionInfo; //apk信息
    public ServerNotifyBean notifyInfo; //给用户的通知信息

    public VersionBean getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    public ServerNotifyBean getNotifyInfo() {
        return notifyInfo;
    }

    public void setNotifyInfo(ServerNotifyBean notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    /**
     * Leaves both fields null until they are set.
     */
    public ComprehensiveBean() {
    }

    /**
     * Reads versionInfo first and notifyInfo second, the same order writeToParcel uses. Swapping
     * either side would hand each bean the other's data.
     */
    protected ComprehensiveBean(Parcel in) {
        this.versionInfo = in.readParcelable(VersionBean.class.getClassLoader());
        this.notifyInfo = in.readParcelable(ServerNotifyBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.versionInfo, flags);
        dest.writeParcelable(this.notifyInfo, flags);
    }

    public static final Parcelable.Creator<ComprehensiveBean> CREATOR = new Parcelable.Creator<ComprehensiveBean>() {
        @Override
        public ComprehensiveBean createFromParcel(Parcel source) {
            return new ComprehensiveBean(source);
        }

        @Override
        public ComprehensiveBean[] newArray(int size) {
            return new ComprehensiveBean[size];
        }
    };
}
