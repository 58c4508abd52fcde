/*
 * Maps a JSON document with two objects onto Java objects through Gson's SerializedName keys:
 * "Header", holding one integer Code, and "Data", holding fifteen nullable integer settings plus
 * two integer lists. It also lets the whole tree travel between Android components as a
 * Parcelable. The outer bean writes Header and then Data as nested parcelables. Each nested class
 * encodes every Integer as a presence byte followed, only when the value is non-null, by the int,
 * so a null survives the round trip instead of turning into zero. Reading must mirror writing
 * field for field, because a Parcel carries no field names, only bytes in order. Getters and
 * setters hand out and store the field references directly, with no copying or checks.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideohideBean implements Parcelable {

    /**
     * Android requires this public static CREATOR: createFromParcel rebuilds a bean from the bytes
     * writeToParcel produced, and newArray sizes arrays of beans.
     */
    public static final Creator<VideohideBean> CREATOR = new Creator<VideohideBean>() {
        @Override
        public VideohideBean createFromParcel(Parcel in) {
            return new VideohideBean(in);
        }

        @Override
        public VideohideBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the framework to
            // fill.
            return new VideohideBean[size];
        }
    };

    /**
     * Gson matches the capitalised JSON keys through these annotations, so the Java fields could
     * be renamed freely, but the annotation strings must stay as the JSON spells them.
     */
    @SerializedName("Header")
    private HeaderDTO Header;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Reads Header before Data, the same order writeToParcel writes them. Each readParcelable uses
     * the nested class's loader to locate its CREATOR, and it returns null where a null was
     * written.
     */
    protected VideohideBean(Parcel in) {
        Header = in.readParcelable(HeaderDTO.class.getClassLoader());
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Used by Gson and by callers building a bean by hand; both fields stay null until Gson or a
     * setter fills them.
     */
    public VideohideBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents include no file descriptors.
        return 0;
    }


    /**
     * Returns the held DataDTO itself, or null when the JSON had no "Data" object and no setter
     * filled it; changes made to it show up in this bean.
     */
    public DataDTO getData() {
        return Data;
    }

    public HeaderDTO getHeader() {
        return Header;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setHeader(HeaderDTO Header) {
        this.Header = Header;
    }

    /**
     * Header goes first and Data second. Swapping these two calls without also swapping the reads
     * in the Parcel constructor would break the round trip for both fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    /**
     * Carries the numeric Code of the "Header" object as a boxed Integer, so a response without a
     * Code stays distinguishable from a Code of 0.
     */
    public static class HeaderDTO implements Parcelable {
        public static final Creator<HeaderDTO> CREATOR = new Creator<HeaderDTO>() {
            @Override
            public HeaderDTO createFromParcel(Parcel in) {
                return new HeaderDTO(in);
            }

            @Override
            public HeaderDTO[] newArray(int size) {
                return new HeaderDTO[size];
            }
        };
        @SerializedName("Code")
        private Integer Code;

        /**
         * A 0 byte means Code was null when written; any other byte means an int follows. For
         * example, Code 200 is read as byte 1 and then int 200.
         */
        protected HeaderDTO(Parcel in) {
            if (in.readByte() == 0) {
                Code = null;
            } else {
                Code = in.readInt();
            }
        }

        public HeaderDTO() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Integer getCode() {
            return Code;
        }

        public void setCode(Integer Code) {
            this.Code = Code;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Unboxing a null Integer for writeInt would throw, so a flag byte comes first. A null
            // Code writes only byte 0, while Code 7 writes byte 1 and then int 7, the same shape
            // the constructor reads.
            if (Code == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Code);
            }
        }
    }

    /**
     * Every setting is a boxed Integer, so a key absent from the JSON stays null instead of
     * defaulting to 0, and the presence-byte encoding carries that null through a parcel.
     */
    public static class DataDTO implements Parcelable {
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
        /**
         * The Integer lists nest exactly as the JSON arrays do. Gson fills AlarmTime and Shelters,
         * and the parcel code writes and reads them after the scalar fields.
         */
        @SerializedName("AlarmTime")
        private List<List<List<Integer>>> AlarmTime;
        @SerializedName("Shelters")
        private List<Integer> Shelters;
        @SerializedName("AlarmTimeType")
        private Integer AlarmTimeType;
        @SerializedName("NewSemantics")
        private Integer NewSemantics;
        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("Sensitivity")
        private Integer Sensitivity;
        @SerializedName("InputSourceType")
        private Integer InputSourceType;
        @SerializedName("AlarmInNo")
        private Integer AlarmInNo;
        @SerializedName("AlarmInNum")
        private Integer AlarmInNum;
        @SerializedName("EnableHandle")
        private Integer EnableHandle;
        @SerializedName("HandleType")
        private Integer HandleType;
        @SerializedName("SnapCount")
        private Integer SnapCount;
        @SerializedName("SnapInterval")
        private Integer SnapInterval;
        @SerializedName("EnableAudio")
        private Integer EnableAudio;
        @SerializedName("AudioNo")
        private Integer AudioNo;
        @SerializedName("AlarmOut")
        private Integer AlarmOut;
        @SerializedName("Rs485")
        private Integer Rs485;

        /**
         * Fifteen fields, each a presence byte plus an optional int, in fixed order from
         * AlarmTimeType to Rs485, then the AlarmTime and Shelters lists. Adding, removing or
         * reordering a field here without the same
         * change in writeToParcel shifts every later read.
         */
        protected DataDTO(Parcel in) {
            // Example: with AlarmTimeType null and NewSemantics 1, the parcel begins byte 0, byte
            // 1, int 1. This readByte consumes the 0, and the next readByte lands on NewSemantics'
            // flag rather than on leftover int bytes.
            if (in.readByte() == 0) {
                AlarmTimeType = null;
            } else {
                AlarmTimeType = in.readInt();
            }
            if (in.readByte() == 0) {
                NewSemantics = null;
            } else {
                NewSemantics = in.readInt();
            }
            if (in.readByte() == 0) {
                Enable = null;
            } else {
                Enable = in.readInt();
            }
            if (in.readByte() == 0) {
                Sensitivity = null;
            } else {
                Sensitivity = in.readInt();
            }
            if (in.readByte() == 0) {
                InputSourceType = null;
            } else {
                InputSourceType = in.readInt();
            }
            if (in.readByte() == 0) {
                AlarmInNo = null;
            } else {
                AlarmInNo = in.readInt();
            }
            if (in.readByte() == 0) {
                AlarmInNum = null;
            } else {
                AlarmInNum = in.readInt();
            }
            if (in.readByte() == 0) {
                EnableHandle = null;
            } else {
                EnableHandle = in.readInt();
            }
            if (in.readByte() == 0) {
                HandleType = null;
            } else {
                HandleType = in.readInt();
            }
            if (in.readByte() == 0) {
                SnapCount = null;
            } else {
                SnapCount = in.readInt();
            }
            if (in.readByte() == 0) {
                SnapInterval = null;
            } else {
                SnapInterval = in.readInt();
            }
            if (in.readByte() == 0) {
                EnableAudio = null;
            } else {
                EnableAudio = in.readInt();
            }
            if (in.readByte() == 0) {
                AudioNo = null;
            } else {
                AudioNo = in.readInt();
            }
            if (in.readByte() == 0) {
                AlarmOut = null;
            } else {
                AlarmOut = in.readInt();
            }
            if (in.readByte() == 0) {
                Rs485 = null;
            } else {
                Rs485 = in.readInt();
            }
            // readArrayList returns a raw ArrayList that is assigned unchecked to the generic
            // fields. Lists nested inside AlarmTime come back as ArrayLists, and the Integers come
            // back as Integers because writeList tags each value with its type. A list written as
            // null reads back as null.
            AlarmTime = in.readArrayList(DataDTO.class.getClassLoader());
            Shelters = in.readArrayList(DataDTO.class.getClassLoader());
        }

        /**
         * Leaves every field null, which writeToParcel accepts, since each null is encoded as a 0
         * flag or a null list.
         */
        public DataDTO() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Integer getAlarmInNo() {
            return AlarmInNo;
        }

        public Integer getAlarmInNum() {
            return AlarmInNum;
        }

        public Integer getAlarmOut() {
            return AlarmOut;
        }

        /**
         * Returns the stored nested list, not a copy, so edits through it change what a later
         * writeToParcel writes.
         */
        public List<List<List<Integer>>> getAlarmTime() {
            return AlarmTime;
        }

        public Integer getAlarmTimeType() {
            return AlarmTimeType;
        }

        public Integer getAudioNo() {
            return AudioNo;
        }

        public Integer getEnable() {
            return Enable;
        }

        public Integer getEnableAudio() {
            return EnableAudio;
        }

        public Integer getEnableHandle() {
            return EnableHandle;
        }

        public Integer getHandleType() {
            return HandleType;
        }

        public Integer getInputSourceType() {
            return InputSourceType;
        }

        public Integer getNewSemantics() {
            return NewSemantics;
        }

        public Integer getRs485() {
            return Rs485;
        }

        public Integer getSensitivity() {
            return Sensitivity;
        }

        public List<Integer> getShelters() {
            return Shelters;
        }

        public Integer getSnapCount() {
            return SnapCount;
        }

        public Integer getSnapInterval() {
            return SnapInterval;
        }

        public void setAlarmInNo(Integer AlarmInNo) {
            this.AlarmInNo = AlarmInNo;
        }

        public void setAlarmInNum(Integer AlarmInNum) {
            this.AlarmInNum = AlarmInNum;
        }

        public void setAlarmOut(Integer AlarmOut) {
            this.AlarmOut = AlarmOut;
        }

        /**
         * Keeps the caller's list reference as given; null is allowed and parcels as a null list.
         */
        public void setAlarmTime(List<List<List<Integer>>> AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public void setAlarmTimeType(Integer AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }

        public void setAudioNo(Integer AudioNo) {
            this.AudioNo = AudioNo;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public void setEnableAudio(Integer EnableAudio) {
            this.EnableAudio = EnableAudio;
        }

        public void setEnableHandle(Integer EnableHandle) {
            this.EnableHandle = EnableHandle;
        }

        public void setHandleType(Integer HandleType) {
            this.HandleType = HandleType;
        }

        public void setInputSourceType(Integer InputSourceType) {
            this.InputSourceType = InputSourceType;
        }

        public void setNewSemantics(Integer NewSemantics) {
            this.NewSemantics = NewSemantics;
        }

        public void setRs485(Integer Rs485) {
            this.Rs485 = Rs485;
        }

        public void setSensitivity(Integer Sensitivity) {
            this.Sensitivity = Sensitivity;
        }

        public void setShelters(List<Integer> Shelters) {
            this.Shelters = Shelters;
        }

        public void setSnapCount(Integer SnapCount) {
            this.SnapCount = SnapCount;
        }

        public void setSnapInterval(Integer SnapInterval) {
            this.SnapInterval = SnapInterval;
        }

        /**
         * Writes in exactly the order the Parcel constructor reads. For example, Enable null
         * followed by Sensitivity 3 writes byte 0, then byte 1 and int 3. Any field added here
         * needs the matching read at the same position there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (AlarmTimeType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(AlarmTimeType);
            }
            if (NewSemantics == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(NewSemantics);
            }
            if (Enable == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Enable);
            }
            if (Sensitivity == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Sensitivity);
            }
            if (InputSourceType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(InputSourceType);
            }
            if (AlarmInNo == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(AlarmInNo);
            }
            if (AlarmInNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(AlarmInNum);
            }
            if (EnableHandle == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(EnableHandle);
            }
            if (HandleType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(HandleType);
            }
            if (SnapCount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(SnapCount);
            }
            if (SnapInterval == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(SnapInterval);
            }
            if (EnableAudio == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(EnableAudio);
            }
            if (AudioNo == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(AudioNo);
            }
            if (AlarmOut == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(AlarmOut);
            }
            if (Rs485 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Rs485);
            }
            // The two lists go after all fifteen flag-and-int pairs. writeList writes each element
            // by its runtime type, so AlarmTime's inner lists are written as lists of lists.
            dest.writeList(AlarmTime);
            dest.writeList(Shelters);
        }
    }
}
