/*
 * Holds one device's reply on whether a firmware upgrade is supported, with the current and next
 * build date and version. Gson fills it from JSON through the SerializedName keys, and Android
 * passes it between components as a Parcelable. Because the three Integer fields can be null,
 * writeToParcel puts a presence byte before each of them, and the Parcel constructor reads
 * everything back in that same order. Adding or reordering a field means changing both methods
 * together, or later reads take bytes that belong to another field.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 是否支持升级固件的通道
 */
public class FirmwareChildSupportBean implements Parcelable {

    //当前检查状态
    @SerializedName("CheckStatus")
    private Integer checkStatus;
    /**
     * Build date of the firmware now running, kept as the string given in the JSON; nothing here
     * parses it.
     */
    @SerializedName("CurBuildDate")
    private String curBuildDate;
    //当前版本
    @SerializedName("CurVersion")
    private String curVersion;
    /**
     * Build date and version of the firmware offered next, as reported in the reply; either may be
     * null.
     */
    @SerializedName("NextBuildDate")
    private String nextBuildDate;
    @SerializedName("NextVersion")
    private String nextVersion;
    /**
     * Boxed, so a reply without a ResultCode key leaves it null rather than 0.
     */
    @SerializedName("ResultCode")
    private Integer resultCode;
    //是否支持升级固件
    @SerializedName("Support")
    private Integer support;

    /**
     * Reads in the same order writeToParcel writes: checkStatus, support, resultCode,
     * curBuildDate, curVersion, nextBuildDate, nextVersion. Each Integer comes after a presence byte. A 0 byte means null and
     * no int follows.
     */
    protected FirmwareChildSupportBean(Parcel in) {
        // Example: a parcel that starts with byte 1 and then int 3 gives checkStatus 3. A byte 0
        // leaves it null, and the next byte read already belongs to support.
        if (in.readByte() == 0) {
            checkStatus = null;
        } else {
            checkStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            support = null;
        } else {
            support = in.readInt();
        }
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        // nextBuildDate and nextVersion follow the current version strings in the parcel.
        curBuildDate = in.readString();
        curVersion = in.readString();
        nextBuildDate = in.readString();
        nextVersion = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor;
     * newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Creator<FirmwareChildSupportBean> CREATOR = new Creator<FirmwareChildSupportBean>() {
        @Override
        public FirmwareChildSupportBean createFromParcel(Parcel in) {
            return new FirmwareChildSupportBean(in);
        }

        @Override
        public FirmwareChildSupportBean[] newArray(int size) {
            return new FirmwareChildSupportBean[size];
        }
    };

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public String getCurBuildDate() {
        return curBuildDate;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public String getNextBuildDate() {
        return nextBuildDate;
    }

    public String getNextVersion() {
        return nextVersion;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public Integer getSupport() {
        return support;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCurBuildDate(String curBuildDate) {
        this.curBuildDate = curBuildDate;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public void setNextBuildDate(String nextBuildDate) {
        this.nextBuildDate = nextBuildDate;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setSupport(Integer support) {
        this.support = support;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 1 followed by the int when there is a value, and a lone byte 0 for null; the
        // constructor relies on exactly this layout.
        if (checkStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkStatus);
        }
        if (support == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(support);
        }
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
        // writeString accepts null and readString returns it as null, so the four strings need no
        // presence byte.
        dest.writeString(curBuildDate);
        dest.writeString(curVersion);
        dest.writeString(nextBuildDate);
        dest.writeString(nextVersion);
    }
}
