/*
 * Parcelable holder that pairs an Aliyun device bean with its IoT response and, optionally, info
 * on the user bound to the device. All three can pass between Android components in one object.
 * Each nested bean is written and read as a Parcelable in a fixed order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AliyunDevice_IoTResponseBean implements Parcelable {
    public AliyunDeviceBean aliyunDeviceBean;
    public AliyunIoTResponse aliyunIoTResponse;

    /**
     * Neither constructor that takes values sets this. It stays null until
     * setmDeviceBindedUserInfoBean is called, and a null is written to the parcel and read back as
     * null.
     */
    public DeviceBindedUserInfoBean mDeviceBindedUserInfoBean;




    public AliyunDevice_IoTResponseBean(AliyunDeviceBean aliyunDeviceBean,AliyunIoTResponse aliyunIoTResponse) {
        this.aliyunDeviceBean = aliyunDeviceBean;
        this.aliyunIoTResponse = aliyunIoTResponse;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: device, response, bound user.
     * Changing one order without the other would put the data into the wrong fields.
     */
    protected AliyunDevice_IoTResponseBean(Parcel in) {
        aliyunDeviceBean = in.readParcelable(AliyunDeviceBean.class.getClassLoader());
        aliyunIoTResponse = in.readParcelable(AliyunIoTResponse.class.getClassLoader());
        mDeviceBindedUserInfoBean = in.readParcelable(DeviceBindedUserInfoBean.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<AliyunDevice_IoTResponseBean> CREATOR = new Creator<AliyunDevice_IoTResponseBean>() {
        @Override
        public AliyunDevice_IoTResponseBean createFromParcel(Parcel in) {
            return new AliyunDevice_IoTResponseBean(in);
        }

        @Override
        public AliyunDevice_IoTResponseBean[] newArray(int size) {
            return new AliyunDevice_IoTResponseBean[size];
        }
    };

    public AliyunDeviceBean getAliyunDeviceBean() {
        return aliyunDeviceBean;
    }

    public void setAliyunDeviceBean(AliyunDeviceBean aliyunDeviceBean) {
        this.aliyunDeviceBean = aliyunDeviceBean;
    }

    public AliyunIoTResponse getAliyunIoTResponse() {
        return aliyunIoTResponse;
    }

    public void setAliyunIoTResponse(AliyunIoTResponse aliyunIoTResponse) {
        this.aliyunIoTResponse = aliyunIoTResponse;
    }

    public DeviceBindedUserInfoBean getmDeviceBindedUserInfoBean() {
        return mDeviceBindedUserInfoBean;
    }

    public void setmDeviceBindedUserInfoBean(DeviceBindedUserInfoBean mDeviceBindedUserInfoBean) {
        this.mDeviceBindedUserInfoBean = mDeviceBindedUserInfoBean;
    }

    /**
     * No-argument constructor; all three fields start null.
     */
    public AliyunDevice_IoTResponseBean(){}

    @Override
    public int describeContents() {
        // Returning 0 flags no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed down, so each nested bean is written with the same flags as this
        // object.
        dest.writeParcelable(aliyunDeviceBean, flags);
        dest.writeParcelable(aliyunIoTResponse, flags);
        dest.writeParcelable(mDeviceBindedUserInfoBean, flags);
    }
}
