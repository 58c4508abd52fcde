/*
 * Holds a device's GB28181 configuration reply: whether it is supported, whether it is enabled, a
 * protocol type and a result code, with JSON keys given by SerializedName. The three Integer
 * fields may be null and each gets a presence byte in the parcel, while isSupport is a plain int
 * written without one. writeToParcel and the Parcel constructor both use the order resultCode,
 * isSupport, protocolType, enable, and must stay in step.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * GB28181配置bean
 */
public class GB28181ConfigBean implements Parcelable {
    /**
     * Boxed, so a reply without an Enable key leaves it null instead of 0.
     */
    @SerializedName("Enable")
    private Integer enable;
    //是否支持
    @SerializedName("IsSupport")
    private int isSupport;
    @SerializedName("ProtocolType")
    private Integer protocolType;
    @SerializedName("ResultCode")
    private Integer resultCode;

    /**
     * Example: byte 1 then int 0, int 1, byte 0, then byte 1 and int 2 read as resultCode 0,
     * isSupport 1, protocolType null and enable 2.
     */
    protected GB28181ConfigBean(Parcel in) {
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        // isSupport is a primitive, so it is read as a bare int with no presence byte.
        isSupport = in.readInt();
        if (in.readByte() == 0) {
            protocolType = null;
        } else {
            protocolType = in.readInt();
        }
        if (in.readByte() == 0) {
            enable = null;
        } else {
            enable = in.readInt();
        }
    }

    public static final Creator<GB28181ConfigBean> CREATOR = new Creator<GB28181ConfigBean>() {
        @Override
        public GB28181ConfigBean createFromParcel(Parcel in) {
            return new GB28181ConfigBean(in);
        }

        @Override
        public GB28181ConfigBean[] newArray(int size) {
            return new GB28181ConfigBean[size];
        }
    };

    public Integer getEnable() {
        return enable;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public Integer getProtocolType() {
        return protocolType;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     * Takes an Integer but stores it into an int, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setIsSupport(Integer isSupport) {
        this.isSupport = isSupport;
    }

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
        // Written bare, matching the constructor, which reads it between resultCode and
        // protocolType.
        dest.writeInt(isSupport);
        if (protocolType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(protocolType);
        }
        if (enable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(enable);
        }
    }
}
