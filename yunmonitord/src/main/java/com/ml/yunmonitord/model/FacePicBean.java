/*
 * Carries a face query result across Parcel by hand, writing five ints and then a typed list of
 * FaceResultsBean. The outer constructor and writeToParcel read and write the same fixed sequence,
 * and each list element goes through FaceResultsBean.CREATOR, whose constructor must in turn
 * mirror its own writeToParcel. FacePic4HVRBean reuses the item type by subclassing it but parcels
 * through JSON instead.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable with three primitive counters, two boxed values and a typed list of FaceResultsBean.
 */
public class FacePicBean implements Parcelable {
    private int ResultCode;
    /**
     * FaceCount and TotalCount are stored as given; nothing in this class compares either of them
     * with FaceResults.size().
     */
    private int FaceCount ;
    private int TotalCount ;
    /**
     * MessageSeqNo and IsAsyncEvent are boxed but written with writeInt. Both must be set before
     * parceling, because a null throws NullPointerException on unboxing. After reading they are
     * never null.
     */
    private Integer MessageSeqNo;
    private Integer IsAsyncEvent;
    /**
     * May be null or empty; both survive writeTypedList and createTypedArrayList, with an empty
     * list coming back as an empty ArrayList.
     */
    private List<FaceResultsBean> FaceResults;

    /**
     * Order mirrors writeToParcel: five ints, then the typed list.
     */
    protected FacePicBean(Parcel in) {
        // ResultCode is read first because writeToParcel writes it first; the three primitive ints
        // and the two boxed ints are all plain ints in the parcel.
        ResultCode = in.readInt();
        FaceCount = in.readInt();
        TotalCount = in.readInt();
        MessageSeqNo = in.readInt();
        IsAsyncEvent = in.readInt();
        // createTypedArrayList returns null when a null list was written, so a null FaceResults
        // survives the round trip as null.
        FaceResults = in.createTypedArrayList(FaceResultsBean.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; createFromParcel only
     * delegates to the protected constructor.
     */
    public static final Creator<FacePicBean> CREATOR = new Creator<FacePicBean>() {
        @Override
        public FacePicBean createFromParcel(Parcel in) {
            return new FacePicBean(in);
        }

        @Override
        public FacePicBean[] newArray(int size) {
            return new FacePicBean[size];
        }
    };

    /**
     * Used when the bean is built in code; every int starts at 0, and the list and both boxed
     * fields start null.
     */
    public FacePicBean(){

    }

    public int getFaceCount() {
        return FaceCount;
    }

    public List<FaceResultsBean> getFaceResults() {
        return FaceResults;
    }

    /**
     * Returns the boxed value, which is null on a bean built with the no-arg constructor until
     * setIsAsyncEvent runs; unboxing it into an int then throws.
     */
    public Integer getIsAsyncEvent() {
        return IsAsyncEvent;
    }

    public Integer getMessageSeqNo() {
        return MessageSeqNo;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setFaceCount(int FaceCount) {
        this.FaceCount = FaceCount;
    }

    public void setFaceResults(List<FaceResultsBean> FaceResults) {
        this.FaceResults = FaceResults;
    }

    public void setIsAsyncEvent(Integer IsAsyncEvent) {
        this.IsAsyncEvent = IsAsyncEvent;
    }

    public void setMessageSeqNo(Integer MessageSeqNo) {
        this.MessageSeqNo = MessageSeqNo;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order read back: a bean with ResultCode 0, FaceCount 2 and
        // TotalCount 5 is read as 0, 2, 5, and writing TotalCount before FaceCount would silently
        // swap the two counts.
        dest.writeInt(ResultCode);
        dest.writeInt(FaceCount);
        dest.writeInt(TotalCount);
        dest.writeInt(MessageSeqNo);
        dest.writeInt(IsAsyncEvent);
        // writeTypedList writes elements without class names. That is why the reader needs
        // FaceResultsBean.CREATOR rather than a class loader.
        dest.writeTypedList(FaceResults);
    }

    /**
     * One face entry. String fields may be null, and int fields default to 0 when unset. Adding a
     * field on only one side of the parcel code shifts every value read after it.
     */
    public static class FaceResultsBean implements Parcelable {
        /**
         * Strings go through writeString and readString, which carry null as a marker, so a null
         * TargetName comes back null rather than empty.
         */
        private String TargetName;
        private String Name;
        private String Describe;
        private String FaceId;
        private String FaceDataUrl;
        private int Similarity;
        private int GroupId;
        private int GroupType;
        private int WiegandId;
        private int Version;
        private String ModelVersion;
        private String CreateTime;
        private String UpdateTime;
        private int DataType;

        /**
         * Reads five strings, five ints, three strings and one int, in exactly the order
         * writeToParcel writes them.
         */
        protected FaceResultsBean(Parcel in) {
            TargetName = in.readString();
            Name = in.readString();
            Describe = in.readString();
            FaceId = in.readString();
            FaceDataUrl = in.readString();
            Similarity = in.readInt();
            GroupId = in.readInt();
            GroupType = in.readInt();
            WiegandId = in.readInt();
            Version = in.readInt();
            // ModelVersion begins the second string group and is read right after the five ints;
            // it comes back null when null was written.
            ModelVersion = in.readString();
            CreateTime = in.readString();
            UpdateTime = in.readString();
            DataType = in.readInt();
        }

        /**
         * The parent's createTypedArrayList calls this once per list entry, so each item is
         * rebuilt through the protected Parcel constructor.
         */
        public static final Creator<FaceResultsBean> CREATOR = new Creator<FaceResultsBean>() {
            @Override
            public FaceResultsBean createFromParcel(Parcel in) {
                return new FaceResultsBean(in);
            }

            @Override
            public FaceResultsBean[] newArray(int size) {
                return new FaceResultsBean[size];
            }
        };

        /**
         * Used for beans built in code; every string starts null and every int 0 until a setter
         * runs.
         */
        public FaceResultsBean(){}

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDataType() {
            return DataType;
        }

        public String getDescribe() {
            return Describe;
        }

        public String getFaceDataUrl() {
            return FaceDataUrl;
        }

        public String getFaceId() {
            return FaceId;
        }

        public int getGroupId() {
            return GroupId;
        }

        public int getGroupType() {
            return GroupType;
        }

        public String getModelVersion() {
            return ModelVersion;
        }

        public String getName() {
            return Name;
        }

        public int getSimilarity() {
            return Similarity;
        }

        public String getTargetName() {
            return TargetName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public int getVersion() {
            return Version;
        }

        public int getWiegandId() {
            return WiegandId;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDataType(int DataType) {
            this.DataType = DataType;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public void setFaceDataUrl(String FaceDataUrl) {
            this.FaceDataUrl = FaceDataUrl;
        }

        public void setFaceId(String FaceId) {
            this.FaceId = FaceId;
        }

        public void setGroupId(int GroupId) {
            this.GroupId = GroupId;
        }

        public void setGroupType(int GroupType) {
            this.GroupType = GroupType;
        }

        public void setModelVersion(String ModelVersion) {
            this.ModelVersion = ModelVersion;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setSimilarity(int Similarity) {
            this.Similarity = Similarity;
        }

        public void setTargetName(String TargetName) {
            this.TargetName = TargetName;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public void setWiegandId(int WiegandId) {
            this.WiegandId = WiegandId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fourteen values. For example, a bean with only Name set to "A" writes null,
            // "A", null, null, null, then 0 five times, null three times and a final 0.
            dest.writeString(TargetName);
            dest.writeString(Name);
            dest.writeString(Describe);
            dest.writeString(FaceId);
            dest.writeString(FaceDataUrl);
            dest.writeInt(Similarity);
            dest.writeInt(GroupId);
            dest.writeInt(GroupType);
            dest.writeInt(WiegandId);
            dest.writeInt(Version);
            dest.writeString(ModelVersion);
            dest.writeString(CreateTime);
            dest.writeString(UpdateTime);
            // DataType is the last value, so a field appended after it must also be read after
            // DataType in the constructor.
            dest.writeInt(DataType);
        }
    }
}
