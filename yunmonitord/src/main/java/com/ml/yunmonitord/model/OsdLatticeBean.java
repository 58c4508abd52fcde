/*
 * Holds a reply with a result code, a payload string and a stated payload length, which Gson fills
 * from ResultCode, Payload and PayloadLen. It can be passed as a Parcelable. Payload is stored as
 * the string received.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OsdLatticeBean implements Parcelable {

    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("Payload")
    private String payload;
    @SerializedName("PayloadLen")
    private Integer payloadLen;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public Integer getPayloadLen() {
        return payloadLen;
    }

    public void setPayloadLen(Integer payloadLen) {
        this.payloadLen = payloadLen;
    }

    /**
     * The layout is resultCode as a flag byte and int, then payload as a string (null allowed),
     * then payloadLen as a flag byte and int.
     */
    protected OsdLatticeBean(Parcel in) {
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        payload = in.readString();
        if (in.readByte() == 0) {
            payloadLen = null;
        } else {
            payloadLen = in.readInt();
        }
    }

    public static final Creator<OsdLatticeBean> CREATOR = new Creator<OsdLatticeBean>() {
        @Override
        public OsdLatticeBean createFromParcel(Parcel in) {
            return new OsdLatticeBean(in);
        }

        @Override
        public OsdLatticeBean[] newArray(int size) {
            return new OsdLatticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (resultCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(resultCode);
        }
        parcel.writeString(payload);
        if (payloadLen == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(payloadLen);
        }
    }
}
