/*
 * Groups two parts: license data, made of one main identity record and a list of per-channel
 * records, and a server endpoint whose address and port are kept as strings. The whole tree is
 * parcelled top-down. The outer object writes the license part and then the server part as nested
 * parcelables, the license part writes its main record and then its channel list, and each leaf
 * writes its strings in a fixed order. Each reader consumes values in the order its matching
 * writer produced them, so the writer and reader of a level must be changed together. Getters and
 * setters store and return the given references directly.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FourElementInfo implements Parcelable {

    /**
     * Either part may be null; writeParcelable records a null marker, which readParcelable turns
     * back into null.
     */
    private LicenseInfoBean licenseInfo;
    private ServerInfoBean serverInfo;

    public LicenseInfoBean getLicenseInfo() {
        return licenseInfo;
    }

    public void setLicenseInfo(LicenseInfoBean licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public ServerInfoBean getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfoBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    public FourElementInfo() {
    }

    /**
     * Port is a String rather than a number, so no parsing or range check happens here, and any
     * text, including null, passes through the parcel as given.
     */
    public static class ServerInfoBean implements Parcelable {

        private String address;
        private String port;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Address is written before port, and the constructor reads them in that order.
            dest.writeString(this.address);
            dest.writeString(this.port);
        }

        public ServerInfoBean() {
        }

        protected ServerInfoBean(Parcel in) {
            this.address = in.readString();
            this.port = in.readString();
        }

        public static final Creator<ServerInfoBean> CREATOR = new Creator<ServerInfoBean>() {
            @Override
            public ServerInfoBean createFromParcel(Parcel source) {
                return new ServerInfoBean(source);
            }

            @Override
            public ServerInfoBean[] newArray(int size) {
                return new ServerInfoBean[size];
            }
        };
    }

    public static class LicenseInfoBean implements Parcelable {

        /**
         * mainInfo is a single nested parcelable, while channelInfo is a list that may hold zero
         * or more ChannelInfoBean entries.
         */
        private MainInfoBean mainInfo;
        private List<ChannelInfoBean> channelInfo;

        public MainInfoBean getMainInfo() {
            return mainInfo;
        }

        public void setMainInfo(MainInfoBean mainInfo) {
            this.mainInfo = mainInfo;
        }

        public List<ChannelInfoBean> getChannelInfo() {
            return channelInfo;
        }

        public void setChannelInfo(List<ChannelInfoBean> channelInfo) {
            this.channelInfo = channelInfo;
        }

        public LicenseInfoBean() {
        }

        /**
         * Five nullable strings written and read in declaration order; it differs from
         * ChannelInfoBean only by the extra sn field, which comes first.
         */
        public static class MainInfoBean implements Parcelable {

            private String sn;
            private String productKey;
            private String productSecret;
            private String deviceName;
            private String deviceSecret;



            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getProductKey() {
                return productKey;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // sn is written first and the constructor relies on that, so moving it would shift
                // each later string into the wrong field.
                dest.writeString(this.sn);
                dest.writeString(this.productKey);
                dest.writeString(this.productSecret);
                dest.writeString(this.deviceName);
                dest.writeString(this.deviceSecret);
            }

            public MainInfoBean() {
            }

            protected MainInfoBean(Parcel in) {
                this.sn = in.readString();
                this.productKey = in.readString();
                this.productSecret = in.readString();
                this.deviceName = in.readString();
                this.deviceSecret = in.readString();
            }

            public static final Creator<MainInfoBean> CREATOR = new Creator<MainInfoBean>() {
                @Override
                public MainInfoBean createFromParcel(Parcel source) {
                    return new MainInfoBean(source);
                }

                @Override
                public MainInfoBean[] newArray(int size) {
                    return new MainInfoBean[size];
                }
            };
        }

        /**
         * Same four string fields as MainInfoBean, in the same order, but without sn.
         */
        public static class ChannelInfoBean implements Parcelable {

            private String productKey;
            private String productSecret;
            private String deviceName;
            private String deviceSecret;

            public String getProductKey() {
                return productKey;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written in declaration order and read back in the same order by the Parcel
                // constructor.
                dest.writeString(this.productKey);
                dest.writeString(this.productSecret);
                dest.writeString(this.deviceName);
                dest.writeString(this.deviceSecret);
            }

            public ChannelInfoBean() {
            }

            protected ChannelInfoBean(Parcel in) {
                this.productKey = in.readString();
                this.productSecret = in.readString();
                this.deviceName = in.readString();
                this.deviceSecret = in.readString();
            }

            public static final Creator<ChannelInfoBean> CREATOR = new Creator<ChannelInfoBean>() {
                @Override
                public ChannelInfoBean createFromParcel(Parcel source) {
                    return new ChannelInfoBean(source);
                }

                @Override
                public ChannelInfoBean[] newArray(int size) {
                    return new ChannelInfoBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The main record goes first, with its class name, then the channel list as a count
            // followed by each element; a null list is written as count -1.
            dest.writeParcelable(this.mainInfo, flags);
            dest.writeList(this.channelInfo);
        }

        protected LicenseInfoBean(Parcel in) {
            this.mainInfo = in.readParcelable(MainInfoBean.class.getClassLoader());
            // A fresh list is created before reading, so channelInfo is non-null after
            // unparcelling: a list written as null comes back empty, and two channels come back as
            // two entries in their original order.
            this.channelInfo = new ArrayList<ChannelInfoBean>();
            // The ChannelInfoBean class loader lets readList resolve each recorded class name to
            // its CREATOR.
            in.readList(this.channelInfo, ChannelInfoBean.class.getClassLoader());
        }

        public static final Creator<LicenseInfoBean> CREATOR = new Creator<LicenseInfoBean>() {
            @Override
            public LicenseInfoBean createFromParcel(Parcel source) {
                return new LicenseInfoBean(source);
            }

            @Override
            public LicenseInfoBean[] newArray(int size) {
                return new LicenseInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The license part is written before the server part, and the constructor below reads them
        // in that same order.
        dest.writeParcelable(this.licenseInfo, flags);
        dest.writeParcelable(this.serverInfo, flags);
    }

    protected FourElementInfo(Parcel in) {
        // Each readParcelable call gets the class loader of the type it expects so that the
        // recorded class name can be resolved.
        this.licenseInfo = in.readParcelable(LicenseInfoBean.class.getClassLoader());
        this.serverInfo = in.readParcelable(ServerInfoBean.class.getClassLoader());
    }

    /**
     * The framework looks up this static CREATOR to rebuild this type from a Parcel; each nested
     * type declares its own for the same purpose.
     */
    public static final Creator<FourElementInfo> CREATOR = new Creator<FourElementInfo>() {
        @Override
        public FourElementInfo createFromParcel(Parcel source) {
            return new FourElementInfo(source);
        }

        @Override
        public FourElementInfo[] newArray(int size) {
            return new FourElementInfo[size];
        }
    };
}
