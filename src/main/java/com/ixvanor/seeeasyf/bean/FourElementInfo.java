/*
 * Groups a device's licence data and server address into one Parcelable tree. FourElementInfo
 * holds a LicenseInfoBean and a ServerInfoBean, and the licence holds one MainInfoBean plus a list
 * of ChannelInfoBean entries. Each class writes its fields in writeToParcel and reads them back in
 * the same order in its Parcel constructor, and CREATOR lets Android reach that constructor.
 * Nested beans go through writeParcelable and readParcelable, which record the class name so the
 * reader can pick the right CREATOR, while the channel list goes through writeList and readList.
 * Changing the order in any writer requires the matching reader to change too.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//四要素bean
public class FourElementInfo implements Parcelable {
    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable gives null back.
     */
    private LicenseInfoBean licenseInfo;
    private ServerInfoBean serverInfo;

    public FourElementInfo() {

    }

    /**
     * Each readParcelable needs a class loader that can see the nested class, so the nested bean's
     * own loader is passed.
     */
    protected FourElementInfo(Parcel in) {
        licenseInfo = in.readParcelable(LicenseInfoBean.class.getClassLoader());
        serverInfo = in.readParcelable(ServerInfoBean.class.getClassLoader());
    }

    public static final Creator<FourElementInfo> CREATOR = new Creator<FourElementInfo>() {
        @Override
        public FourElementInfo createFromParcel(Parcel in) {
            return new FourElementInfo(in);
        }

        @Override
        public FourElementInfo[] newArray(int size) {
            return new FourElementInfo[size];
        }
    };

    public LicenseInfoBean getLicenseInfo() {
        return licenseInfo;
    }

    public ServerInfoBean getServerInfo() {
        return serverInfo;
    }

    public void setLicenseInfo(LicenseInfoBean licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public void setServerInfo(ServerInfoBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes licenseInfo before serverInfo to match the constructor, and passes the flags on
        // unchanged to the nested beans.
        dest.writeParcelable(licenseInfo, flags);
        dest.writeParcelable(serverInfo, flags);
    }

    //四要素中License对象
    public static class LicenseInfoBean implements Parcelable {
        /**
         * Credentials of the main device itself; written first in the licence parcel.
         */
        private MainInfoBean mainInfo;
        /**
         * Credentials for each channel, kept in list order.
         */
        private List<ChannelInfoBean> channelInfo;

        public LicenseInfoBean() {

        }

        /**
         * readList appends into the list it is given, so a fresh ArrayList is created first. A
         * list written as null therefore comes back as this empty list rather than null.
         */
        protected LicenseInfoBean(Parcel in) {
            mainInfo = in.readParcelable(MainInfoBean.class.getClassLoader());
            channelInfo = new ArrayList<>();
            // writeList stores each ChannelInfoBean with its class name, so the reader needs a
            // loader that can load that class to find its CREATOR.
            in.readList(channelInfo, LicenseInfoBean.ChannelInfoBean.class.getClassLoader());
        }

        public static final Creator<LicenseInfoBean> CREATOR = new Creator<LicenseInfoBean>() {
            @Override
            public LicenseInfoBean createFromParcel(Parcel in) {
                return new LicenseInfoBean(in);
            }

            @Override
            public LicenseInfoBean[] newArray(int size) {
                return new LicenseInfoBean[size];
            }
        };

        public List<ChannelInfoBean> getChannelInfo() {
            return channelInfo;
        }

        public MainInfoBean getMainInfo() {
            return mainInfo;
        }

        public void setChannelInfo(List<ChannelInfoBean> channelInfo) {
            this.channelInfo = channelInfo;
        }

        public void setMainInfo(MainInfoBean mainInfo) {
            this.mainInfo = mainInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mainInfo, flags);
            // Each element goes through writeValue, which, for a Parcelable, writes the class name
            // and then calls that element's writeToParcel.
            dest.writeList(channelInfo);
        }

        //四要素中license包含的主设备三元组对象
        public static class MainInfoBean implements Parcelable {

            /**
             * The four credential strings are parcelled as productKey, productSecret, deviceName,
             * deviceSecret, which is not the order they are declared in.
             */
            private String deviceName;
            private String productKey;
            private String productSecret;
            private String deviceSecret;
            //四要素中没有sn
            private String sn;

            public MainInfoBean() {

            }

            /**
             * Reads the four strings in the writer's order. sn is not in the parcel, so a rebuilt
             * bean has sn null.
             */
            protected MainInfoBean(Parcel in) {
                productKey = in.readString();
                productSecret = in.readString();
                deviceName = in.readString();
                deviceSecret = in.readString();
            }

            /**
             * readParcelable in LicenseInfoBean finds this field reflectively by the name CREATOR,
             * so it must stay public, static and named that way.
             */
            public static final Creator<MainInfoBean> CREATOR = new Creator<MainInfoBean>() {
                @Override
                public MainInfoBean createFromParcel(Parcel in) {
                    return new MainInfoBean(in);
                }

                @Override
                public MainInfoBean[] newArray(int size) {
                    return new MainInfoBean[size];
                }
            };

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public String getProductKey() {
                return productKey;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public String getSn() {
                return sn;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(productKey);
                dest.writeString(productSecret);
                dest.writeString(deviceName);
                dest.writeString(deviceSecret);
            }
        }

        //四要素中通道对象
        public static class ChannelInfoBean implements Parcelable {
            /**
             * Holds the same four credential fields as MainInfoBean for one channel, and parcels
             * them in the same order.
             */
            private String deviceName;
            private String productKey;
            private String productSecret;
            private String deviceSecret;

            public ChannelInfoBean() {

            }

            /**
             * Reads productKey, productSecret, deviceName, deviceSecret, mirroring writeToParcel
             * below; readString returns null for any string that was written as null.
             */
            protected ChannelInfoBean(Parcel in) {
                productKey = in.readString();
                productSecret = in.readString();
                deviceName = in.readString();
                deviceSecret = in.readString();
            }

            /**
             * readList finds this field by name when it rebuilds each list element.
             */
            public static final Creator<ChannelInfoBean> CREATOR = new Creator<ChannelInfoBean>() {
                @Override
                public ChannelInfoBean createFromParcel(Parcel in) {
                    return new ChannelInfoBean(in);
                }

                @Override
                public ChannelInfoBean[] newArray(int size) {
                    return new ChannelInfoBean[size];
                }
            };

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public String getProductKey() {
                return productKey;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceSecret(String deviceSecret) {
                this.deviceSecret = deviceSecret;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(productKey);
                dest.writeString(productSecret);
                dest.writeString(deviceName);
                dest.writeString(deviceSecret);
            }
        }
    }

    //四要素中服务器信息对象
    public static class ServerInfoBean implements Parcelable {
        /**
         * Both address and port are strings, so this class applies no numeric check or range to
         * the port.
         */
        private String address;
        private String port;

        public ServerInfoBean() {

        }

        /**
         * Reads address then port, the same order writeToParcel uses.
         */
        protected ServerInfoBean(Parcel in) {
            address = in.readString();
            port = in.readString();
        }

        public static final Creator<ServerInfoBean> CREATOR = new Creator<ServerInfoBean>() {
            @Override
            public ServerInfoBean createFromParcel(Parcel in) {
                return new ServerInfoBean(in);
            }

            @Override
            public ServerInfoBean[] newArray(int size) {
                return new ServerInfoBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public String getPort() {
            return port;
        }

        public void setAddress(String address) {
            this.address = address;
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
            dest.writeString(address);
            dest.writeString(port);
        }
    }
}
