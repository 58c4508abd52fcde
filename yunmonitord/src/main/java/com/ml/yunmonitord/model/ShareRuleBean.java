/*
 * Carries one sharing schedule: a week value and a list of start and end time pairs. Helpers shift
 * the times and the week value between local time and GMT through TimeZoneUtil. toGMTTimeZone and
 * toGMTWeekTimeZone convert outgoing data, and correctTimeZone and correctWeekTimeZone convert
 * received data. All four edit the bean in place, so each should run once per direction.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ml.yunmonitord.util.TimeZoneUtil;

import java.util.ArrayList;

public class ShareRuleBean implements Parcelable {

    @JSONField(name = "week")
    public int week;

    @JSONField(name = "time")
    public ArrayList<ShareTimeBean> time;


    /**
     * Only correctWeekTimeZone sets this field. It is kept out of fastjson output and out of the
     * parcel.
     */
    @JSONField(serialize = false)
    public double weekTimeZone;


    public ShareRuleBean(){
        weekTimeZone = 0;
    }

    protected ShareRuleBean(Parcel in) {
        week = in.readInt();
        time = new ArrayList<>();
        in.readList(time, ShareTimeBean.class.getClassLoader());
    }

    public static final Creator<ShareRuleBean> CREATOR = new Creator<ShareRuleBean>() {
        @Override
        public ShareRuleBean createFromParcel(Parcel in) {
            return new ShareRuleBean(in);
        }

        @Override
        public ShareRuleBean[] newArray(int size) {
            return new ShareRuleBean[size];
        }
    };

    /**
     * 转为GMT的时间
     */
    public void toGMTTimeZone(){
        if(time != null && !time.isEmpty()){
            for (ShareTimeBean obj :
                    time) {
                // An entry with both ends at "00:00" is left unshifted.
                if("00:00".equals(obj.start) && "00:00".equals(obj.end)){
                    continue;
                }
                obj.start = TimeZoneUtil.localTimeToGMT(obj.start);
                obj.end = TimeZoneUtil.localTimeToGMT(obj.end);
            }
        }
    }

    /**
     * 转为当地时区的时间
     */
    public void correctTimeZone(){
        if(time != null && !time.isEmpty()){
            for (ShareTimeBean obj :
                    time) {
                if("00:00".equals(obj.start) && "00:00".equals(obj.end)){
                    continue;
                }
                obj.start = TimeZoneUtil.GMTTolocalTime(obj.start);
                obj.end = TimeZoneUtil.GMTTolocalTime(obj.end);
            }
        }
    }


    // The time zone offset (hours * 100) is packed into the upper 16 bits of week
    public void toGMTWeekTimeZone(){
        if(week != 0x00){
            // Example: a value of 8.0 gives 800, which shifts to 52428800, so a week of 127
            // becomes 52428927. A week of 0 stays 0 and gets no packed value. The original week
            // must fit in the low 16 bits.
            int temp = (int) (TimeZoneUtil.localTimeToGMTHour() * 100.0);
            temp = temp << 16;
            week += temp;
        }
    }

    public void correctWeekTimeZone(){
        if(week != 0x00){
            // The arithmetic shift recovers the packed value, negative ones included: 52428927 >>
            // 16 is 800, which gives weekTimeZone 8.0 and returns week to 127.
            int temp = week >> 16;
            weekTimeZone = temp/100.0;
            temp = temp << 16;
            week = week - temp;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(week);
        dest.writeList(time);
    }
}
