/*
 * Holds the address, DNS and port settings of one network card, with addresses as strings and
 * flags and ports as ints. It crosses a Parcel as a single Gson JSON string that CREATOR parses
 * back into a new instance, so adding a field needs no Parcel code. Setters store values without
 * checking address format or port range.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 网卡参数：IP、掩码、网关、MAC、DHCP、DNS 与各端口。
 */
public class NetCardInfoBean implements Parcelable {

    private String IP;
    private String Netmask;
    private String DefaultRoute;
    private String MacAddress;
    /**
     * DHCP and AutoDNS are ints stored as given; which values mean on or off is not decided in
     * this class.
     */
    private int DHCP;
    private int AutoDNS;
    private String MainDNS;
    private String SubDNS;
    /**
     * Ports are plain ints, so a port missing from the JSON becomes 0 and cannot be told apart
     * from an explicit 0.
     */
    private int HTTPPort;
    private int RTSPPort;
    private int RTMPPort;

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getNetmask() {
        return Netmask;
    }

    public void setNetmask(String Netmask) {
        this.Netmask = Netmask;
    }

    public String getDefaultRoute() {
        return DefaultRoute;
    }

    public void setDefaultRoute(String DefaultRoute) {
        this.DefaultRoute = DefaultRoute;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
    }

    public int getDHCP() {
        return DHCP;
    }

    public void setDHCP(int DHCP) {
        this.DHCP = DHCP;
    }

    public int getAutoDNS() {
        return AutoDNS;
    }

    public void setAutoDNS(int AutoDNS) {
        this.AutoDNS = AutoDNS;
    }

    public String getMainDNS() {
        return MainDNS;
    }

    public void setMainDNS(String MainDNS) {
        this.MainDNS = MainDNS;
    }

    public String getSubDNS() {
        return SubDNS;
    }

    public void setSubDNS(String SubDNS) {
        this.SubDNS = SubDNS;
    }

    public int getHTTPPort() {
        return HTTPPort;
    }

    public void setHTTPPort(int HTTPPort) {
        this.HTTPPort = HTTPPort;
    }

    public int getRTSPPort() {
        return RTSPPort;
    }

    public void setRTSPPort(int RTSPPort) {
        this.RTSPPort = RTSPPort;
    }

    public int getRTMPPort() {
        return RTMPPort;
    }

    public void setRTMPPort(int RTMPPort) {
        this.RTMPPort = RTMPPort;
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
        // Gson names keys after the fields, such as "IP" and "HTTPPort", so renaming a field
        // changes the JSON text.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NetCardInfoBean> CREATOR = new Creator<NetCardInfoBean>() {
        @Override
        public NetCardInfoBean createFromParcel(Parcel in) {
            // Gson returns null when the string read is null.
            return new Gson().fromJson(in.readString(), NetCardInfoBean.class);
        }

        @Override
        public NetCardInfoBean[] newArray(int size) {
            return new NetCardInfoBean[size];
        }
    };
}
