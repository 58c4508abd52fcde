/*
 * Holds a header with an integer code and a data section of linkage settings, and lets the whole
 * tree move through Android Parcels. The outer object writes the header and then the data as
 * nested Parcelables. The data section mixes eleven int settings, the three-level list AlarmTime,
 * the untyped list Wiegand and a nullable Rs485 value. Its reading constructor consumes values in
 * exactly the sequence writeToParcel emits them, and that sequence differs from the order the
 * fields are declared in. Any added field must therefore go into both methods at the same
 * position.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员库联动数据。
 */
public class PersonLinkBean implements Parcelable {

    private HeaderBean Header;
    private DataBean Data;

    /**
     * The header is read before the data, matching the write order. A child written as null comes
     * back null.
     */
    protected PersonLinkBean(Parcel in) {
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Static factory that Android looks up by name to recreate instances.
     */
    public static final Creator<PersonLinkBean> CREATOR = new Creator<PersonLinkBean>() {
        @Override
        public PersonLinkBean createFromParcel(Parcel in) {
            return new PersonLinkBean(in);
        }

        @Override
        public PersonLinkBean[] newArray(int size) {
            return new PersonLinkBean[size];
        }
    };

    public PersonLinkBean() {
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each child is written with its class name first, so the reading side can pick the right
        // CREATOR.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    /**
     * Header with one integer code, parceled as a single int.
     */
    public static class HeaderBean implements Parcelable{

        private int Code;

        protected HeaderBean(Parcel in) {
            Code = in.readInt();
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

        public HeaderBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Code);
        }
    }

    /**
     * Linkage settings: nine ints, two lists, two more ints and a nullable Integer in parcel
     * order.
     */
    public static class DataBean implements Parcelable{

        private int AlarmOut;
        private int PresetNo;
        private int EnableHandle;
        private int SnapInterval;
        private int SnapCount;
        private int EnablePreset;
        private int AudioNo;
        private int HandleType;
        private int EnableAudio;
        private int AlarmTimeType;
        private int DetectLinkType;
        /**
         * Boxed so it can hold null. It is written with writeValue, which prefixes a type tag that
         * lets null survive the round trip.
         */
        private Integer Rs485;
        /**
         * Three levels of integer lists. writeList writes every inner list as a list value, so the
         * full nesting is kept.
         */
        private List<List<List<Integer>>> AlarmTime;
        /**
         * Elements go through Parcel.writeValue, so each element must be a type that method
         * supports, or writing fails at runtime.
         */
        private List<Object> Wiegand;

        /**
         * The sequence is nine ints, AlarmTime, Wiegand, AlarmTimeType, DetectLinkType and then
         * Rs485. Reading AlarmTimeType together with the first nine ints would shift every later
         * value by one slot.
         */
        protected DataBean(Parcel in) {
            AlarmOut = in.readInt();
            PresetNo = in.readInt();
            EnableHandle = in.readInt();
            SnapInterval = in.readInt();
            SnapCount = in.readInt();
            EnablePreset = in.readInt();
            AudioNo = in.readInt();
            HandleType = in.readInt();
            EnableAudio = in.readInt();
            AlarmTime = new ArrayList<>();
            // The inner levels come back as ArrayLists of Integers, because the parcel stores them
            // as generic list values.
            in.readList(AlarmTime, Integer.class.getClassLoader());
            Wiegand = new ArrayList<>();
            in.readList(Wiegand, DataBean.class.getClassLoader());
            AlarmTimeType = in.readInt();
            DetectLinkType = in.readInt();
            // readValue returns null when null was written, so Rs485 keeps its null state.
            // Otherwise the stored value is cast to Integer.
            Rs485 = (Integer) in.readValue(Integer.class.getClassLoader());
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

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getAlarmOut() {
            return AlarmOut;
        }

        public List<List<List<Integer>>> getAlarmTime() {
            return AlarmTime;
        }

        public int getAlarmTimeType() {
            return AlarmTimeType;
        }

        public int getAudioNo() {
            return AudioNo;
        }

        public int getDetectLinkType() {
            return DetectLinkType;
        }

        public int getEnableAudio() {
            return EnableAudio;
        }

        public int getEnableHandle() {
            return EnableHandle;
        }

        public int getEnablePreset() {
            return EnablePreset;
        }

        public int getHandleType() {
            return HandleType;
        }

        public int getPresetNo() {
            return PresetNo;
        }

        public Integer getRs485() {
            return Rs485;
        }

        public int getSnapCount() {
            return SnapCount;
        }

        public int getSnapInterval() {
            return SnapInterval;
        }

        public List<Object> getWiegand() {
            return Wiegand;
        }

        public void setAlarmOut(int AlarmOut) {
            this.AlarmOut = AlarmOut;
        }

        public void setAlarmTime(List<List<List<Integer>>> AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public void setAlarmTimeType(int AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }

        public void setAudioNo(int AudioNo) {
            this.AudioNo = AudioNo;
        }

        public void setDetectLinkType(int DetectLinkType) {
            this.DetectLinkType = DetectLinkType;
        }

        public void setEnableAudio(int EnableAudio) {
            this.EnableAudio = EnableAudio;
        }

        public void setEnableHandle(int EnableHandle) {
            this.EnableHandle = EnableHandle;
        }

        public void setEnablePreset(int EnablePreset) {
            this.EnablePreset = EnablePreset;
        }

        public void setHandleType(int HandleType) {
            this.HandleType = HandleType;
        }

        public void setPresetNo(int PresetNo) {
            this.PresetNo = PresetNo;
        }

        public void setRs485(Integer Rs485) {
            this.Rs485 = Rs485;
        }

        public void setSnapCount(int SnapCount) {
            this.SnapCount = SnapCount;
        }

        public void setSnapInterval(int SnapInterval) {
            this.SnapInterval = SnapInterval;
        }

        public void setWiegand(List<Object> Wiegand) {
            this.Wiegand = Wiegand;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These writes follow the same sequence as the parcel constructor. AlarmTimeType and
            // DetectLinkType come after the lists, not beside the other ints.
            dest.writeInt(AlarmOut);
            dest.writeInt(PresetNo);
            dest.writeInt(EnableHandle);
            dest.writeInt(SnapInterval);
            dest.writeInt(SnapCount);
            dest.writeInt(EnablePreset);
            dest.writeInt(AudioNo);
            dest.writeInt(HandleType);
            dest.writeInt(EnableAudio);
            dest.writeList(AlarmTime);
            dest.writeList(Wiegand);
            dest.writeInt(AlarmTimeType);
            dest.writeInt(DetectLinkType);
            // Writes a type tag and then the value, or a null tag alone when Rs485 is null.
            dest.writeValue(Rs485);
        }
    }

}
