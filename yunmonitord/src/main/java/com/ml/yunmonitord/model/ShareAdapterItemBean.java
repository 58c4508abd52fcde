/*
 * Holds one selectable row of a sharing list: a title, a kind code, a selection flag and a device
 * id. The three setters notify data-binding observers when they change a value. The parcel form
 * carries the title, the kind and the flag, in that order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ShareAdapterItemBean extends BaseObservable implements Parcelable {

    /**
     * Values for the type field. The class does not branch on them.
     */
    public static final int TYPE_RULE= 2;
    public static final int TYPE_WEEK= 1;
    public static final int TYPE_CHANNEL= 3;

    @Bindable
    private String title;
    /**
     * This field has no Bindable mark and no change notification, and it is not written to the
     * parcel, so a bean rebuilt from a parcel has a null deviceId.
     */
    public String deviceId;
    @Bindable
    private int type;

    @Bindable
    private boolean isselect;

    /**
     * Reads in the order writeToParcel writes: title, type, then a flag byte in which any nonzero
     * value means selected.
     */
    public ShareAdapterItemBean(Parcel in) {
        title = in.readString();
        type = in.readInt();
        isselect = in.readByte() != 0;
    }

    public static final Creator<ShareAdapterItemBean> CREATOR = new Creator<ShareAdapterItemBean>() {
        @Override
        public ShareAdapterItemBean createFromParcel(Parcel in) {
            return new ShareAdapterItemBean(in);
        }

        @Override
        public ShareAdapterItemBean[] newArray(int size) {
            return new ShareAdapterItemBean[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ShareAdapterItemBean(String title,boolean isselect,int type) {
        this.title = title;
        this.type = type;
        this.isselect = isselect;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
        notifyPropertyChanged(51);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(9);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(103);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeByte((byte) (isselect ? 1 : 0));
    }
}
