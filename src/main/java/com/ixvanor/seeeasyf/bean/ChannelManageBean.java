/*
 * Describes one NVR channel as sent by the device (number, connection state, description, network
 * settings, port, protocol and user name) plus two UI flags. Gson maps keys by field name, except
 * IP and MAC, which are renamed through SerializedName. The bean extends BaseObservable for data
 * binding and crosses Parcel boundaries as one JSON string that CREATOR parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * NVR 的一个通道（通道管理/搜索列表的一项）：通道号、连接状态、描述、网络参数、协议、用户名。
 * added 表示已添加，select 表示在搜索列表中被选中，二者只在程序里用。
 */
public class ChannelManageBean extends BaseObservable implements Parcelable {

    private int Channel;
    private int ConnState;
    private String Description;
    /**
     * The JSON key is upper-case IP while the field and getter use ip; the field can be renamed
     * without breaking the mapping as long as the annotation stays.
     */
    @SerializedName("IP")
    private String ip;
    private String NetMask;
    private String Gateway;
    /**
     * Same renaming as ip: the key is MAC and the field is mac.
     */
    @SerializedName("MAC")
    private String mac;
    private int Port;
    private int ProtocolType;
    private String UserName;
    /**
     * Not transient, so Gson writes it and a parcelled copy keeps it.
     */
    private boolean added;
    /**
     * Like added, it travels in the JSON and so survives the Parcel.
     */
    private boolean select;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public int getConnState() {
        return ConnState;
    }

    public void setConnState(int ConnState) {
        this.ConnState = ConnState;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNetMask() {
        return NetMask;
    }

    public void setNetMask(String NetMask) {
        this.NetMask = NetMask;
    }

    public String getGateway() {
        return Gateway;
    }

    public void setGateway(String Gateway) {
        this.Gateway = Gateway;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int Port) {
        this.Port = Port;
    }

    public int getProtocolType() {
        return ProtocolType;
    }

    public void setProtocolType(int ProtocolType) {
        this.ProtocolType = ProtocolType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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
        // Writes every non-static, non-transient field, flags included, under its JSON name, so IP
        // and MAC come out upper-case and parse back through the same annotations.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ChannelManageBean> CREATOR = new Creator<ChannelManageBean>() {
        @Override
        public ChannelManageBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ChannelManageBean.class);
        }

        @Override
        public ChannelManageBean[] newArray(int size) {
            return new ChannelManageBean[size];
        }
    };
}
