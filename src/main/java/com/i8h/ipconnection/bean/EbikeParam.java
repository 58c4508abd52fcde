/*
 * Holds a header with an int Code and a data part with detection settings: five Integer values
 * plus a list of DetectParamBean entries, each carrying three Integer values and a list of Integer
 * lists named CounterPoint. Parcelling is nested: the outer object writes Header and then Data as
 * parcelables; DataBean writes its five numbers as ints and then its list with writeList; each
 * DetectParamBean writes three ints and then CounterPoint. Every Parcel constructor reads fields
 * in exactly the order its writeToParcel writes them, so the two methods of a class must be
 * changed together.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EbikeParam implements Parcelable {

    private HeaderBean Header;
    private DataBean Data;

    /**
     * Reads Header then Data, mirroring writeToParcel at the end of the class; swapping either
     * side would put the header bytes into the data reader.
     */
    protected EbikeParam(Parcel in) {
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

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
     * Leaves Header and Data null so callers can fill them through the setters.
     */
    public EbikeParam() {

    }

    public DataBean getData() {
        return Data;
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setHeader(HeaderBean header) {
        Header = header;
    }

    public static class HeaderBean implements Parcelable {

        private int Code;

        protected HeaderBean(Parcel in) {
            Code = in.readInt();
        }

        public HeaderBean() {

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

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            Code = code;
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

    public static class DataBean implements Parcelable {

        /**
         * The fields are boxed Integer but travel as plain ints, so an object rebuilt from a
         * parcel always has non-null numbers.
         */
        private Integer SupportRegionNum;
        private Integer SupportPointNum;
        private Integer Enable;
        private Integer DetectIntervalMSec;
        private Integer Similarity;
        private List<DetectParamBean> DetectParam;

        /**
         * The read order is SupportRegionNum, SupportPointNum, Enable, DetectIntervalMSec,
         * Similarity, then the list. For example, with two entries the parcel carries five ints,
         * the list size 2, then each entry's three ints and its point list.
         */
        protected DataBean(Parcel in) {
            SupportRegionNum = in.readInt();
            SupportPointNum = in.readInt();
            Enable = in.readInt();
            DetectIntervalMSec = in.readInt();
            Similarity = in.readInt();
            // readList appends into the list it is given rather than creating one, so a fresh
            // empty list is needed first; after unparceling DetectParam is never null.
            DetectParam = new ArrayList<>();
            // writeList stores each DetectParamBean with its class name, and this loader lets
            // Parcel find the class and its CREATOR.
            in.readList(DetectParam, DetectParamBean.class.getClassLoader());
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

        public void setDetectIntervalMSec(Integer detectIntervalMSec) {
            DetectIntervalMSec = detectIntervalMSec;
        }

        /**
         * The caller's list is stored by reference, so later changes the caller makes to that list
         * show up here and in the next parcel.
         */
        public void setDetectParam(List<DetectParamBean> detectParam) {
            this.DetectParam = detectParam;
        }

        public void setEnable(Integer enable) {
            Enable = enable;
        }

        public void setSimilarity(Integer similarity) {
            Similarity = similarity;
        }

        public void setSupportPointNum(Integer supportPointNum) {
            SupportPointNum = supportPointNum;
        }

        public void setSupportRegionNum(Integer supportRegionNum) {
            SupportRegionNum = supportRegionNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(SupportRegionNum);
            dest.writeInt(SupportPointNum);
            dest.writeInt(Enable);
            dest.writeInt(DetectIntervalMSec);
            dest.writeInt(Similarity);
            // writeList records the list size and then each element with a type tag, and readList
            // in the constructor depends on this layout.
            dest.writeList(DetectParam);
        }

        /**
         * Describes one detection entry; it must stay Parcelable because DataBean sends these
         * entries through writeList and readList.
         */
        public static class DetectParamBean implements Parcelable {

            private Integer ObjectType;
            private Integer Scale;
            private Integer IntervalTime;
           /**
            * Each element is itself a list of Integer, such as [[0, 0], [10, 5]], and writeList
            * stores the inner lists as nested list values.
            */
           private List<List<Integer>> CounterPoint;

            protected DetectParamBean(Parcel in) {
                ObjectType = in.readInt();
                Scale = in.readInt();
                IntervalTime = in.readInt();
                // A new list is required because readList only adds elements to an existing list;
                // an empty CounterPoint comes back as an empty list, not null.
                CounterPoint = new ArrayList<>();
                // consume the list written in writeToParcel so following data stays aligned
                in.readList(CounterPoint, Integer.class.getClassLoader());
            }

            public DetectParamBean(){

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

            public void setCounterPoint(List<List<Integer>> counterPoint) {
                CounterPoint = counterPoint;
            }

            public void setIntervalTime(Integer intervalTime) {
                IntervalTime = intervalTime;
            }

            public void setObjectType(Integer objectType) {
                ObjectType = objectType;
            }

            public void setScale(Integer scale) {
                Scale = scale;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor: ObjectType, Scale, IntervalTime, then
                // CounterPoint.
                dest.writeInt(ObjectType);
                dest.writeInt(Scale);
                dest.writeInt(IntervalTime);
                dest.writeList(CounterPoint);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header goes first and Data second, matching the reads in the Parcel constructor.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }
}
