/*
 * Holds the result of one cloud API call plus an id, and flattens it into a Parcel as the int code
 * followed by four strings in a fixed order. The Parcel constructor reads them back in that same
 * order, and CREATOR delegates to it.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阿里云API的返回：code、message、localizedMsg，data 为返回数据的JSON字符串。
 */
public class AliyunIoTResponse implements Parcelable {

    /**
     * An int, so an unset code reads 0 and cannot be told apart from a real 0.
     */
    private int code;
    private String message;
    private String localizedMsg;
    private String data;
    private String id;

    public AliyunIoTResponse() {
    }

    /**
     * Order must match writeToParcel: code, message, localizedMsg, data, id; swapping any two
     * string reads moves their values without any error.
     */
    protected AliyunIoTResponse(Parcel in) {
        code = in.readInt();
        message = in.readString();
        localizedMsg = in.readString();
        data = in.readString();
        id = in.readString();
    }

    public static final Creator<AliyunIoTResponse> CREATOR = new Creator<AliyunIoTResponse>() {
        @Override
        public AliyunIoTResponse createFromParcel(Parcel in) {
            return new AliyunIoTResponse(in);
        }

        @Override
        public AliyunIoTResponse[] newArray(int size) {
            return new AliyunIoTResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(localizedMsg);
        dest.writeString(data);
        dest.writeString(id);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLocalizedMsg() {
        return localizedMsg;
    }

    public void setLocalizedMsg(String localizedMsg) {
        this.localizedMsg = localizedMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
