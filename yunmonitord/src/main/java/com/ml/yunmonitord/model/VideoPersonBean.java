/*
 * Maps a JSON reply whose Data part holds SupportRegionNum, SupportPointNum, Enable, Similarity
 * and a HumanoidParam list, each entry with a Scale and a CounterPoint list of integer lists. Gson
 * fills the three nested classes by their SerializedName keys, and Parcelable carries the whole
 * tree between Android components. Writing runs outer to inner: the wrapper writes Result and then
 * Data, Data writes its four numbers and then every entry, and each entry writes Scale and then
 * CounterPoint.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper with a nullable Result code and a DataDTO payload, keyed "Result" and "Data" in
 * JSON.
 */
public class VideoPersonBean implements Parcelable {
    /**
     * Result is boxed, so a reply without a Result key keeps null, and the parcel code keeps that
     * case apart from 0.
     */
    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * A flag byte of 0 means Result was null; any other value means an int follows.
     */
    protected VideoPersonBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        // Data is read with DataDTO's class loader so the framework can locate DataDTO.CREATOR; a
        // Data written as null comes back as null.
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public VideoPersonBean() {
    }
    /**
     * createFromParcel delegates to the Parcel constructor, so the outer read order is the flag,
     * the optional int, then Data, matching writeToParcel.
     */
    public static final Creator<VideoPersonBean> CREATOR = new Creator<VideoPersonBean>() {
        @Override
        public VideoPersonBean createFromParcel(Parcel in) {
            return new VideoPersonBean(in);
        }

        @Override
        public VideoPersonBean[] newArray(int size) {
            return new VideoPersonBean[size];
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
        // Example: Result 0 writes byte 1 then int 0, while a null Result writes only byte 0, so
        // the reader can tell the two apart.
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
        // writeParcelable records the class name before DataDTO's own fields, which is how
        // readParcelable knows which CREATOR to call.
        dest.writeParcelable(Data, flags);
    }

    /**
     * Settings mapped from JSON; every number is a boxed Integer, so an absent key stays null
     * rather than 0.
     */
    public static class DataDTO implements Parcelable {
        @SerializedName("SupportRegionNum")
        private Integer SupportRegionNum;
        @SerializedName("SupportPointNum")
        private Integer SupportPointNum;
        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("Similarity")
        private Integer Similarity;
        @SerializedName("HumanoidParam")
        private List<HumanoidParamDTO> HumanoidParam;

        /**
         * Reads four flag-prefixed values in declared order: SupportRegionNum, SupportPointNum,
         * Enable, Similarity, then the HumanoidParam list. This must match writeToParcel exactly,
         * or values land in the wrong fields.
         */
        protected DataDTO(Parcel in) {
            if (in.readByte() == 0) {
                SupportRegionNum = null;
            } else {
                SupportRegionNum = in.readInt();
            }
            if (in.readByte() == 0) {
                SupportPointNum = null;
            } else {
                SupportPointNum = in.readInt();
            }
            if (in.readByte() == 0) {
                Enable = null;
            } else {
                Enable = in.readInt();
            }
            if (in.readByte() == 0) {
                Similarity = null;
            } else {
                Similarity = in.readInt();
            }
            // createTypedArrayList reads the element count that writeTypedList wrote, then builds
            // each HumanoidParamDTO through its CREATOR; a list written as null comes back null.
            HumanoidParam = in.createTypedArrayList(HumanoidParamDTO.CREATOR);
        }

        public DataDTO() {
        }

        /**
         * readParcelable in the outer constructor calls this CREATOR after it has read the class
         * name.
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

        public Integer getSupportRegionNum() {
            return SupportRegionNum;
        }

        public void setSupportRegionNum(Integer SupportRegionNum) {
            this.SupportRegionNum = SupportRegionNum;
        }

        public Integer getSupportPointNum() {
            return SupportPointNum;
        }

        public void setSupportPointNum(Integer SupportPointNum) {
            this.SupportPointNum = SupportPointNum;
        }

        public Integer getEnable() {
            return Enable;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public Integer getSimilarity() {
            return Similarity;
        }

        public void setSimilarity(Integer Similarity) {
            this.Similarity = Similarity;
        }

        public List<HumanoidParamDTO> getHumanoidParam() {
            return HumanoidParam;
        }

        public void setHumanoidParam(List<HumanoidParamDTO> HumanoidParam) {
            this.HumanoidParam = HumanoidParam;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: SupportRegionNum null and SupportPointNum 4 write byte 0, then byte 1 and
            // int 4; the reader skips the int for the first and reads it for the second.
            if (SupportRegionNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(SupportRegionNum);
            }
            if (SupportPointNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(SupportPointNum);
            }
            if (Enable == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Enable);
            }
            if (Similarity == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Similarity);
            }
            // writeTypedList writes the size and then calls each entry's writeToParcel, so entries
            // carry no class name and must all be HumanoidParamDTO.
            dest.writeTypedList(HumanoidParam);
        }

        /**
         * One HumanoidParam entry: a Scale value and CounterPoint, a JSON array of integer arrays
         * that Gson maps to nested lists.
         */
        public static class HumanoidParamDTO implements Parcelable {
            @SerializedName("Scale")
            private Integer Scale;
            @SerializedName("CounterPoint")
            private List<List<Integer>> CounterPoint;

            /**
             * Uses the same flag byte scheme as the outer classes: a 0 flag leaves Scale null.
             */
            protected HumanoidParamDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Scale = null;
                } else {
                    Scale = in.readInt();
                }
                // readArrayList rebuilds the outer list and each inner list from the tagged values
                // writeList stored; inner elements return as Integer, and a null list returns as
                // null.
                CounterPoint = in.readArrayList(HumanoidParamDTO.class.getClassLoader());
            }

            public HumanoidParamDTO() {
            }

            /**
             * DataDTO's createTypedArrayList uses this CREATOR once for each list entry.
             */
            public static final Creator<HumanoidParamDTO> CREATOR = new Creator<HumanoidParamDTO>() {
                @Override
                public HumanoidParamDTO createFromParcel(Parcel in) {
                    return new HumanoidParamDTO(in);
                }

                @Override
                public HumanoidParamDTO[] newArray(int size) {
                    return new HumanoidParamDTO[size];
                }
            };

            public Integer getScale() {
                return Scale;
            }

            public void setScale(Integer Scale) {
                this.Scale = Scale;
            }

            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public void setCounterPoint(List<List<Integer>> CounterPoint) {
                this.CounterPoint = CounterPoint;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Scale is flagged before CounterPoint so the reader knows whether to take an int
                // before the list.
                if (Scale == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Scale);
                }
                // writeList writes each inner list as a tagged generic value, so CounterPoint
                // [[1,2],[3,4]] is stored as two tagged lists of two tagged integers each.
                dest.writeList(CounterPoint);
            }
        }
    }
}
