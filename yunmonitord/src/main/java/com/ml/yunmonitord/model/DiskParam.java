/*
 * Holds a disk report made of a header with one integer code and a data part that lists one record
 * per disk, each with five integer fields, and lets the whole tree travel through an Android
 * Parcel. Each level writes its children in a fixed order and reads them back in that same order.
 * The outer object writes the header and data as nested parcelables, the data part writes its list
 * element by element, and each record writes its five ints. Getters and setters hand out and
 * replace the stored values directly.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DiskParam implements Parcelable {

    /**
     * Either field may be null, for example on an instance built with the no-arg constructor;
     * writeParcelable then writes a null marker and the Parcel constructor restores null.
     */
    private HeaderBean Header;
    private DataBean Data;

    public HeaderBean getHeader() {
        return Header;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public DiskParam() {
    }

    /**
     * Carries a single int, so its parcel form is exactly that one int.
     */
    public static class HeaderBean implements Parcelable {

        private int Code;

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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Code);
        }

        public HeaderBean() {
        }

        protected HeaderBean(Parcel in) {
            this.Code = in.readInt();
        }

        public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel source) {
                return new HeaderBean(source);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };
    }

    public static class DataBean implements Parcelable {
        /**
         * Written with writeList, so each element goes through the Parcel's generic value path,
         * which records its Parcelable class name ahead of its fields.
         */
        private List<HDInfoListBean> HDInfoList;

        public List<HDInfoListBean> getHDInfoList() {
            return HDInfoList;
        }

        public void setHDInfoList(List<HDInfoListBean> HDInfoList) {
            this.HDInfoList = HDInfoList;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList writes a count, or -1 for a null list, and then each element; a list of
            // two records becomes count 2 followed by two tagged entries.
            dest.writeList(this.HDInfoList);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The list is created before reading, so after unparcelling the getter returns a
            // non-null list; a null list written as -1 reads back as this empty list.
            this.HDInfoList = new ArrayList<HDInfoListBean>();
            // The HDInfoListBean class loader lets readList resolve the recorded class name and
            // reach its CREATOR.
            in.readList(this.HDInfoList, HDInfoListBean.class.getClassLoader());
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One disk record of five ints; no field is nullable, so fields that were never set are
         * written as 0.
         */
        public static class HDInfoListBean implements Parcelable {
            private int DiskId;
            private int Capacity;
            private int HDType;
            private int FreeSpace;
            private int HDNo;

            public int getDiskId() {
                return DiskId;
            }

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public int getCapacity() {
                return Capacity;
            }

            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public int getHDType() {
                return HDType;
            }

            public void setHDType(int HDType) {
                this.HDType = HDType;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public void setFreeSpace(int FreeSpace) {
                this.FreeSpace = FreeSpace;
            }

            public int getHDNo() {
                return HDNo;
            }

            public void setHDNo(int HDNo) {
                this.HDNo = HDNo;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The five ints go out in declaration order and the constructor below reads them
                // in the same order; swapping two lines in only one method would shift values into
                // the wrong fields, for example Capacity landing in DiskId.
                dest.writeInt(this.DiskId);
                dest.writeInt(this.Capacity);
                dest.writeInt(this.HDType);
                dest.writeInt(this.FreeSpace);
                dest.writeInt(this.HDNo);
            }

            public HDInfoListBean() {
            }

            protected HDInfoListBean(Parcel in) {
                this.DiskId = in.readInt();
                this.Capacity = in.readInt();
                this.HDType = in.readInt();
                this.FreeSpace = in.readInt();
                this.HDNo = in.readInt();
            }

            public static final Creator<HDInfoListBean> CREATOR = new Creator<HDInfoListBean>() {
                @Override
                public HDInfoListBean createFromParcel(Parcel source) {
                    return new HDInfoListBean(source);
                }

                @Override
                public HDInfoListBean[] newArray(int size) {
                    return new HDInfoListBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header is written before Data and read back in that order; each call records the
        // concrete class name ahead of the fields, which the reader needs to pick the matching
        // CREATOR.
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    protected DiskParam(Parcel in) {
        // The nested types' class loaders are passed so readParcelable can find HeaderBean and
        // DataBean by their recorded names.
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The framework looks up this static field to rebuild DiskParam instances and arrays from a
     * Parcel.
     */
    public static final Creator<DiskParam> CREATOR = new Creator<DiskParam>() {
        @Override
        public DiskParam createFromParcel(Parcel source) {
            return new DiskParam(source);
        }

        @Override
        public DiskParam[] newArray(int size) {
            return new DiskParam[size];
        }
    };
}
