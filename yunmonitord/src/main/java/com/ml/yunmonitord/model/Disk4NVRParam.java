/*
 * Holds a hard disk list and moves it between Android components by turning the whole object into
 * one JSON string with Gson, so the Parcel carries a single string instead of field-by-field
 * values. writeToParcel and CREATOR.createFromParcel are the two halves of that path and must stay
 * in step. Both use a fresh default Gson, whose JSON keys are the Java field names unchanged, so
 * capitalised names such as Data and HDInfoList double as keys and renaming a field changes the
 * JSON.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * NVR 硬盘信息：Data.HDInfoList 为每块硬盘（容量为 0 的是空盘位）。
 */
public class Disk4NVRParam implements Parcelable {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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
        // Gson leaves out null fields by default, so a null Data is absent from the string and
        // comes back null after unparcelling.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Disk4NVRParam> CREATOR = new Creator<Disk4NVRParam>() {
        @Override
        public Disk4NVRParam createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Disk4NVRParam.class);
        }

        @Override
        public Disk4NVRParam[] newArray(int size) {
            return new Disk4NVRParam[size];
        }
    };

    public static class DataBean {

        private List<HDInfoListBean> HDInfoList;

        public List<HDInfoListBean> getHDInfoList() {
            return HDInfoList;
        }

        public void setHDInfoList(List<HDInfoListBean> HDInfoList) {
            this.HDInfoList = HDInfoList;
        }

        public static class HDInfoListBean {

            private int HDNo;
            private int DiskId;
            private int HDType;
            /**
             * Gson builds HDInfoListBean through its implicit no-argument constructor, so this
             * initializer runs. DiskType therefore stays -1 when the JSON has no DiskType key,
             * while the other int fields default to 0.
             */
            private int DiskType = -1;
            private int Capacity;
            private int FreeSpace;
            private int HdStatus;

            public int getHDNo() {
                return HDNo;
            }

            public void setHDNo(int HDNo) {
                this.HDNo = HDNo;
            }

            public int getDiskId() {
                return DiskId;
            }

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public int getHDType() {
                return HDType;
            }

            public void setHDType(int HDType) {
                this.HDType = HDType;
            }

            public int getDiskType() {
                return DiskType;
            }

            public void setDiskType(int DiskType) {
                this.DiskType = DiskType;
            }

            public int getCapacity() {
                return Capacity;
            }

            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public void setFreeSpace(int FreeSpace) {
                this.FreeSpace = FreeSpace;
            }

            public int getHdStatus() {
                return HdStatus;
            }

            public void setHdStatus(int HdStatus) {
                this.HdStatus = HdStatus;
            }
        }
    }
}
