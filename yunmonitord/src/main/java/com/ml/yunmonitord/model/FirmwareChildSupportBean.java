/*
 * Holds the result of a firmware support check: three optional integer status fields, plus the
 * current and next version strings with their build dates, named in JSON by the @SerializedName
 * keys. Parcelling writes the three Integers with a presence byte each and then the four strings.
 * That order differs from the field declarations, so the Parcel constructor has to follow
 * writeToParcel rather than the declaration order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirmwareChildSupportBean implements Parcelable {

    /**
     * All three Integer fields may be null when the JSON omits them, and the string fields may be
     * null too.
     */
    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("CheckStatus")
    private Integer checkStatus;
    @SerializedName("Support")
    private Integer support;
    @SerializedName("CurVersion")
    private String curVersion;
    @SerializedName("CurBuildDate")
    private String curBuildDate;
    @SerializedName("NextVersion")
    private String nextVersion;
    @SerializedName("NextBuildDate")
    private String nextBuildDate;

    public String getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }

    public String getNextBuildDate() {
        return nextBuildDate;
    }

    public void setNextBuildDate(String nextBuildDate) {
        this.nextBuildDate = nextBuildDate;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getSupport() {
        return support;
    }

    public void setSupport(Integer support) {
        this.support = support;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getCurBuildDate() {
        return curBuildDate;
    }

    public void setCurBuildDate(String curBuildDate) {
        this.curBuildDate = curBuildDate;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order in the parcel: checkStatus, support, resultCode, then curBuildDate, curVersion,
        // nextVersion, nextBuildDate; resultCode, declared first, is written third.
        if (this.checkStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.checkStatus);
        }
        if (this.support == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.support);
        }
        if (this.resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resultCode);
        }
        // writeString handles null itself, so the strings need no presence byte, and a null string
        // reads back as null.
        dest.writeString(this.curBuildDate);
        dest.writeString(this.curVersion);
        dest.writeString(this.nextVersion);
        dest.writeString(this.nextBuildDate);
    }

    protected FirmwareChildSupportBean(Parcel in) {
        // Mirrors writeToParcel step for step; adding a field means inserting it at the same
        // position in both methods.
        if (in.readByte() == 0) {
            this.checkStatus = null;
        } else {
            this.checkStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.support = null;
        } else {
            this.support = in.readInt();
        }
        if (in.readByte() == 0) {
            this.resultCode = null;
        } else {
            this.resultCode = in.readInt();
        }
        // The strings are read in the order they were written, with the current build date before
        // the current version, which reverses their declaration order.
        this.curBuildDate = in.readString();
        this.curVersion = in.readString();
        this.nextVersion = in.readString();
        this.nextBuildDate = in.readString();
    }

    public static final Parcelable.Creator<FirmwareChildSupportBean> CREATOR = new Parcelable.Creator<FirmwareChildSupportBean>() {
        @Override
        public FirmwareChildSupportBean createFromParcel(Parcel source) {
            return new FirmwareChildSupportBean(source);
        }

        @Override
        public FirmwareChildSupportBean[] newArray(int size) {
            return new FirmwareChildSupportBean[size];
        }
    };
}
