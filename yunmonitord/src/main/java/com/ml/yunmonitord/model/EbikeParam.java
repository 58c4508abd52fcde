/*
 * Holds a reply made of a header carrying one integer code and a data section of detection
 * settings, and lets the whole tree travel through Android Parcels. The outer object writes the
 * header and then the data as nested Parcelables, and each of them writes its own fields in turn.
 * The data section carries five scalar settings plus a list of entries, and each entry holds three
 * integers and a list of integer lists. Every reading constructor consumes values in exactly the
 * order its matching writeToParcel produced them, so each read and write pair must change
 * together.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EbikeParam implements Parcelable {

    private HeaderBean Header;
    private DataBean Data;

    /**
     * Rebuilds the object from a parcel. The header is read before the data because writeToParcel
     * writes them in that order, and either part comes back null if null was written for it.
     */
    protected EbikeParam(Parcel in) {
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to recreate instances, for example when the object
     * is read back out of an Intent or Bundle.
     */
    public static final Creator<EbikeParam> CREATOR = new Creator<EbikeParam>() {
        @Override
        public EbikeParam createFromParcel(Parcel in) {
            return new EbikeParam(in);
        }

        @Override
        public EbikeParam[] newArray(int size) {
            return new EbikeParam[size];
        }
    };

    /**
     * Leaves both parts null until the setters fill them.
     */
    public EbikeParam(){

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
     * Zero means none of the parceled contents hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each child's class name ahead of its fields, and readParcelable
        // uses that name with the given class loader to find the child's CREATOR.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    /**
     * Header with a single integer code, parceled as one int.
     */
    public static class HeaderBean implements Parcelable {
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

        public HeaderBean(){

        }

        private int Code;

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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Code);
        }
    }

    /**
     * Data section holding five integer settings and a list of detection entries.
     */
    public static class DataBean implements Parcelable {

        /**
         * Reads the five ints in the order writeToParcel writes them, then fills a fresh list. The
         * DetectParamBean class loader lets readList resolve the class of each parceled entry.
         */
        protected DataBean(Parcel in) {
            SupportRegionNum = in.readInt();
            SupportPointNum = in.readInt();
            Enable = in.readInt();
            DetectIntervalMSec = in.readInt();
            Similarity = in.readInt();
            DetectParam = new ArrayList<>();
            in.readList(DetectParam, DetectParamBean.class.getClassLoader());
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

        public DataBean(){

        }

        private Integer SupportRegionNum;
        private Integer SupportPointNum;
        private Integer Enable;
        private Integer DetectIntervalMSec;
        private Integer Similarity;
        /**
         * Each element is parceled as a DetectParamBean value inside the list.
         */
        private List<DetectParamBean> DetectParam;

        public Integer getDetectIntervalMSec() {
            return DetectIntervalMSec;
        }

        public List<DetectParamBean> getDetectParam() {
            return DetectParam;
        }

        public Integer getEnable() {
            return Enable;
        }

        public Integer getSimilarity() {
            return Similarity;
        }

        public Integer getSupportPointNum() {
            return SupportPointNum;
        }

        public Integer getSupportRegionNum() {
            return SupportRegionNum;
        }

        public void setDetectIntervalMSec(Integer DetectIntervalMSec) {
            this.DetectIntervalMSec = DetectIntervalMSec;
        }

        public void setDetectParam(List<DetectParamBean> DetectParam) {
            this.DetectParam = DetectParam;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public void setSimilarity(Integer Similarity) {
            this.Similarity = Similarity;
        }

        public void setSupportPointNum(Integer SupportPointNum) {
            this.SupportPointNum = SupportPointNum;
        }

        public void setSupportRegionNum(Integer SupportRegionNum) {
            this.SupportRegionNum = SupportRegionNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the contract with the parcel constructor: SupportRegionNum,
         * SupportPointNum, Enable, DetectIntervalMSec, Similarity, then the list. writeList stores
         * each entry as a Parcelable value tagged with its class.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(SupportRegionNum);
            dest.writeInt(SupportPointNum);
            dest.writeInt(Enable);
            dest.writeInt(DetectIntervalMSec);
            dest.writeInt(Similarity);
            dest.writeList(DetectParam);
        }

        /**
         * One detection entry made of three integers and a nested list of integer lists, parceled
         * in field order.
         */
        public static class DetectParamBean implements Parcelable {
            protected DetectParamBean(Parcel in) {
                ObjectType = in.readInt();
                Scale = in.readInt();
                IntervalTime = in.readInt();
                CounterPoint = new ArrayList<>();
                // consume the list written by writeToParcel so later values stay aligned
                in.readList(CounterPoint, DetectParamBean.class.getClassLoader());
            }

            public static final Creator<DetectParamBean> CREATOR = new Creator<DetectParamBean>() {
                @Override
                public DetectParamBean createFromParcel(Parcel in) {
                    return new DetectParamBean(in);
                }

                @Override
                public DetectParamBean[] newArray(int size) {
                    return new DetectParamBean[size];
                }
            };

            public DetectParamBean() {

            }

            private Integer ObjectType;
            private Integer Scale;
            private Integer IntervalTime;
            /**
             * List of integer lists. writeList writes each inner list as a list value, so the two
             * levels of nesting survive a round trip.
             */
            private List<List<Integer>> CounterPoint;


            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public Integer getIntervalTime() {
                return IntervalTime;
            }

            public Integer getObjectType() {
                return ObjectType;
            }

            public Integer getScale() {
                return Scale;
            }

            public void setCounterPoint(List<List<Integer>> CounterPoint) {
                this.CounterPoint = CounterPoint;
            }

            public void setIntervalTime(Integer IntervalTime) {
                this.IntervalTime = IntervalTime;
            }

            public void setObjectType(Integer ObjectType) {
                this.ObjectType = ObjectType;
            }

            public void setScale(Integer Scale) {
                this.Scale = Scale;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes ObjectType, Scale and IntervalTime, then the nested list, which matches the
             * constructor's read order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ObjectType);
                dest.writeInt(Scale);
                dest.writeInt(IntervalTime);
                dest.writeList(CounterPoint);
            }
        }
    }

}
