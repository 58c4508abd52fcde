/*
 * Holds device time settings: the NTP switch and server, a result code, a time string, a zone
 * number and an interval. parseTime splits the time string into a milliseconds value and the
 * trailing offset text. GTMZoneString and assembleTime both reuse that offset, so parseTime or
 * setOffset must run before either one. The parcel carries only the six non-transient fields.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ml.yunmonitord.util.TimeUtils;

public class TimeSetBean implements Parcelable {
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
    private int EnableNTP;
    private String NTPServer;
    private int ResultCode;
    private String Time;
    private int TimeZone;
    private int TimeInterval;
    /**
     * Derived fields: they are transient and not parcelled, so a bean from a parcel needs
     * parseTime again.
     */
    transient long millisecond;

    private transient String offset;

    protected TimeSetBean(Parcel in) {
        TimeZone = in.readInt();
        Time = in.readString();
        NTPServer = in.readString();
        EnableNTP = in.readInt();
        ResultCode = in.readInt();
        TimeInterval = in.readInt();
    }

    public TimeSetBean() {

    }

    /**
     * Returns "GMT" plus the offset, for example "GMT+08:00". Before the offset is set, the text
     * is "GMTnull".
     */
    public String GTMZoneString() {
        return "GMT" + offset;
    }

    /**
     * Rebuilds the shape that parseTime splits: the date, a literal T, the time, then the offset.
     * It needs the text from millisecondToTime to have a space between the date and the time.
     */
    public String assembleTime(long millisecond) {
        String[] split = TimeUtils.millisecondToTime(millisecond).split(" ");
        return split[0] + "T" + split[1] + offset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEnableNTP() {
        return EnableNTP;
    }

    public void setEnableNTP(int EnableNTP) {
        this.EnableNTP = EnableNTP;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public int getTimeInterval() {
        return TimeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        TimeInterval = timeInterval;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int TimeZone) {
        this.TimeZone = TimeZone;
    }

    /**
     * Expects the form yyyy-MM-ddTHH:mm:ss followed by an offset. For "yyyy-MM-ddT12:30:00+08:00"
     * it takes the date, "12:30:00" and the offset "+08:00", skipping character 10. Text shorter
     * than 19 characters throws StringIndexOutOfBoundsException. An empty or null Time leaves
     * millisecond and offset unchanged.
     */
    public void parseTime() {
        if (!TextUtils.isEmpty(this.Time)) {
            String daytime = this.Time.substring(0, 10);
            String time = this.Time.substring(11, 19);
            offset = this.Time.substring(19);
            this.millisecond = TimeUtils.dayToMillisecond(daytime + " " + time);
        }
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
}
