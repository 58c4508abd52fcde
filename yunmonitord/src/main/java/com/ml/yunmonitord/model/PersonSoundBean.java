/*
 * Models a sound configuration reply made of a HeaderBean with an int Code and a DataBean with an
 * int Language and a list of ResListBean sound entries. Everything is parceled by hand, and every
 * constructor reads in exactly the order its writeToParcel writes. The outer bean writes Header
 * then Data with writeParcelable. DataBean writes Language, then the list with writeList. Each
 * ResListBean writes its two strings and two ints in a fixed order. The list can be rebuilt only
 * when ResListBean is reachable through the class loader passed to readList.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonSoundBean implements Parcelable {

    /**
     * Header and Data are written as nested Parcelables, so a null value comes back null.
     */
    private HeaderBean Header;
    private DataBean Data;

    protected PersonSoundBean(Parcel in) {
        // Header is read first because writeToParcel writes it first. Swapping the two reads would
        // hand each field the other's object.
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<PersonSoundBean> CREATOR = new Creator<PersonSoundBean>() {
        @Override
        public PersonSoundBean createFromParcel(Parcel in) {
            return new PersonSoundBean(in);
        }

        @Override
        public PersonSoundBean[] newArray(int size) {
            return new PersonSoundBean[size];
        }
    };

    /**
     * Builds an empty bean in code, with Header and Data null.
     */
    public PersonSoundBean() {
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
        // Each nested bean is preceded by its class name, which is why the constructor passes a
        // class loader to readParcelable.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    public static class HeaderBean implements Parcelable {

        private int Code;

        protected HeaderBean(Parcel in) {
            // Reads back the one int that writeToParcel writes. No null flag is needed for a
            // primitive.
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
     * Sound settings: a Language value and the list of sound resources.
     */
    public static class DataBean implements Parcelable{

        private int Language;
        /**
         * Null on a bean built with the no-arg constructor until setResList is called. writeList
         * accepts null, and the parcel constructor turns it into an empty list.
         */
        private List<ResListBean> ResList;

        /**
         * ResList is created before readList fills it, so it is never null after unparceling. A
         * list written as null comes back empty.
         */
        protected DataBean(Parcel in) {
            // Language is read before the list because writeToParcel writes it first.
            Language = in.readInt();
            ResList = new ArrayList<>();
            // Each element is written with its class name, so the ResListBean class loader is
            // needed to rebuild it.
            in.readList(ResList, ResListBean.class.getClassLoader());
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

        public int getLanguage() {
            return Language;
        }

        public List<ResListBean> getResList() {
            // Returns the list itself, so changes the caller makes show up in this bean.
            return ResList;
        }

        public void setLanguage(int Language) {
            this.Language = Language;
        }

        public void setResList(List<ResListBean> ResList) {
            this.ResList = ResList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Language);
            // writeList writes the size, or -1 for null, then passes each element to writeValue.
            dest.writeList(ResList);
        }

        /**
         * One sound resource. NameEn and Name are strings and may be null; Times and Id are ints.
         */
        public static class ResListBean implements Parcelable{

            private String NameEn;
            /**
             * Times and Id default to 0 on a bean built with the no-arg constructor.
             */
            private int Times;
            private int Id;
            private String Name;

            /**
             * The order is NameEn, Times, Id, Name, matching writeToParcel. Swapping the two ints
             * would exchange their values without any error, since both read as int.
             */
            protected ResListBean(Parcel in) {
                NameEn = in.readString();
                Times = in.readInt();
                Id = in.readInt();
                Name = in.readString();
            }

            /**
             * This CREATOR is what readList calls for each element once the class is loaded.
             */
            public static final Creator<ResListBean> CREATOR = new Creator<ResListBean>() {
                @Override
                public ResListBean createFromParcel(Parcel in) {
                    return new ResListBean(in);
                }

                @Override
                public ResListBean[] newArray(int size) {
                    return new ResListBean[size];
                }
            };

            public ResListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getNameEn() {
                return NameEn;
            }

            public int getTimes() {
                return Times;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNameEn(String NameEn) {
                this.NameEn = NameEn;
            }

            public void setTimes(int Times) {
                this.Times = Times;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A field added here needs a read at the matching point in the constructor.
                // Otherwise every value after it is read from the wrong bytes.
                dest.writeString(NameEn);
                dest.writeInt(Times);
                dest.writeInt(Id);
                dest.writeString(Name);
            }
        }
    }

}
