/*
 * Holds a device response made of a header with a result code and a data block of integer
 * settings. Gson maps the JSON keys onto the fields through @SerializedName, and Parcelable lets
 * the object be passed between Android components. The outer bean writes its header and then its
 * data as nested Parcelables. Each nullable Integer is written as a presence byte, 0 for null or 1
 * followed by the int, so a null comes back as null rather than 0. Each reading constructor and
 * its writeToParcel must handle the same fields in the same order, or every later read is shifted.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideohideBean implements Parcelable {

    /**
     * The annotation decides the JSON key, so renaming the field does not change the mapping; a
     * response without "Header" leaves this null.
     */
    @SerializedName("Header")
    private HeaderDTO Header;
    /**
     * Stays null when the response has no "Data" key; writeParcelable then writes a null marker,
     * and readParcelable returns null for it.
     */
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Header is read before Data because writeToParcel writes them in that order; changing only
     * one side would hand the header's bytes to DataDTO's creator.
     */
    protected VideohideBean(Parcel in) {
        Header = in.readParcelable(HeaderDTO.class.getClassLoader());
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name when it rebuilds the bean from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<VideohideBean> CREATOR = new Creator<VideohideBean>() {
        @Override
        public VideohideBean createFromParcel(Parcel in) {
            return new VideohideBean(in);
        }

        @Override
        public VideohideBean[] newArray(int size) {
            return new VideohideBean[size];
        }
    };

    /**
     * Gson uses a no-argument constructor when one exists, so any key missing from the JSON leaves
     * its field null.
     */
    public VideohideBean() {

    }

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
     * 0 is correct here because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are passed to the nested writers so they see the outer call's write
        // context.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    /**
     * Response header; Code is the only key this class maps.
     */
    public static class HeaderDTO implements Parcelable {

        /**
         * Boxed so that a missing "Code" key stays null instead of defaulting to 0.
         */
        @SerializedName("Code")
        private Integer Code;

        /**
         * Example: a Code of 200 was written as marker 1 and then 200, so this reads 1 and then
         * 200. A null Code was written as the single marker 0, so no int is read and Code stays
         * null.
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

        public Integer getCode() {
            return Code;
        }



        public void setCode(Integer Code) {
            this.Code = Code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The marker keeps null apart from 0. Without the null check, writeInt would unbox a
            // null Integer and throw a NullPointerException.
            if (Code == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Code);
            }
        }
    }

    /**
     * Settings block of the response. The scalars are boxed so that absent keys stay null, and the
     * parcel code keeps that null through the presence byte.
     */
    public static class DataDTO implements Parcelable {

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
         * Gson fills this from a flat JSON array of integers; nothing here limits its length.
         */
        @SerializedName("Shelters")
        private List<Integer> Shelters;
        /**
         * Three levels of nested JSON integer arrays; the shown code sets no size on any level.
         */
        @SerializedName("AlarmTime")
        private List<List<List<Integer>>> AlarmTime;

        /**
         * Fifteen scalar fields are read in fixed order: AlarmTimeType, NewSemantics, Enable,
         * Sensitivity, InputSourceType, AlarmInNo, AlarmInNum, EnableHandle, HandleType,
         * SnapCount, SnapInterval, EnableAudio, AudioNo, AlarmOut, Rs485. Each uses the
         * presence-byte format. The Shelters and AlarmTime lists are read after them.
         * A field added here must go at the same position in writeToParcel,
         * or every later value is read from the wrong bytes.
         */
        protected DataDTO(Parcel in) {
            // Example: if AlarmTimeType was null, the writer emitted only marker 0, so the next
            // readByte is already NewSemantics' marker. This is why each marker must be checked
            // before its int is read.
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
            // readArrayList restores the list that writeList wrote, and returns null when null was
            // written, so an absent Shelters stays absent.
            Shelters = in.readArrayList(Integer.class.getClassLoader());
            // writeList wrote the nested lists as tagged values, so the inner levels come back as
            // ArrayLists holding Integers.
            AlarmTime = in.readArrayList(Integer.class.getClassLoader());
        }

        /**
         * Used by Gson and by callers that build a settings block by hand; every field starts as
         * null.
         */
        public DataDTO() {

        }

        /**
         * Looked up by name when DataDTO is unparcelled inside VideohideBean through
         * readParcelable.
         */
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
         * Returns the stored list itself and not a copy, so changes made through it change this
         * bean.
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


        /**
         * Same as getAlarmTime: the caller receives the live list.
         */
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
         * Stores the reference it is given, so later changes to the caller's list show up here and
         * in the next parcel write.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fifteen scalars in exactly the order the Parcel constructor reads them, then
         * Shelters, then AlarmTime. A bean with every field null writes fifteen 0 markers and two
         * null-list markers.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: AlarmTimeType 2 writes marker 1 and then 2; a null AlarmTimeType writes
            // only marker 0.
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
            // writeList writes the size and then each element as a tagged value, which
            // readArrayList reverses; a null list is written as a null marker.
            dest.writeList(Shelters);
            dest.writeList(AlarmTime);
        }
    }
}
