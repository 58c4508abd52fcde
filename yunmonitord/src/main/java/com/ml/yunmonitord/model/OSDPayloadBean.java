/*
 * Holds a JSON payload that Gson fills from the keys Header, Result and Data, and lets it pass
 * between Android components as a Parcelable. The constructor and writeToParcel must agree on one
 * field order: Header, then a flag byte with Result, then Data. The nested HeaderDTO carries a
 * nullable integer code and DataDTO a status string, and each has its own CREATOR. setHeaderResult
 * lets callers use the header code when the JSON had no top-level Result.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OSDPayloadBean implements Parcelable {

    @SerializedName("Header")
    private HeaderDTO Header;
    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Reads fields in the order writeToParcel writes them; if only one side is changed, every
     * later read is shifted.
     */
    protected OSDPayloadBean(Parcel in) {
        Header = in.readParcelable(HeaderDTO.class.getClassLoader());
        // A 0 flag byte marks a null Result, so null survives the round trip instead of turning
        // into 0.
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Header, flags);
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
     * Android finds this static CREATOR by reflection when it unparcels the type, so the field
     * name and its static modifier must stay.
     */
    public static final Creator<OSDPayloadBean> CREATOR = new Creator<OSDPayloadBean>() {
        @Override
        public OSDPayloadBean createFromParcel(Parcel in) {
            return new OSDPayloadBean(in);
        }

        @Override
        public OSDPayloadBean[] newArray(int size) {
            return new OSDPayloadBean[size];
        }
    };

    public HeaderDTO getHeader() {
        return Header;
    }

    public void setHeader(HeaderDTO Header) {
        this.Header = Header;
    }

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

    // Copies the header code into Result when no result was given
    public void setHeaderResult() {
        // A Result that is already set wins. Header {Code: 200} with no Result gives Result 200. A
        // null Header, or a header whose Code is null, leaves Result null. The nested private Code
        // is read directly, which Java allows inside the outer class.
        if (getHeader() != null && getResult() == null) {
            setResult(getHeader().Code);
        }
    }

    /**
     * Parcels its single StatusCode with writeString, which also carries null.
     */
    public static class DataDTO implements Parcelable {
        @SerializedName("StatusCode")
        private String StatusCode;

        protected DataDTO(Parcel in) {
            StatusCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(StatusCode);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }

    /**
     * Code is an Integer, so a missing JSON key stays null rather than 0. It is parceled as a flag
     * byte followed by the int.
     */
    public static class HeaderDTO implements Parcelable {

        @SerializedName("Code")
        private Integer Code;

        public Integer getCode() {
            return Code;
        }

        public void setCode(Integer Code) {
            this.Code = Code;
        }

        protected HeaderDTO(Parcel in) {
            if (in.readByte() == 0) {
                Code = null;
            } else {
                Code = in.readInt();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (Code == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Code);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HeaderDTO> CREATOR = new Creator<HeaderDTO>() {
            @Override
            public HeaderDTO createFromParcel(Parcel in) {
                return new HeaderDTO(in);
            }

            @Override
            public HeaderDTO[] newArray(int size) {
                return new HeaderDTO[size];
            }
        };
    }
}
