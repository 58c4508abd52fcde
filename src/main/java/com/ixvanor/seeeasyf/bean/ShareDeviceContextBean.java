/*
 * Carries one named option with a selection flag and an integer value. It is built empty, filled
 * through setters and passed between components as a Parcelable.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDeviceContextBean implements Parcelable {

    private String itemName;

    private boolean isSelect;

    private int contextInt;

    /**
     * Reads the fields in the order writeToParcel writes them: name, selection byte, then the
     * integer. Changing one side without the other shifts every later field.
     */
    protected ShareDeviceContextBean(Parcel in) {
        itemName = in.readString();
        isSelect = in.readByte() != 0;
        contextInt = in.readInt();
    }

    public ShareDeviceContextBean() {
    }

    public int getContextInt() {
        return contextInt;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContextInt(int contextInt) {
        this.contextInt = contextInt;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        // The boolean is written as a byte, 1 or 0, which the parcel constructor turns back into a
        // boolean with a nonzero test.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(contextInt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareDeviceContextBean> CREATOR = new Creator<ShareDeviceContextBean>() {
        @Override
        public ShareDeviceContextBean createFromParcel(Parcel in) {
            return new ShareDeviceContextBean(in);
        }

        @Override
        public ShareDeviceContextBean[] newArray(int size) {
            return new ShareDeviceContextBean[size];
        }
    };
}
