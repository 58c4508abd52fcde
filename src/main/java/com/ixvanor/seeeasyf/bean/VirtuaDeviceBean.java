/*
 * Models a device group read from JSON: its id, name, owner and times, plus a list of items that
 * each link a sub id, a main id and a channel. creatDeviceInfoBean turns one item into a
 * DeviceInfoBean marked as an unknown virtual device, using either a single id or a child and
 * parent pair. The group class declares Parcelable with a CREATOR.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VirtuaDeviceBean implements Parcelable {

    /**
     * The JSON keys "id" and "name" fill groupId and groupName, so the key names differ from the
     * field names.
     */
    @SerializedName("id")
    private String groupId;
    @SerializedName("name")
    private String groupName;
    @SerializedName("userId")
    private String userId;
    @SerializedName("firsttime")
    private String firsttime;
    @SerializedName("modifytime")
    private String modifytime;

    @SerializedName("items")
    private List<VirtuaDeviceListDTO> deviceList;

    public VirtuaDeviceBean() {

    }

    public List<VirtuaDeviceListDTO> getDeviceList() {
        return deviceList;
    }

    public String getGroupId() {
        return groupId;
    }



    public String getGroupName() {
        return groupName;
    }






    public void setDeviceList(List<VirtuaDeviceListDTO> deviceList) {
        this.deviceList = deviceList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }



    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class VirtuaDeviceListDTO {
        @SerializedName("subId")
        private String subId;
        @SerializedName("mainId")
        private String mainId;
        /**
         * An item's JSON "id" is stored here as its channel, not as an identifier.
         */
        @SerializedName("id")
        private Integer channel;
        @SerializedName("userId")
        private String userId;
        @SerializedName("firsttime")
        private int firsttime;
        @SerializedName("modifytime")
        private int modifytime;
        @SerializedName("virtualDeviceId")
        private int virtualDeviceId;

        public String getSubId() {
            return subId;
        }

        public String getMainId() {
            return mainId;
        }

        public Integer getChannel() {
            return channel;
        }



        public void setChannel(Integer channel) {
            this.channel = channel;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }
        /**
         * Returns null when both ids are null or empty. When subId equals mainId, the item is one
         * device with mainId as its id. Otherwise subId becomes the device id, mainId the parent,
         * and channel the channel number. Example: main "A" and sub "A" give device "A"; main "A",
         * sub "B" and channel 3 give device "B" under parent "A" on channel 3.
         */
        public DeviceInfoBean creatDeviceInfoBean(){
            DeviceInfoBean detailinfo = new DeviceInfoBean();
            detailinfo.setUnknownVirtualDevice(true);
            // TextUtils.isEmpty treats null and "" alike, so a missing JSON key counts as empty.
            if (TextUtils.isEmpty(mainId) && TextUtils.isEmpty(subId)) {
                return null;
            }else if (TextUtils.equals(subId, mainId)){
                detailinfo.setDeviceId(mainId);
            }else {
                detailinfo.setDeviceId(subId);
                detailinfo.setFatherDeviceId(mainId);
                detailinfo.setChannelNo(getChannel());
            }
            return detailinfo;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected VirtuaDeviceBean(Parcel in) {
    }

    /**
     * Android looks up this static field by name to rebuild a VirtuaDeviceBean from a Parcel.
     */
    public static final Creator<VirtuaDeviceBean> CREATOR = new Creator<VirtuaDeviceBean>() {
        @Override
        public VirtuaDeviceBean createFromParcel(Parcel in) {
            return new VirtuaDeviceBean(in);
        }

        @Override
        public VirtuaDeviceBean[] newArray(int size) {
            return new VirtuaDeviceBean[size];
        }
    };
}
