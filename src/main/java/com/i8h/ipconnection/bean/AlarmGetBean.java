/*
 * Holds two nested parcelable parts: a header with an int Code and a data part with an int
 * arming_status, each reached through plain getters and setters. To parcel, the outer object
 * writes the header and then the data with writeParcelable, and its Parcel constructor reads them
 * back in that same order. Each nested class writes and reads its own single int, so the outer
 * class handles only ordering and null handling.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmGetBean implements Parcelable {

    /**
     * Both parts stay null until a setter runs; writeParcelable records a null marker for a
     * missing part, so a null Header or Data comes back as null after the round trip.
     */
    private HeaderBean Header;
    private DataBean Data;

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
            dest.writeInt(this.Code);
        }

        public HeaderBean() {
        }

        protected HeaderBean(Parcel in) {
            // Reads the one int that writeToParcel wrote, so a parcel holding Code 200 rebuilds a
            // header whose getCode returns 200.
            this.Code = in.readInt();
        }

        /**
         * Android looks this static field up by name when readParcelable rebuilds a HeaderBean, so
         * it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<HeaderBean> CREATOR = new Parcelable.Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel source) {
                return new HeaderBean(source);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };
    }

    public static class DataBean implements Parcelable {

        private int arming_status;

        public int getArming_status() {
            return arming_status;
        }

        public void setArming_status(int arming_status) {
            this.arming_status = arming_status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.arming_status);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.arming_status = in.readInt();
        }

        /**
         * Needed by readParcelable in the outer constructor to rebuild a DataBean from its single
         * int.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header must be written before Data, because the Parcel constructor reads the first
        // parcelable into Header and the second into Data.
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    public AlarmGetBean() {
    }

    protected AlarmGetBean(Parcel in) {
        // The class loader lets Parcel resolve the class name that writeParcelable stored with
        // each nested object.
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<AlarmGetBean> CREATOR = new Creator<AlarmGetBean>() {
        @Override
        public AlarmGetBean createFromParcel(Parcel source) {
            return new AlarmGetBean(source);
        }

        @Override
        public AlarmGetBean[] newArray(int size) {
            return new AlarmGetBean[size];
        }
    };
}
