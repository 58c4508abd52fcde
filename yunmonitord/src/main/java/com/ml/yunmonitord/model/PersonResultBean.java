/*
 * Models a reply in which a DataBeanX block is followed by an int ResultCode. DataBeanX holds a
 * HeaderBean with an int Code and a DataBean with a string StatusCode. Every level implements
 * Parcelable by hand. writeToParcel writes nested objects with writeParcelable, which stores the
 * class name before the fields. Each constructor reads them back with readParcelable in the same
 * order, using the CREATOR of the class found through the given class loader.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonResultBean implements Parcelable {

    /**
     * Data wraps its own Header and Data, and ResultCode follows it in the parcel.
     */
    private DataBeanX Data;
    /**
     * A primitive, so it starts at 0 and always takes exactly one int in the parcel.
     */
    private int ResultCode;

    /**
     * Reads Data before ResultCode, matching writeToParcel.
     */
    protected PersonResultBean(Parcel in) {
        // readParcelable reads the stored class name, loads that class through this class loader
        // and calls its CREATOR. A Data written as null comes back null.
        Data = in.readParcelable(DataBeanX.class.getClassLoader());
        // Reading this before Data would take the nested bean's bytes as the code and misplace
        // everything after it.
        ResultCode = in.readInt();
    }

    /**
     * Android finds this field by name when rebuilding the bean, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Creator<PersonResultBean> CREATOR = new Creator<PersonResultBean>() {
        @Override
        public PersonResultBean createFromParcel(Parcel in) {
            return new PersonResultBean(in);
        }

        @Override
        public PersonResultBean[] newArray(int size) {
            return new PersonResultBean[size];
        }
    };

    /**
     * Builds an empty bean in code, with Data null and ResultCode 0.
     */
    public PersonResultBean() {
    }

    @Override
    public int describeContents() {
        // Nothing here writes a file descriptor, so no content flags are reported.
        return 0;
    }

    public DataBeanX getData() {
        return Data;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to DataBeanX.writeToParcel.
        dest.writeParcelable(Data, flags);
        dest.writeInt(ResultCode);
    }

    /**
     * Carries a header code and a status payload. Its nested HeaderBean and DataBean are separate
     * from the same-named classes in other beans, so references must name the outer class.
     */
    public static class DataBeanX implements Parcelable{

        private HeaderBean Header;
        /**
         * Header and Data are independent: either may be set or null without changing how the
         * other is parceled.
         */
        private DataBean Data;

        /**
         * Header is read before Data, in the same order writeToParcel uses.
         */
        protected DataBeanX(Parcel in) {
            Header = in.readParcelable(HeaderBean.class.getClassLoader());
            Data = in.readParcelable(DataBean.class.getClassLoader());
        }

        public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel in) {
                return new DataBeanX(in);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                return new DataBeanX[size];
            }
        };

        public DataBeanX() {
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
            // A null Header or Data goes out as a null marker, so the matching read returns null
            // instead of failing.
            dest.writeParcelable(Header, flags);
            dest.writeParcelable(Data, flags);
        }

        /**
         * Header holding only a Code, parceled as one int.
         */
        public static class HeaderBean implements Parcelable {

            private int Code;

            protected HeaderBean(Parcel in) {
                // Reads the single int that writeToParcel wrote. There is no null flag because
                // Code is a primitive.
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
         * Status payload. StatusCode is a string rather than an int, and writeString and
         * readString carry null through unchanged.
         */
        public static class DataBean implements Parcelable{

            private String StatusCode;

            protected DataBean(Parcel in) {
                StatusCode = in.readString();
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

            /**
             * Leaves StatusCode null until setStatusCode is called.
             */
            public DataBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getStatusCode() {
                return StatusCode;
            }

            public void setStatusCode(String StatusCode) {
                this.StatusCode = StatusCode;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(StatusCode);
            }
        }
    }
}
