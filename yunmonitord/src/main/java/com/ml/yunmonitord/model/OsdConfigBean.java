/*
 * Models an OSD configuration: a Result code and a Data block with a title OSD, a time OSD and
 * main and sub font sizes. Gson fills the fields by their SerializedName keys. Parceling flattens
 * the whole tree, and each nested type writes its own part through writeParcelable, except the
 * title lattice, which crosses the parcel as Gson JSON text. Nullable Integers are written as a
 * flag byte followed by an int, and primitive ints are written bare. Each reader must consume
 * exactly what its writer produced, in the same order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OsdConfigBean implements Parcelable {

    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Parcel layout is a flag byte, followed by Result as an int only when the flag is 1,
     * then Data. writeToParcel must keep this layout.
     */
    protected OsdConfigBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        // readParcelable gives null when writeParcelable was given a null Data, so a config
        // without Data round-trips as null.
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by reflection when it unparcels OsdConfigBean.
     */
    public static final Creator<OsdConfigBean> CREATOR = new Creator<OsdConfigBean>() {
        @Override
        public OsdConfigBean createFromParcel(Parcel in) {
            return new OsdConfigBean(in);
        }

        @Override
        public OsdConfigBean[] newArray(int size) {
            return new OsdConfigBean[size];
        }
    };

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
        dest.writeParcelable(Data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Its public no-argument constructor lets code build a config by hand and fill it with
     * setters. Gson can also use it when parsing.
     */
    public static class DataDTO implements Parcelable {

        @SerializedName("TitleOsd")
        private TitleOsdDTO TitleOsd;
        @SerializedName("TimeOsd")
        private TimeOsdDTO TimeOsd;
        /**
         * The font sizes are primitive ints, so a key missing from the JSON leaves 0, and 0 is
         * parceled like any other value.
         */
        @SerializedName("MainFontSize")
        private int MainFontSize;
        @SerializedName("SubFontSize")
        private int SubFontSize;


        public int getMainFontSize() {
            return MainFontSize;
        }

        public void setMainFontSize(int mainFontSize) {
            this.MainFontSize = mainFontSize;
        }

        public int getSubFontSize() {
            return SubFontSize;
        }

        public void setSubFontSize(int subFontSize) {
            this.SubFontSize = subFontSize;
        }

        public DataDTO() {
        }

        /**
         * The order is TitleOsd, TimeOsd, MainFontSize, SubFontSize, and it must stay equal to
         * writeToParcel below.
         */
        protected DataDTO(Parcel in) {
            TitleOsd = in.readParcelable(TitleOsdDTO.class.getClassLoader());
            TimeOsd = in.readParcelable(TimeOsdDTO.class.getClassLoader());
            MainFontSize = in.readInt();
            SubFontSize = in.readInt();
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

        public TitleOsdDTO getTitleOsd() {
            return TitleOsd;
        }

        public void setTitleOsd(TitleOsdDTO TitleOsd) {
            this.TitleOsd = TitleOsd;
        }

        public TimeOsdDTO getTimeOsd() {
            return TimeOsd;
        }

        public void setTimeOsd(TimeOsdDTO TimeOsd) {
            this.TimeOsd = TimeOsd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(TitleOsd, flags);
            dest.writeParcelable(TimeOsd, flags);
            dest.writeInt(MainFontSize);
            dest.writeInt(SubFontSize);
        }

        /**
         * Format and Location are nullable Integers. Each is written as its own flag byte plus an
         * int, so one can be null while the other is set.
         */
        public static class TimeOsdDTO implements Parcelable {

            @SerializedName("Format")
            private Integer Format;
            @SerializedName("Location")
            private Integer Location;

            public TimeOsdDTO() {
            }

            /**
             * Format null and Location 2 arrive as byte 0, then byte 1 and int 2, and are read
             * back as null and 2.
             */
            protected TimeOsdDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Format = null;
                } else {
                    Format = in.readInt();
                }
                if (in.readByte() == 0) {
                    Location = null;
                } else {
                    Location = in.readInt();
                }
            }

            public static final Creator<TimeOsdDTO> CREATOR = new Creator<TimeOsdDTO>() {
                @Override
                public TimeOsdDTO createFromParcel(Parcel in) {
                    return new TimeOsdDTO(in);
                }

                @Override
                public TimeOsdDTO[] newArray(int size) {
                    return new TimeOsdDTO[size];
                }
            };

            public Integer getFormat() {
                return Format;
            }

            public void setFormat(Integer Format) {
                this.Format = Format;
            }

            public Integer getLocation() {
                return Location;
            }

            public void setLocation(Integer Location) {
                this.Location = Location;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (Format == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Format);
                }
                if (Location == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Location);
                }
            }
        }

        /**
         * The Java fields FirstTiTle and SecondTiTle map to the JSON keys FirstTitle and
         * SecondTitle through SerializedName, so renaming the fields does not change the JSON.
         */
        public static class TitleOsdDTO implements Parcelable {

            @SerializedName("FirstTitle")
            private String FirstTiTle;
            @SerializedName("SecondTitle")
            private String SecondTiTle;
            @SerializedName("Location")
            private Integer Location;
            /**
             * Lattice is not written as a Parcelable. It is turned into a Gson JSON string when
             * parceled and parsed back when read.
             */
            @SerializedName("Lattice")
            private LatticeDTO Lattice;

            public TitleOsdDTO() {
            }

            /**
             * Layout is FirstTitle, SecondTitle, then a flag byte and Location, and Lattice as JSON.
             * readString and writeString carry null strings as well.
             */
            protected TitleOsdDTO(Parcel in) {
                FirstTiTle = in.readString();
                SecondTiTle = in.readString();
                if (in.readByte() == 0) {
                    Location = null;
                } else {
                    Location = in.readInt();
                }
                // A null Lattice was written by Gson as the JSON text null, and fromJson turns
                // that back into null. A new Gson instance is built on every read.
                Lattice = new Gson().fromJson(in.readString(), LatticeDTO.class);
            }

            public static final Creator<TitleOsdDTO> CREATOR = new Creator<TitleOsdDTO>() {
                @Override
                public TitleOsdDTO createFromParcel(Parcel in) {
                    return new TitleOsdDTO(in);
                }

                @Override
                public TitleOsdDTO[] newArray(int size) {
                    return new TitleOsdDTO[size];
                }
            };

            public String getFirstTiTle() {
                return FirstTiTle;
            }

            public void setFirstTiTle(String FirstTiTle) {
                this.FirstTiTle = FirstTiTle;
            }

            public String getSecondTiTle() {
                return SecondTiTle;
            }

            public void setSecondTiTle(String SecondTiTle) {
                this.SecondTiTle = SecondTiTle;
            }

            public Integer getLocation() {
                return Location;
            }

            public void setLocation(Integer Location) {
                this.Location = Location;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(FirstTiTle);
                dest.writeString(SecondTiTle);
                if (Location == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Location);
                }
                // Gson writes a null Lattice as the JSON text null, so the reader always finds a
                // string here.
                dest.writeString(new Gson().toJson(Lattice));
            }

            public LatticeDTO getLattice() {
                return Lattice;
            }

            public void setLattice(LatticeDTO lattice) {
                Lattice = lattice;
            }
        }
    }
}
