/*
 * Holds one device channel's name and enable value, filled by Gson from the JSON keys
 * "DeviceChannel", "DeviceChanName" and "Enable", and carries them across Android Parcels. The
 * outer object writes its nested DTO as one Parcelable. The DTO writes its name string and then
 * the nullable enable value. Reading must follow the same order as writing.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelNvrName implements Parcelable {

    /**
     * May be null. writeParcelable records a null marker in that case, and readParcelable then
     * gives back null.
     */
    @SerializedName("DeviceChannel") private DeviceChannelDTO
            deviceChannel;

    public DeviceChannelDTO getDeviceChannel() {
        return deviceChannel;
    }

    public void setDeviceChannel(DeviceChannelDTO deviceChannel) {
        this.deviceChannel = deviceChannel;
    }

    public static class DeviceChannelDTO implements Parcelable {

        @SerializedName("DeviceChanName") private String deviceChanName;
        @SerializedName("Enable") private Integer enable;

        public String getDeviceChanName() {
            return deviceChanName;
        }

        public void setDeviceChanName(String deviceChanName) {
            this.deviceChanName = deviceChanName;
        }

        public Integer getEnable() {
            return enable;
        }

        public void setEnable(Integer enable) {
            this.enable = enable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceChanName);
            // A presence byte goes ahead of the int, so a null enable survives the round trip;
            // unboxing null into writeInt would throw NullPointerException. For example, null is
            // written as byte 0 alone, and 1 is written as byte 1 followed by int 1.
            if (this.enable == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.enable);
            }
        }

        /**
         * Reads in the same order writeToParcel wrote: the string, then the presence byte, then
         * the int only if that byte was not 0.
         */
        protected DeviceChannelDTO(Parcel in) {
            this.deviceChanName = in.readString();
            if (in.readByte() == 0) {
                this.enable = null;
            } else {
                this.enable = in.readInt();
            }
        }

        public static final Creator<DeviceChannelDTO> CREATOR = new Creator<DeviceChannelDTO>() {
            @Override
            public DeviceChannelDTO createFromParcel(Parcel source) {
                return new DeviceChannelDTO(source);
            }

            @Override
            public DeviceChannelDTO[] newArray(int size) {
                return new DeviceChannelDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.deviceChannel, flags);
    }

    protected ChannelNvrName(Parcel in) {
        // DeviceChannelDTO's class loader is passed so the Parcel can find the nested CREATOR when
        // it rebuilds the DTO.
        this.deviceChannel = in.readParcelable(DeviceChannelDTO.class.getClassLoader());
    }

    public static final Creator<ChannelNvrName> CREATOR = new Creator<ChannelNvrName>() {
        @Override
        public ChannelNvrName createFromParcel(Parcel source) {
            return new ChannelNvrName(source);
        }

        @Override
        public ChannelNvrName[] newArray(int size) {
            return new ChannelNvrName[size];
        }
    };
}
