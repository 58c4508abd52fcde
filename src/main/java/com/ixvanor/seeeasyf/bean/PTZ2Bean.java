/*
 * Models a response holding a header code and a list of presets. Each preset has a title, a
 * number, a home-position value, a reset time and a local checked flag. Gson maps the keys Header,
 * Data, PresetList, Title, No, HomePosition and ResetTime onto the classes. The header's Code and
 * the isCheck flag carry no annotation, so Gson matches them by field name. The whole tree can
 * cross a Parcel: the outer bean writes its header and data, the data writes its presets as a
 * typed list, and each preset writes its nullable integers behind presence bytes.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PTZ2Bean implements Parcelable {

    /**
     * HeaderBean keeps Code as a primitive int, so a missing code reads as 0. This differs from
     * OSDPayloadBean's HeaderDTO, where it stays null.
     */
    @SerializedName("Header")
    private HeaderBean Header;
    @SerializedName("Data")
    private DataDTO Data;

    public PTZ2Bean() {
    }

    protected PTZ2Bean(Parcel in) {
        // Header is read before Data, matching writeToParcel. If the order differed on either
        // side, each readParcelable would meet the other object's bytes and the round trip would
        // break.
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public static final Creator<PTZ2Bean> CREATOR = new Creator<PTZ2Bean>() {
        @Override
        public PTZ2Bean createFromParcel(Parcel in) {
            return new PTZ2Bean(in);
        }

        @Override
        public PTZ2Bean[] newArray(int size) {
            return new PTZ2Bean[size];
        }
    };

    public HeaderBean getHeader() {
        return Header;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Header or Data is written as a null marker and comes back as null.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the preset list. The list may be null: writeTypedList records that state, and
     * createTypedArrayList then returns null instead of an empty list.
     */
    public static class DataDTO implements Parcelable {

        @SerializedName("PresetList")
        private List<PresetListDTO> PresetList;

        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            // Each element is rebuilt through PresetListDTO.CREATOR, so the items come back as new
            // objects with their isCheck flag restored.
            PresetList = in.createTypedArrayList(PresetListDTO.CREATOR);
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

        public List<PresetListDTO> getPresetList() {
            return PresetList;
        }

        public void setPresetList(List<PresetListDTO> PresetList) {
            this.PresetList = PresetList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(PresetList);
        }

        /**
         * One preset entry. isCheck starts false in both constructors that take values and is set
         * only through setCheck or restored from a Parcel.
         */
        public static class PresetListDTO implements Parcelable {

            @SerializedName("Title")
            private String Title;
            @SerializedName("No")
            private Integer No;
            @SerializedName("HomePosition")
            private Integer HomePosition;
            @SerializedName("ResetTime")
            private Integer ResetTime;
            boolean isCheck;

            public PresetListDTO() {
            }

            /**
             * 预置点：名称、编号、是否看守位、看守位复位时间
             */
            public PresetListDTO(String title, Integer no, Integer homePosition, Integer resetTime) {
                Title = title;
                No = no;
                HomePosition = homePosition;
                ResetTime = resetTime;
            }

            /**
             * Layout is the Title string, then for each of No, HomePosition and ResetTime a flag
             * byte (0 = null) and the value as an int when the flag is 1, then isCheck as a byte.
             */
            protected PresetListDTO(Parcel in) {
                Title = in.readString();
                if (in.readByte() == 0) {
                    No = null;
                } else {
                    No = in.readInt();
                }
                if (in.readByte() == 0) {
                    HomePosition = null;
                } else {
                    HomePosition = in.readInt();
                }
                if (in.readByte() == 0) {
                    ResetTime = null;
                } else {
                    ResetTime = in.readInt();
                }
                // isCheck is the last byte of the layout. Reading it earlier would shift every
                // later field by one byte.
                isCheck = in.readByte() != 0;
            }

            public static final Creator<PresetListDTO> CREATOR = new Creator<PresetListDTO>() {
                @Override
                public PresetListDTO createFromParcel(Parcel in) {
                    return new PresetListDTO(in);
                }

                @Override
                public PresetListDTO[] newArray(int size) {
                    return new PresetListDTO[size];
                }
            };

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public Integer getNo() {
                return No;
            }

            public Integer getHomePosition() {
                return HomePosition;
            }

            public void setHomePosition(Integer homePosition) {
                HomePosition = homePosition;
            }

            public Integer getResetTime() {
                return ResetTime;
            }

            public void setResetTime(Integer resetTime) {
                ResetTime = resetTime;
            }

            /**
             * Sits apart from getNo but pairs with it.
             */
            public void setNo(Integer No) {
                this.No = No;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay in step with the Parcel constructor. Example: Title "A", No 3,
             * HomePosition null, ResetTime 60 and isCheck true are written as "A", 1, 3, 0, 1, 60,
             * 1. The constructor then reads 0 for HomePosition and skips its int.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Title);
                if (No == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(No);
                }
                if (HomePosition == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(HomePosition);
                }
                if (ResetTime == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(ResetTime);
                }
                dest.writeByte((byte) (isCheck ? 1 : 0));
            }
        }
    }

    /**
     * Header holding a primitive int Code. It crosses a Parcel as a single int with no presence
     * byte.
     */
    public static class HeaderBean implements Parcelable {

        private int Code;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Code is the only field, so the write here and the read in the Parcel constructor
            // each use one int and cannot fall out of order.
            dest.writeInt(this.Code);
        }

        public HeaderBean() {
        }

        protected HeaderBean(Parcel in) {
            this.Code = in.readInt();
        }


    }
}
