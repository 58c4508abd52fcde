/*
 * Models a reply made of a nullable Result code and a DataDTO holding a record mode, SD card
 * figures and a record schedule list. DataDTO extends BaseObservable, so its setters notify
 * data-binding views. It can also turn itself into JSON request bodies that differ only in Method:
 * 1 from getRequestInfo and 2 from setRequestInfo. Both classes are Parcelable, and the outer bean
 * writes a presence flag before Result, then DataDTO as a nested Parcelable.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoManageBean implements Parcelable {
    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * A leading 0 byte means Result was null when written; otherwise the int follows. Data is
     * rebuilt by readParcelable using DataDTO's class loader, and comes back null if null was
     * written.
     */
    protected VideoManageBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public VideoManageBean() {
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

    public Integer getResult() {
        return Result;
    }

    public void setResult(Integer ResultX) {
        this.Result = ResultX;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes flag 0 for null, or flag 1 followed by the value, so the reader can restore null
        // rather than 0.
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
        dest.writeParcelable(Data, flags);
    }

    /**
     * Holds the device's recording and storage fields for data binding, storing them as ints but
     * exposing them through Integer getters and setters.
     */
    public static class DataDTO extends BaseObservable implements Parcelable {
        @Bindable
        @SerializedName("RecordMode")
        private int recordMode;
        /**
         * Gson writes this field under "SDInfo" and also accepts "SDTotalSpace" when parsing. The
         * request builders remove "SDInfo", which strips this field.
         */
        @Bindable
        @SerializedName(value = "SDInfo",alternate = "SDTotalSpace")
        private int sDTotalSpace;
        @Bindable
        @SerializedName("SDFreeSpace")
        private int sDFreeSpace;
        @Bindable
        @SerializedName("SDStatus")
        private int sDStatus;

        @Bindable
        @SerializedName("SDRecordableDays")
        private String sDRecordableDays;

        @Bindable
        @SerializedName("RecordSched")
        private List<Integer> recordSched;


        public DataDTO() {
        }

        /**
         * Sets only the two values the request builders keep; the SD ints stay 0 and
         * sDRecordableDays stays null.
         */
        public DataDTO(int recordMode, List<Integer> recordSched) {
            this.recordMode = recordMode;
            this.recordSched = recordSched;
        }

        /**
         * Each int is preceded by a flag byte, and a 0 flag yields 0. The read order (recordMode,
         * sDStatus, sDRecordableDays, sDTotalSpace, sDFreeSpace, recordSched) differs from the declaration
         * order and must follow writeToParcel.
         */
        public DataDTO(Parcel in) {
            if (in.readByte() == 0) {
                recordMode = 0;
            } else {
                recordMode = in.readInt();
            }
            if (in.readByte() == 0) {
                sDStatus = 0;
            } else {
                sDStatus = in.readInt();
            }
            sDRecordableDays = in.readString();
            if (in.readByte() == 0) {
                sDTotalSpace = 0;
            } else {
                sDTotalSpace = in.readInt();
            }
            if (in.readByte() == 0) {
                sDFreeSpace = 0;
            } else {
                sDFreeSpace = in.readInt();
            }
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

        /**
         * The Integer is unboxed into the int field, so a null argument throws a
         * NullPointerException. After storing, it fires a property-change notification so bound
         * views refresh.
         */
        public void setRecordMode(Integer recordMode) {
            this.recordMode = recordMode;
            notifyPropertyChanged(154);
        }

        public List<Integer> getRecordSched() {
            return recordSched;
        }

        public void setRecordSched(List<Integer> recordSched) {
            this.recordSched = recordSched;
            notifyPropertyChanged(155);
        }

        public Integer getSDStatus() {
            return sDStatus;
        }

        public String getSDRecordableDays() {
            return sDRecordableDays;
        }

        public void setSDRecordableDays(String sDRecordableDays) {
            this.sDRecordableDays = sDRecordableDays;
            notifyPropertyChanged(162);
        }

        public  Integer getSDTotalSpace() {
            return sDTotalSpace;
        }

        public  Integer getSDFreeSpace() {
            return sDFreeSpace;
        }

        /**
         * Each setter in this group stores its value and then notifies with its own binding id.
         * Like setRecordMode, each fails on unboxing if given null.
         */
        public void setSDStatus(Integer sDStatus) {
            this.sDStatus = sDStatus;
            notifyPropertyChanged(163);
        }

        public void setSDTotalSpace(Integer sDTotalSpace) {
            this.sDTotalSpace = sDTotalSpace;
            notifyPropertyChanged(164);
        }

        public void setSDFreeSpace(Integer sDFreeSpace) {
            this.sDFreeSpace = sDFreeSpace;
            notifyPropertyChanged(161);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A zero value writes only the 0 flag, which the reader turns back into 0; only a
            // non-zero value writes the int after flag 1.
            if (recordMode == 0) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(recordMode);
            }
            if (sDStatus == 0) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(sDStatus);
            }
            dest.writeString(sDRecordableDays);
            if (sDTotalSpace == 0) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(sDTotalSpace);
            }
            if (sDFreeSpace == 0) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(sDFreeSpace);
            }
            dest.writeList(recordSched);
        }

        /**
         * Serializes this object with Gson under its SerializedName keys, adds "Method": 2 and
         * removes the SD keys. Example: recordMode 1, sDTotalSpace 100, sDFreeSpace 40, sDStatus 1
         * and recordSched [0, 1] first produce RecordMode, SDInfo, SDFreeSpace, SDStatus and
         * RecordSched, leaving {"RecordMode":1,"RecordSched":[0,1],"Method":2}. If parsing throws,
         * the exception is printed and null is returned.
         */
        public JSONObject setRequestInfo(){
            String json = new Gson().toJson(this);
            JSONObject js = null;
            try {
                js = new JSONObject(json);
                js.put("Method",2);
                js.remove("SDStatus");
                js.remove("SDRecordableDays");
                js.remove("SDInfo");
                js.remove("SDFreeSpace");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return js;
        }

        /**
         * Identical to setRequestInfo except that "Method" is 1, so the same example yields
         * {"RecordMode":1,"RecordSched":[0,1],"Method":1}. Both methods rebuild the JSON from the
         * current field values on every call.
         */
        public JSONObject getRequestInfo(){
            String json = new Gson().toJson(this);
            JSONObject js = null;
            try {
                js = new JSONObject(json);
                js.put("Method",1);
                js.remove("SDStatus");
                js.remove("SDRecordableDays");
                js.remove("SDInfo");
                js.remove("SDFreeSpace");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return js;
        }
    }
}
