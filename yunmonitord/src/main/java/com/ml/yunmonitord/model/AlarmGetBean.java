/*
 * Holds a Header with an int Code and a Data part with an int arming_status, and moves them across
 * a Parcel as two nested Parcelables. At each level, writeToParcel and the Parcel constructor must
 * keep the same order, since the Parcel holds values by position only.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of a Header part and a Data part. Either may be null, and writeParcelable and
 * readParcelable carry the null through.
 */
public class AlarmGetBean implements Parcelable {

    private HeaderBean Header;
    private DataBean Data;

    protected AlarmGetBean(Parcel in) {
        // Header must be read before Data, matching the order in writeToParcel.
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        // Each read passes the nested class's own loader so that readParcelable can find that
        // class when rebuilding it.
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }



    public static final Creator<AlarmGetBean> CREATOR = new Creator<AlarmGetBean>() {
        @Override
        public AlarmGetBean createFromParcel(Parcel in) {
            return new AlarmGetBean(in);
        }

        @Override
        public AlarmGetBean[] newArray(int size) {
            return new AlarmGetBean[size];
        }
    };

    public AlarmGetBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object's class name ahead of its fields so the
        // reading side can pick the matching CREATOR; flags pass straight through.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * Only Code crosses a parcel, as a single int.
     */
    public static class HeaderBean implements Parcelable {

        /**
         * Unset, Code is 0 and is written as 0, so a parcel cannot tell an unset code from a real
         * 0.
         */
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

        /**
         * HeaderBean and DataBean also keep public no-argument constructors, so they can be built
         * and filled through setters outside a Parcel.
         */
        public HeaderBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only this one int is written, so any field added to HeaderBean needs a matching read
            // at the same position in its Parcel constructor.
            dest.writeInt(Code);
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }
    }

    /**
     * Only arming_status crosses a parcel, as a single int.
     */
    public static class DataBean implements Parcelable {

        /**
         * The same rule as Code applies: an unset arming_status reads back as 0, which cannot be
         * told apart from a stored 0.
         */
        private int arming_status;

        protected DataBean(Parcel in) {
            arming_status = in.readInt();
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(arming_status);
        }

        public int getArming_status() {
            return arming_status;
        }

        public void setArming_status(int arming_status) {
            this.arming_status = arming_status;
        }
    }
}
