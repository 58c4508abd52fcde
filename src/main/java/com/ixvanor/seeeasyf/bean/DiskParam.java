/*
 * Describes the disks listed in a reply. Header carries a Code, and Data carries a list of
 * HDInfoListBean entries with capacity, type, free space and number for each disk, plus status, id
 * and kind values that only their setters change. Parcel support runs top-down: the outer class
 * writes Header and then Data, and DataBean writes its list with writeList. Each HDInfoListBean
 * then writes four ints in a fixed order that its Parcel constructor reads back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 硬盘信息
 */
public class DiskParam implements Parcelable {

    /**
     * Header : {"Code":1}
     * Data : {"HDInfoList":[{"Capacity":0,"HDType":0,"HDNo":0,"FreeSpace":0}]}
     */

    private HeaderBean Header;
    private DataBean Data;

    protected DiskParam(Parcel in) {
        // Header is read first to match writeToParcel. The class loaders let readParcelable find
        // the nested types.
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Header and Data stay null until set.
     */
    public DiskParam() {
    }

    public static final Creator<DiskParam> CREATOR = new Creator<DiskParam>() {
        @Override
        public DiskParam createFromParcel(Parcel in) {
            return new DiskParam(in);
        }

        @Override
        public DiskParam[] newArray(int size) {
            return new DiskParam[size];
        }
    };


    public DataBean getData() {
        return Data;
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null Header or Data is written as a null marker and read back as null.
        parcel.writeParcelable(Header, i);
        parcel.writeParcelable(Data, i);
    }


    /**
     * Holds the reply Code alone and parcels it as one int.
     */
    public static class HeaderBean implements Parcelable {
        /**
         * Code : 1
         */

        private int Code;


        protected HeaderBean(Parcel in) {
            Code = in.readInt();
        }

        public HeaderBean() {
        }

        public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel in) {
                return new HeaderBean(in);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(Code);
        }
    }

    /**
     * Wraps the disk list. Its parcel form is that list written element by element.
     */
    public static class DataBean implements Parcelable {

        private List<HDInfoListBean> HDInfoList;

        protected DataBean(Parcel in) {
            // readList appends into the list it is given, so a fresh ArrayList is made first. The
            // supplied class loader lets the elements come back as HDInfoListBean.
            HDInfoList = new ArrayList<>();
            in.readList(HDInfoList, HDInfoListBean.class.getClassLoader());
        }

        /**
         * HDInfoList stays null until setHDInfoList runs.
         */
        public DataBean() {
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<HDInfoListBean> getHDInfoList() {
            return HDInfoList;
        }

        public void setHDInfoList(List<HDInfoListBean> HDInfoList) {
            // Stores the caller's list object, not a copy.
            this.HDInfoList = HDInfoList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
          // The elements are Parcelable, so writeList writes each one with its class name and then
          // its own writeToParcel.
          parcel.writeList(HDInfoList);
        }

        /**
         * One disk entry. Capacity, HDType, FreeSpace and HDNo match keys in the sample reply.
         * HdStatus, DiskId and DiskType have no key there and change only through their setters.
         */
        public static class HDInfoListBean implements Parcelable {
            /**
             * Capacity : 0
             * HDType : 0
             * HDNo : 0
             * FreeSpace : 0
             */
            // 硬盘状态类型：0本地硬盘1错误硬盘2未格式化3正在格式化
            private int HdStatus = 0;
            private int Capacity;
            private int HDType;
            private int DiskId;
            private int FreeSpace;
            private int HDNo;
            //硬盘类型：0表示本地硬盘1表示外接motech移动磁盘2表示外接motech固定磁盘
            private int DiskType = -1;

            protected HDInfoListBean(Parcel in) {
                // Reads the four parcelled ints in the writeToParcel order: Capacity, HDType,
                // FreeSpace, HDNo. HdStatus, DiskId and DiskType are not in the stream, so a copy
                // built here holds their initial values 0, 0 and -1.
                Capacity = in.readInt();
                HDType = in.readInt();
                FreeSpace = in.readInt();
                HDNo = in.readInt();
            }

            /**
             * Every field starts at 0 except DiskType, which starts at -1.
             */
            public HDInfoListBean() {

            }

            public static final Creator<HDInfoListBean> CREATOR = new Creator<HDInfoListBean>() {
                @Override
                public HDInfoListBean createFromParcel(Parcel in) {
                    return new HDInfoListBean(in);
                }

                @Override
                public HDInfoListBean[] newArray(int size) {
                    return new HDInfoListBean[size];
                }
            };

            public int getDiskType() {
                // Returns -1 until setDiskType is called.
                return DiskType;
            }

            public void setDiskType(int diskType) {
                DiskType = diskType;
            }

            public int getDiskStauts() {
                // Returns HdStatus, coded as the comment on that field describes. It is 0 until
                // setDiskStauts is called.
                return HdStatus;
            }

            public void setDiskStauts(int HdStatus) {
                this.HdStatus = HdStatus;
            }
            public int getCapacity() {
                return Capacity;
            }

            public int getHDType() {
                return HDType;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public int getHDNo() {
                return HDNo;
            }

            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public void setHDType(int HDType) {
                this.HDType = HDType;
            }

            public void setFreeSpace(int FreeSpace) {
                this.FreeSpace = FreeSpace;
            }

            public void setHDNo(int HDNo) {
                this.HDNo = HDNo;
            }

            public int getDiskId() {
                return DiskId;
            }

            public void setDiskId(int diskId) {
                DiskId = diskId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // The write order must match the Parcel constructor. A newly parcelled field goes
                // at the same position on both sides.
                parcel.writeInt(Capacity);
                parcel.writeInt(HDType);
                parcel.writeInt(FreeSpace);
                parcel.writeInt(HDNo);
            }

        }
    }
}
