/*
 * Holds a device's time settings: the current time as text, summer-time begin, end, enable, offset
 * and type, time-zone offset, NTP enable and interval, and CheckIpc enable and interval. The bean
 * travels between Android components as a Parcelable, with three strings first and then eight
 * ints. The only constructor reads from a Parcel, so there is no no-argument way to build one
 * here. Anything added to the parcel format must be placed at the same position in the constructor
 * and in writeToParcel.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeConfigPropertyBean implements Parcelable {
    /**
     * Android uses this to rebuild beans from a parcel, one at a time or as an array of the
     * requested size.
     */
    public static final Creator<TimeConfigPropertyBean> CREATOR = new Creator<TimeConfigPropertyBean>() {
        @Override
        public TimeConfigPropertyBean createFromParcel(Parcel in) {
            return new TimeConfigPropertyBean(in);
        }

        @Override
        public TimeConfigPropertyBean[] newArray(int size) {
            return new TimeConfigPropertyBean[size];
        }
    };
    /**
     * The declaration order here differs from the parcel order, and only the order shared by the
     * constructor and writeToParcel matters for parcelling.
     */
    private int CheckIpcEnable;
    private int CheckIpcInterval;
    private String CurTime;
    private int NtpEnable;
    private int NtpInterval;
    private String SummerBegin;
    private String SummerEnd;
    private int SummerTimeEnable;
    private int SummerTimeOffset;
    private int SummerTimeType;
    private int TimeZoneOffset;

    /**
     * Reads CurTime, SummerBegin and SummerEnd, then SummerTimeOffset, TimeZoneOffset,
     * NtpInterval, NtpEnable, SummerTimeType, SummerTimeEnable, CheckIpcEnable and
     * CheckIpcInterval. Reordering one side alone would put values such as NtpInterval into
     * NtpEnable without any error. A null string written by writeToParcel comes back as null.
     */
    protected TimeConfigPropertyBean(Parcel in) {
        CurTime = in.readString();
        SummerBegin = in.readString();
        SummerEnd = in.readString();
        SummerTimeOffset = in.readInt();
        TimeZoneOffset = in.readInt();
        NtpInterval = in.readInt();
        NtpEnable = in.readInt();
        SummerTimeType = in.readInt();
        SummerTimeEnable = in.readInt();
        CheckIpcEnable = in.readInt();
        CheckIpcInterval = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCheckIpcEnable() {
        return CheckIpcEnable;
    }

    public void setCheckIpcEnable(int CheckIpcEnable) {
        this.CheckIpcEnable = CheckIpcEnable;
    }

    public int getCheckIpcInterval() {
        return CheckIpcInterval;
    }

    public void setCheckIpcInterval(int CheckIpcInterval) {
        this.CheckIpcInterval = CheckIpcInterval;
    }

    public String getCurTime() {
        return CurTime;
    }

    public void setCurTime(String CurTime) {
        this.CurTime = CurTime;
    }

    public int getNtpEnable() {
        return NtpEnable;
    }

    public void setNtpEnable(int NtpEnable) {
        this.NtpEnable = NtpEnable;
    }

    public int getNtpInterval() {
        return NtpInterval;
    }

    public void setNtpInterval(int NtpInterval) {
        this.NtpInterval = NtpInterval;
    }

    public String getSummerBegin() {
        return SummerBegin;
    }

    public void setSummerBegin(String SummerBegin) {
        this.SummerBegin = SummerBegin;
    }

    public String getSummerEnd() {
        return SummerEnd;
    }

    public void setSummerEnd(String SummerEnd) {
        this.SummerEnd = SummerEnd;
    }

    public int getSummerTimeEnable() {
        return SummerTimeEnable;
    }

    public void setSummerTimeEnable(int SummerTimeEnable) {
        this.SummerTimeEnable = SummerTimeEnable;
    }

    public int getSummerTimeOffset() {
        return SummerTimeOffset;
    }

    public void setSummerTimeOffset(int SummerTimeOffset) {
        this.SummerTimeOffset = SummerTimeOffset;
    }

    public int getSummerTimeType() {
        return SummerTimeType;
    }

    public void setSummerTimeType(int SummerTimeType) {
        this.SummerTimeType = SummerTimeType;
    }

    public int getTimeZoneOffset() {
        return TimeZoneOffset;
    }

    public void setTimeZoneOffset(int TimeZoneOffset) {
        this.TimeZoneOffset = TimeZoneOffset;
    }

    /**
     * Mirrors the constructor's order exactly, strings first and then the eight ints.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(CurTime);
        parcel.writeString(SummerBegin);
        parcel.writeString(SummerEnd);
        parcel.writeInt(SummerTimeOffset);
        parcel.writeInt(TimeZoneOffset);
        parcel.writeInt(NtpInterval);
        parcel.writeInt(NtpEnable);
        parcel.writeInt(SummerTimeType);
        parcel.writeInt(SummerTimeEnable);
        parcel.writeInt(CheckIpcEnable);
        parcel.writeInt(CheckIpcInterval);
    }
}
