/*
 * Holds a device's video recording response: a Result code and a nested DataDTO with record mode,
 * SD card status and space, recordable days and a record schedule, which Gson fills through the
 * SerializedName keys. Both classes flatten themselves into an Android Parcel and rebuild from it,
 * so instances can be passed between components. Each Parcel constructor must read fields in
 * exactly the order its writeToParcel writes them. DataDTO also extends BaseObservable, so each of
 * its setters tells data-binding observers that the matching property changed.
 */
package com.ml.yunmonitord.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoManageBean implements Parcelable {

    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. A leading marker byte of 0
     * means Result was null; otherwise an int follows. Data is read next, using DataDTO's class
     * loader.
     */
    protected VideoManageBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer cannot be written with writeInt alone, so a marker byte comes first:
        // a null Result writes only byte 0, while Result 7 writes byte 1 and then int 7.
        // Reordering these writes without changing the constructor would misread every later
        // field.
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
        dest.writeParcelable(Data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework uses this to recreate instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<VideoManageBean> CREATOR = new Creator<VideoManageBean>() {
        @Override
        public VideoManageBean createFromParcel(Parcel in) {
            return new VideoManageBean(in);
        }

        @Override
        public VideoManageBean[] newArray(int size) {
            return new VideoManageBean[size];
        }
    };

    public Integer getResult() {
        return Result;
    }

    public void setResult(Integer Result) {
        this.Result = Result;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    /**
     * The JSON key SDInfo fills sDTotalSpace, so the getter and setter for that field are named
     * differently from the wire key.
     */
    public static class DataDTO extends BaseObservable implements Parcelable {

        @Bindable
        @SerializedName("RecordMode")
        private Integer recordMode;
        @Bindable
        @SerializedName("SDStatus")
        private Integer sDStatus;
        @Bindable
        @SerializedName("SDRecordableDays")
        private String sDRecordableDays;
        @Bindable
        @SerializedName("SDInfo")
        private Integer sDTotalSpace;
        @Bindable
        @SerializedName("SDFreeSpace")
        private Integer sDFreeSpace;
        @Bindable
        @SerializedName("RecordSched")
        private List<Integer> recordSched;

        public DataDTO() {

        }

        /**
         * Reads in the order writeToParcel writes: recordMode, sDStatus, sDRecordableDays as a
         * plain string, sDTotalSpace, sDFreeSpace, then recordSched. A 0/1 marker byte comes
         * before each Integer.
         */
        public DataDTO(Parcel in) {
            if (in.readByte() == 0) {
                recordMode = null;
            } else {
                recordMode = in.readInt();
            }
            if (in.readByte() == 0) {
                sDStatus = null;
            } else {
                sDStatus = in.readInt();
            }
            sDRecordableDays = in.readString();
            if (in.readByte() == 0) {
                sDTotalSpace = null;
            } else {
                sDTotalSpace = in.readInt();
            }
            if (in.readByte() == 0) {
                sDFreeSpace = null;
            } else {
                sDFreeSpace = in.readInt();
            }
            // Rebuilds the list that writeList stored, resolving elements with Integer's class
            // loader. A list written as null comes back as null.
            recordSched = in.readArrayList(Integer.class.getClassLoader());
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public Integer getRecordMode() {
            return recordMode;
        }

        public void setRecordMode(Integer RecordMode) {
            this.recordMode = RecordMode;
            // Besides storing the value, this tells bound views that the property changed. The
            // numeric id passed is what identifies the property to observers, and each setter
            // passes its own id.
            notifyPropertyChanged(49);
        }

        public Integer getSDStatus() {
            return sDStatus;
        }

        public void setSDStatus(Integer SDStatus) {
            this.sDStatus = SDStatus;
            notifyPropertyChanged(3);
        }

        public String getSDRecordableDays() {
            return sDRecordableDays;
        }

        public void setSDRecordableDays(String SDRecordableDays) {
            this.sDRecordableDays = SDRecordableDays;
            notifyPropertyChanged(130);
        }

        public Integer getSDTotalSpace() {
            return sDTotalSpace;
        }

        public void setSDTotalSpace(Integer SDInfo) {
            this.sDTotalSpace = SDInfo;
            notifyPropertyChanged(71);
        }

        public Integer getSDFreeSpace() {
            return sDFreeSpace;
        }

        public void setSDFreeSpace(Integer SDFreeSpace) {
            this.sDFreeSpace = SDFreeSpace;
            notifyPropertyChanged(118);
        }

        public List<Integer> getRecordSched() {
            return recordSched;
        }

        public void setRecordSched(List<Integer> RecordSched) {
            this.recordSched = RecordSched;
            notifyPropertyChanged(25);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same marker-byte scheme as the outer class. For example, recordMode null
            // and sDStatus 2 write byte 0, then byte 1 and int 2, before the string.
            if (recordMode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(recordMode);
            }
            if (sDStatus == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(sDStatus);
            }
            dest.writeString(sDRecordableDays);
            if (sDTotalSpace == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(sDTotalSpace);
            }
            if (sDFreeSpace == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(sDFreeSpace);
            }
            dest.writeList(recordSched);
        }
    }


}
