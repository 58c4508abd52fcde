/*
 * Packs the whole object into one JSON string with Gson for a Parcel, and the Creator parses that
 * string back. This includes the two nested holder classes, which are not Parcelable themselves.
 * With default Gson settings the JSON keys are the Java field names, so renaming a field changes
 * what is written and read.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 设备扫描到的WIFI列表，及当前工作模式(0 WIFI未开启)与当前连接的WIFI。
 */
public class WifIChangeBean implements Parcelable {

    /**
     * This is a boxed Integer, so a parsed object with no WorkMode key holds null here rather than
     * 0, and unboxing it would throw.
     */
    private Integer WorkMode;
    private WorkInfoDTO WorkInfo;
    private List<WifiScanListDTO> WifiScanList;

    public Integer getWorkMode() {
        return WorkMode;
    }

    public WorkInfoDTO getWorkInfo() {
        return WorkInfo;
    }

    public List<WifiScanListDTO> getWifiScanList() {
        return WifiScanList;
    }

    public void setWifiScanList(List<WifiScanListDTO> WifiScanList) {
        this.WifiScanList = WifiScanList;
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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<WifIChangeBean> CREATOR = new Creator<WifIChangeBean>() {
        @Override
        public WifIChangeBean createFromParcel(Parcel in) {
            // Gson fills the fields by reflection from the JSON keys. Keys absent from the string
            // leave their fields at Java defaults.
            return new Gson().fromJson(in.readString(), WifIChangeBean.class);
        }

        @Override
        public WifIChangeBean[] newArray(int size) {
            return new WifIChangeBean[size];
        }
    };

    public static class WorkInfoDTO {
        private String Ssid;

        public String getSsid() {
            return Ssid;
        }
    }

    public static class WifiScanListDTO {

        private String Ssid;
        private int Signal;
        private int AuthType;

        public String getSsid() {
            return Ssid;
        }

        public void setSsid(String Ssid) {
            this.Ssid = Ssid;
        }

        public int getSignal() {
            return Signal;
        }

        public void setSignal(int Signal) {
            this.Signal = Signal;
        }

        public int getAuthType() {
            return AuthType;
        }

        public void setAuthType(int AuthType) {
            this.AuthType = AuthType;
        }
    }
}
