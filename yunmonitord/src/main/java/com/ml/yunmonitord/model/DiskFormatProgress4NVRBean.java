/*
 * A Parcelable holder for a format-progress reply shaped like the sample in the comment: an int
 * Result plus a nested DataBean of four ints. Each class writes its fields and reads them back in
 * the same order. That shared order is the only thing that ties the Parcel layout together. Data
 * may be null, since writeParcelable and readParcelable carry null through.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 硬盘格式化进度bean
 */
public class DiskFormatProgress4NVRBean implements Parcelable {


    /**
     * Data : {"CurFormatDiskType":0,"CurFormatDiskProgress":67,"LastFormatDiskType":1,"LastFormatDiskId":1}
     * Result : 1
     */

    private DataBean Data;
    private int Result;

    /**
     * Reads Result before Data to mirror writeToParcel. Swapping either side misaligns the stream
     * without any error.
     */
    protected DiskFormatProgress4NVRBean(Parcel in) {
        Result = in.readInt();
        // DataBean's class loader is passed so its CREATOR can be found when unparcelling.
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DiskFormatProgress4NVRBean() {
    }


    public DataBean getData() {
        return Data;
    }

    public int getResult() {
        return Result;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<DiskFormatProgress4NVRBean> CREATOR = new Creator<DiskFormatProgress4NVRBean>() {
        @Override
        public DiskFormatProgress4NVRBean createFromParcel(Parcel in) {
            return new DiskFormatProgress4NVRBean(in);
        }

        @Override
        public DiskFormatProgress4NVRBean[] newArray(int size) {
            return new DiskFormatProgress4NVRBean[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Result first, then Data, the order the Parcel constructor reads them.
        parcel.writeInt(Result);
        parcel.writeParcelable(Data, i);
    }

    public static class DataBean implements Parcelable{
        /**
         * CurFormatDiskType : 0
         * CurFormatDiskProgress : 67
         * LastFormatDiskType : 1
         * LastFormatDiskId : 1
         */

        private int CurFormatDiskType;
        private int CurFormatDiskProgress;
        private int LastFormatDiskType;
        private int LastFormatDiskId;

        /**
         * Must read the four ints in the order writeToParcel writes them. For example, progress 67
         * is written second and comes back as CurFormatDiskProgress only because it is also read
         * second.
         */
        protected DataBean(Parcel in) {
            CurFormatDiskType = in.readInt();
            CurFormatDiskProgress = in.readInt();
            LastFormatDiskType = in.readInt();
            LastFormatDiskId = in.readInt();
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

        public int getCurFormatDiskProgress() {
            return CurFormatDiskProgress;
        }

        public int getCurFormatDiskType() {
            return CurFormatDiskType;
        }

        public int getLastFormatDiskId() {
            return LastFormatDiskId;
        }

        public int getLastFormatDiskType() {
            return LastFormatDiskType;
        }

        public void setCurFormatDiskProgress(int CurFormatDiskProgress) {
            this.CurFormatDiskProgress = CurFormatDiskProgress;
        }

        public void setCurFormatDiskType(int CurFormatDiskType) {
            this.CurFormatDiskType = CurFormatDiskType;
        }

        public void setLastFormatDiskId(int LastFormatDiskId) {
            this.LastFormatDiskId = LastFormatDiskId;
        }

        public void setLastFormatDiskType(int LastFormatDiskType) {
            this.LastFormatDiskType = LastFormatDiskType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Changing the order here requires the same change in the Parcel constructor.
            parcel.writeInt(CurFormatDiskType);
            parcel.writeInt(CurFormatDiskProgress);
            parcel.writeInt(LastFormatDiskType);
            parcel.writeInt(LastFormatDiskId);
        }
    }
}
