/*
 * A Parcelable holder for a format-progress reply. A HeaderBean carries an int Code, and a
 * DataBean carries a list of per-disk progress entries. The outer class writes Header then Data
 * and reads them back in that order. DataBean sends its list with writeList, whose elements go
 * through Java serialization because ProgressListBean is Serializable rather than Parcelable.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 硬盘格式化进度bean
 */
public class DiskFormatProgressBean implements Parcelable {


    /**
     * Data : {"ProgressList":[{"DiskProgress":0,"DiskNo":1}]}
     * Header : {"Code":1}
     */

    private DataBean Data;
    private HeaderBean Header;

    protected DiskFormatProgressBean(Parcel in) {
        // Header is read before Data to match writeToParcel. Each read passes the nested class's
        // loader so its CREATOR is found.
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DiskFormatProgressBean() {
    }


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

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<DiskFormatProgressBean> CREATOR = new Creator<DiskFormatProgressBean>() {
        @Override
        public DiskFormatProgressBean createFromParcel(Parcel in) {
            return new DiskFormatProgressBean(in);
        }

        @Override
        public DiskFormatProgressBean[] newArray(int size) {
            return new DiskFormatProgressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Header first, then Data; either may be null, and writeParcelable records that null.
        parcel.writeParcelable(Header, i);
        parcel.writeParcelable(Data, i);
    }

    public static class DataBean implements Parcelable {
        private List<ProgressListBean> ProgressList;

        protected DataBean(Parcel in) {
            // readList appends into an existing list, so one is created first. A null list passed
            // to writeList comes back here as an empty list, not null.
            ProgressList = new ArrayList<>();
            // ProgressListBean's class loader is passed so the serialized elements can be
            // resolved.
            in.readList(ProgressList, ProgressListBean.class.getClassLoader());

        }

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



        public List<ProgressListBean> getProgressList() {
            return ProgressList;
        }

        public void setProgressList(List<ProgressListBean> ProgressList) {
            this.ProgressList = ProgressList;
        }



        // Serializable so that writeList can marshal the elements
        public static class ProgressListBean implements Serializable {
            /**
             * DiskProgress : 0
             * DiskNo : 1
             */

            private int DiskProgress;
            private int DiskNo;

            public int getDiskProgress() {
                return DiskProgress;
            }

            public int getDiskNo() {
                return DiskNo;
            }

            public void setDiskProgress(int DiskProgress) {
                this.DiskProgress = DiskProgress;
            }

            public void setDiskNo(int DiskNo) {
                this.DiskNo = DiskNo;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Each element goes through writeValue, which uses Serializable for ProgressListBean;
            // element order is kept.
            parcel.writeList(ProgressList);
        }
    }

    public static class HeaderBean implements Parcelable {
        /**
         * Code : 1
         */

        private int Code;

        protected HeaderBean(Parcel in) {
            // Reads the single int that writeToParcel writes.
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
}
