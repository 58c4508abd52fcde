/*
 * Carries version strings, a serial number and alarm port counts for one device, and passes them
 * through a Parcel as a single Gson JSON string that CREATOR parses back. Because the whole object
 * goes through JSON, no field order has to be kept in step between writing and reading.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * NVR 通道上前端设备的信息：硬件/软件版本、序列号、报警输入/输出数。
 */
public class NVRChildDeviceInfoBean implements Parcelable {

    private String HardwareVersion;
    private String SoftwareVersion;
    private String SerialNumber;
    /**
     * Integer rather than int, so a count missing from the JSON stays null and must be checked
     * before unboxing.
     */
    private Integer AlarmInPortNum;
    private Integer AlarmOutPortNum;

    public String getHardwareVersion() {
        return HardwareVersion;
    }

    public void setHardwareVersion(String HardwareVersion) {
        this.HardwareVersion = HardwareVersion;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public void setSoftwareVersion(String SoftwareVersion) {
        this.SoftwareVersion = SoftwareVersion;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public Integer getAlarmInPortNum() {
        return AlarmInPortNum;
    }

    public void setAlarmInPortNum(Integer AlarmInPortNum) {
        this.AlarmInPortNum = AlarmInPortNum;
    }

    public Integer getAlarmOutPortNum() {
        return AlarmOutPortNum;
    }

    public void setAlarmOutPortNum(Integer AlarmOutPortNum) {
        this.AlarmOutPortNum = AlarmOutPortNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // By default Gson leaves null fields out of the JSON, so they come back as null after
        // reading.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NVRChildDeviceInfoBean> CREATOR = new Creator<NVRChildDeviceInfoBean>() {
        @Override
        public NVRChildDeviceInfoBean createFromParcel(Parcel in) {
            // Builds a new instance from this one string; nothing else is read from the parcel.
            return new Gson().fromJson(in.readString(), NVRChildDeviceInfoBean.class);
        }

        @Override
        public NVRChildDeviceInfoBean[] newArray(int size) {
            return new NVRChildDeviceInfoBean[size];
        }
    };
}
