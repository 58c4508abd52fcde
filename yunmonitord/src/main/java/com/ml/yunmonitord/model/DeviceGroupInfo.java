/*
 * Holds the server's device groups as a list of BodyBean, each with an id, a name and its devices
 * as iotId and channel pairs. Gson turns the whole tree into one JSON string for the Parcel and
 * builds it back from that string, so the nested classes need not be Parcelable themselves.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 服务器上的设备分组：每组的组id与组内设备。
 */
public class DeviceGroupInfo implements Parcelable {

    /**
     * One entry per group, in the order of the JSON array; null when the reply had no body, and
     * Gson then leaves it out of the Parcel string.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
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

    public static final Creator<DeviceGroupInfo> CREATOR = new Creator<DeviceGroupInfo>() {
        @Override
        public DeviceGroupInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), DeviceGroupInfo.class);
        }

        @Override
        public DeviceGroupInfo[] newArray(int size) {
            return new DeviceGroupInfo[size];
        }
    };

    /**
     * Static nested class, so Gson can create it without an outer DeviceGroupInfo instance.
     */
    public static class BodyBean {

        private String groupId;
        private String groupName;
        private List<DeviceListBean> deviceList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * Identifies one slot in a group by the pair iotId and channel; channel is an int here,
         * while DeviceGroupGridInfo keeps its channel as a string.
         */
        public static class DeviceListBean {

            private String iotId;
            /** 分组里的设备通道号 */
            private int channel;

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public String getIotId() {
                return iotId;
            }

            public void setIotId(String iotId) {
                this.iotId = iotId;
            }
        }
    }
}
