/*
 * Describes one device found by a LAN search, including a nested list of network-interface
 * entries. The search data fields have getters only, while selection state, failure code and login
 * credentials can be set. Both classes parcel field by field in a fixed order. NetInfosBean is
 * Parcelable so the list can travel as a typed list.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 局域网搜索到的设备（SDK 搜索回调的JSON：SerialNo、DRVType、ChanNum、Ports、NetInfos）。
 * Ports 依次为 http 端口、设备端口、rtsp 端口。
 * select：0 未选 1 选中 2 添加成功 3 添加失败（failureCode 为失败码）。
 */
public class IPConnnectionSearchBean implements Parcelable {

    /**
     * No setter, so it is filled only by parsing or from a parcel.
     */
    private String SerialNo;
    private int DRVType;
    private int ChanNum;
    /**
     * The class comment gives the meaning by index, so code reading a port must first check the
     * list size.
     */
    private List<Integer> Ports;
    private List<NetInfosBean> NetInfos;
    /**
     * Defaults to 0, so a new search result starts unselected.
     */
    private int select;
    private String failureCode;
    private String username;
    private String password;

    public IPConnnectionSearchBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Shifting one field misreads every later
     * one.
     */
    protected IPConnnectionSearchBean(Parcel in) {
        SerialNo = in.readString();
        DRVType = in.readInt();
        ChanNum = in.readInt();
        // readList fills an existing list, so Ports is created first. A null list written out
        // comes back here as an empty list, not null.
        Ports = new ArrayList<>();
        in.readList(Ports, Integer.class.getClassLoader());
        // Unlike Ports, a null NetInfos written with writeTypedList is read back as null.
        NetInfos = in.createTypedArrayList(NetInfosBean.CREATOR);
        select = in.readInt();
        failureCode = in.readString();
        username = in.readString();
        password = in.readString();
    }

    public static final Creator<IPConnnectionSearchBean> CREATOR = new Creator<IPConnnectionSearchBean>() {
        @Override
        public IPConnnectionSearchBean createFromParcel(Parcel in) {
            return new IPConnnectionSearchBean(in);
        }

        @Override
        public IPConnnectionSearchBean[] newArray(int size) {
            return new IPConnnectionSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the order the Parcel constructor reads in.
        dest.writeString(SerialNo);
        dest.writeInt(DRVType);
        dest.writeInt(ChanNum);
        // Each Integer is written through writeValue. This pairs with readList and the Integer
        // class loader on the read side.
        dest.writeList(Ports);
        // Calls writeToParcel on each entry, pairing with createTypedArrayList and
        // NetInfosBean.CREATOR.
        dest.writeTypedList(NetInfos);
        dest.writeInt(select);
        dest.writeString(failureCode);
        dest.writeString(username);
        dest.writeString(password);
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public int getDRVType() {
        return DRVType;
    }

    public int getChanNum() {
        return ChanNum;
    }

    public List<Integer> getPorts() {
        return Ports;
    }

    public List<NetInfosBean> getNetInfos() {
        return NetInfos;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * One network interface of a found device. The MAC address has no setter, while the IP,
     * netmask and gateway can be replaced.
     */
    public static class NetInfosBean implements Parcelable {
        private String MACAddress;
        private String LocalIP;
        private String Netmask;
        private String Gateway;

        public NetInfosBean() {
        }

        /**
         * Same order as this class's writeToParcel.
         */
        protected NetInfosBean(Parcel in) {
            MACAddress = in.readString();
            LocalIP = in.readString();
            Netmask = in.readString();
            Gateway = in.readString();
        }

        public static final Creator<NetInfosBean> CREATOR = new Creator<NetInfosBean>() {
            @Override
            public NetInfosBean createFromParcel(Parcel in) {
                return new NetInfosBean(in);
            }

            @Override
            public NetInfosBean[] newArray(int size) {
                return new NetInfosBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(MACAddress);
            dest.writeString(LocalIP);
            dest.writeString(Netmask);
            dest.writeString(Gateway);
        }

        public String getMACAddress() {
            return MACAddress;
        }

        public String getLocalIP() {
            return LocalIP;
        }

        public void setLocalIP(String localIP) {
            LocalIP = localIP;
        }

        public String getNetmask() {
            return Netmask;
        }

        public void setNetmask(String netmask) {
            Netmask = netmask;
        }

        public String getGateway() {
            return Gateway;
        }

        public void setGateway(String gateway) {
            Gateway = gateway;
        }
    }
}
