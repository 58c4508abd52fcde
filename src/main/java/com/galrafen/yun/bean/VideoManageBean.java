/*
 * Models a recording-settings response: a result code plus a DataDTO holding record mode, record
 * schedule and SD card status, with fields mapped from JSON keys through Gson's SerializedName.
 * DataDTO extends BaseObservable, and each of its setters calls notifyPropertyChanged so
 * data-bound views refresh when a value changes. Both classes implement Parcelable by hand. A
 * nullable Integer is written as a presence byte followed by the int only when present. The read
 * and write orders in each class must stay identical.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoManageBean implements Parcelable {
    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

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
     * Byte 0 means Result was null and no int follows; any other byte means an int follows.
     */
    protected VideoManageBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        // DataDTO's class loader lets the parcel find its CREATOR; a null Data written by
        // writeParcelable reads back as null.
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writing a null Integer with writeInt would unbox it and throw NullPointerException, so
        // the flag byte records presence first.
        if (Result == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(Result);
        }
        parcel.writeParcelable(Data, i);
    }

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

    public static class DataDTO extends BaseObservable implements Parcelable {
        @Bindable
        @SerializedName("RecordMode")
        private Integer recordMode;
        @Bindable
        @SerializedName("RecordSched")
        private List<Integer> recordSched;
        @Bindable
        @SerializedName("SDStatus")
        private Integer sDStatus;
        @Bindable
        @SerializedName("SDRecordableDays")
        private String sDRecordableDays;
        /**
         * The JSON key SDInfo, not a key named after the field, fills this value.
         */
        @Bindable
        @SerializedName("SDInfo")//总容量
        private Integer sDTotalSpace;
        @Bindable
        @SerializedName("SDFreeSpace")
        private Integer sDFreeSpace;

        public Integer getRecordMode() {
            return recordMode;
        }

        public void setRecordMode(Integer recordMsg) {
            this.recordMode = recordMsg;
            // The int is the data binding property id that bound views listen on; each setter
            // passes its own constant, so changing one changes which bound property is refreshed.
            notifyPropertyChanged(60);
        }

        public List<Integer> getRecordSched() {
            return recordSched;
        }

        public void setRecordSched(List<Integer> recordSched) {
            this.recordSched = recordSched;
            // Only replacing the list through this setter notifies; changing the returned list in
            // place sends no notification.
            notifyPropertyChanged(30);
        }

        public Integer getSDStatus() {
            return sDStatus;
        }

        public void setSDStatus(Integer recordMsg) {
            this.sDStatus = recordMsg;
            notifyPropertyChanged(4);
        }

        public String getSDRecordableDays() {
            return sDRecordableDays;
        }

        public void setSDRecordableDays(String sDRecordableDays) {
            this.sDRecordableDays = sDRecordableDays;
            notifyPropertyChanged(170);
        }

        public Integer getSDFreeSpace() {
            return sDFreeSpace;
        }

        public void setSDFreeSpace(Integer sDFreeSpace) {
            this.sDFreeSpace = sDFreeSpace;
            notifyPropertyChanged(156);
        }

        public Integer getSDTotalSpace() {
            return sDTotalSpace;
        }

        public void setSDTotalSpace(Integer sDTotalSpace) {
            this.sDTotalSpace = sDTotalSpace;
            notifyPropertyChanged(91);
        }

        /**
         * Gson uses a no-argument constructor when one exists, so all fields start null until JSON
         * or setters fill them.
         */
        public DataDTO() {
        }

        /**
         * Field order is recordMode, sDStatus, sDRecordableDays, sDTotalSpace, sDFreeSpace, recordSched. Each
         * Integer has a leading presence byte. The String is read directly, since writeString
         * carries null itself.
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
            // Elements come back as boxed Integer values; a null list written by writeList reads
            // back as null.
            recordSched = in.readArrayList(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Each Integer gets the same flag byte and int pair that the Parcel constructor
            // expects, in the same field order.
            if (recordMode == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(recordMode);
            }
            if (sDStatus == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(sDStatus);
            }
            parcel.writeString(sDRecordableDays);
            if (sDTotalSpace == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(sDTotalSpace);
            }
            if (sDFreeSpace == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(sDFreeSpace);
            }
            // writeList writes each element with its own type tag, which readArrayList uses to
            // rebuild the Integers.
            parcel.writeList(recordSched);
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
    }
}
