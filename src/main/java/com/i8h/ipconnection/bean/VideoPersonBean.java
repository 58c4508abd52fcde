/*
 * Holds JSON data parsed by Gson as a three-level tree: an Integer Result and a DataDTO. The
 * DataDTO has four Integer settings and a list of HumanoidParamDTO entries, each a Scale plus
 * CounterPoint, a list of integer lists. Every level is Parcelable, and each writeToParcel hands
 * the level below to its own writer, so one Parcel carries the whole tree. Each Integer is stored
 * as a presence byte, 0 for null and 1 otherwise, followed by the int only when present, which
 * keeps null distinct from zero.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson maps Result and Data by their SerializedName keys. Result and then Data cross a Parcel.
 */
public class VideoPersonBean implements Parcelable {

    /**
     * The Integer type lets a Result key that is absent from the JSON stay null after Gson
     * parsing, rather than becoming 0.
     */
    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

    protected VideoPersonBean(Parcel in) {
        // A 0 byte means Result was null and no int follows, and reading an int anyway would shift
        // every later value out of place.
        if (in.readByte() == 0) {
            Result = null;
        } else {

            Result = in.readInt();
        }
        // DataDTO's class loader is used so the nested object can be rebuilt, and a null Data
        // written by writeParcelable reads back as null.
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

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

    public VideoPersonBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: Result 7 writes byte 1 then int 7, while null writes only byte 0, which is what
        // the constructor's check expects.
        if (Result == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(Result);
        }
        // Data must follow Result, the same order the constructor reads them in.
        dest.writeParcelable(Data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataDTO getData() {
        return Data;
    }

    public Integer getResult() {
        return Result;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setResult(Integer Result) {
        this.Result = Result;
    }

    /**
     * Parcels four Integers in the order SupportRegionNum, SupportPointNum, Enable, Similarity,
     * which is not the declaration order. The constructor and writeToParcel must keep this
     * sequence identical. The HumanoidParam list follows them.
     */
    public static class DataDTO implements Parcelable {

        /**
         * Gson fills these by key, keys absent from the JSON leave the field null, and the
         * presence bytes carry that null through a Parcel.
         */
        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("Similarity")
        private Integer Similarity;
        @SerializedName("SupportPointNum")
        private Integer SupportPointNum;
        @SerializedName("SupportRegionNum")
        private Integer SupportRegionNum;
        @SerializedName("HumanoidParam")
        private List<HumanoidParamDTO> HumanoidParam;

        /**
         * Each Integer is read as a presence byte and then, only if that byte is 1, an int.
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
            // createTypedArrayList pairs with writeTypedList and rebuilds each entry through
            // HumanoidParamDTO.CREATOR, and a null list comes back as null.
            HumanoidParam = in.createTypedArrayList(HumanoidParamDTO.CREATOR);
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

        public DataDTO() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (SupportRegionNum == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeInt(SupportRegionNum);
            }
            if (SupportPointNum == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeInt(SupportPointNum);
            }
            if (Enable == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeInt(Enable);
            }
            if (Similarity == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeInt(Similarity);
            }
            // writeTypedList writes each entry with HumanoidParamDTO.writeToParcel, so that
            // class's read and write order must also stay in step.
            dest.writeTypedList(HumanoidParam);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Integer getEnable() {
            return Enable;
        }

        /**
         * Returns the stored list itself, so a caller's changes alter this bean and what it later
         * parcels.
         */
        public List<HumanoidParamDTO> getHumanoidParam() {
            return HumanoidParam;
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

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public void setHumanoidParam(List<HumanoidParamDTO> HumanoidParam) {
            this.HumanoidParam = HumanoidParam;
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

        /**
         * Scale is parcelled, then CounterPoint, a list of integer lists.
         */
        public static class HumanoidParamDTO implements Parcelable {

            @SerializedName("Scale")
            private Integer Scale;
            @SerializedName("CounterPoint")
            private List<List<Integer>> CounterPoint;

            protected HumanoidParamDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Scale = null;
                } else {
                    Scale = in.readInt();
                }
                // readArrayList reads back what writeList stored, taking each element's type from
                // the Parcel, and the result is assigned without checking that it really holds
                // lists of Integers.
                CounterPoint = in.readArrayList(HumanoidParamDTO.class.getClassLoader());
            }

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

            public HumanoidParamDTO() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Uses the same presence-byte scheme as the other Integers, so a null Scale writes
                // only 0.
                if (Scale == null) {
                    dest.writeByte((byte) (0));
                } else {
                    dest.writeByte((byte) (1));
                    dest.writeInt(Scale);
                }
                // writeList tags each inner list and its Integer elements as generic values, and a
                // null CounterPoint is written as null and read back as null.
                dest.writeList(CounterPoint);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Returns the stored nested lists themselves, not a copy.
             */
            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public Integer getScale() {
                return Scale;
            }

            public void setCounterPoint(List<List<Integer>> CounterPoint) {
                this.CounterPoint = CounterPoint;
            }

            public void setScale(Integer Scale) {
                this.Scale = Scale;
            }
        }
    }
}
