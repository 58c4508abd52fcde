/*
 * Holds a device time configuration and converts its time string to and from epoch milliseconds.
 * The configuration covers time zone, time string, NTP server, NTP flag, result code and interval.
 * parseTime splits Time into date, clock and offset parts, storing offset and millisecond.
 * assembleTime formats a millisecond value back into that string shape using the stored offset, so
 * parseTime or setOffset must run before it. Parcels carry only the six serialized fields, so
 * offset and millisecond are lost across a parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.galrafen.yun.util.TimeUtils;

public class TimeSetBean implements Parcelable {


    private int TimeZone;
    private String Time;
    private String NTPServer;
    private int EnableNTP;
    private int ResultCode;
    private int TimeInterval;
    /**
     * Transient, so Gson skips it and it is never written to the parcel; only parseTime or
     * setOffset fill it.
     */
    private transient String offset;
    transient long millisecond;

    public TimeSetBean() {
    }

    public int getTimeInterval() {
        return TimeInterval;
    }

    public void setTimeInterval(int TimeInterval) {
        this.TimeInterval = TimeInterval;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int TimeZone) {
        this.TimeZone = TimeZone;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public int getEnableNTP() {
        return EnableNTP;
    }

    public void setEnableNTP(int EnableNTP) {
        this.EnableNTP = EnableNTP;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public void parseTime(){
        if(!TextUtils.isEmpty(Time)){
            Log.e("parseTime","parseTime="+getTime());
            // Expects the shape shown in assembleTime: indexes 0-9 are the date, index 10 is the
            // separator skipped here, 11-18 the clock time, and everything from 19 on is the
            // offset. For "2000-02-29T19:59:59+08:00" this gives "2000-02-29", "19:59:59" and
            // "+08:00". A string shorter than 19 characters throws
            // StringIndexOutOfBoundsException.
            String day=Time.substring(0,10);
            String dayTime=Time.substring(11,19);
            offset=Time.substring(19);
            millisecond= TimeUtils.dayToMillisecond(day+" "+dayTime);
        }
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String GTMZoneString(){
        // With offset "+08:00" this yields "GMT+08:00"; before any offset is set it yields
        // "GMTnull".
        return "GMT"+offset;
    }

    public String assembleTime(long millisecond){
        //2000-02-29T19:59:59+08:00
        String time=TimeUtils.millisecondToTime(millisecond,GTMZoneString());
        // The formatted value must separate date and clock with a single space; the two parts are
        // rejoined with 'T' and the stored offset is appended to rebuild the parsed shape.
        String[] times=time.split(" ");
        return times[0]+"T"+times[1]+offset;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected TimeSetBean(Parcel in) {
        TimeZone = in.readInt();
        Time = in.readString();
        NTPServer = in.readString();
        EnableNTP = in.readInt();
        ResultCode = in.readInt();
        TimeInterval = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(TimeZone);
        parcel.writeString(Time);
        parcel.writeString(NTPServer);
        parcel.writeInt(EnableNTP);
        parcel.writeInt(ResultCode);
        parcel.writeInt(TimeInterval);
    }

    public static final Creator<TimeSetBean> CREATOR = new Creator<TimeSetBean>() {
        @Override
        public TimeSetBean createFromParcel(Parcel in) {
            return new TimeSetBean(in);
        }

        @Override
        public TimeSetBean[] newArray(int size) {
            return new TimeSetBean[size];
        }
    };
}
