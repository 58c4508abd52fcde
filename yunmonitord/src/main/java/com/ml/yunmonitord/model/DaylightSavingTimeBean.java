/*
 * Holds a daylight-saving rule: type, enable and offset ints plus a start point and a stop point,
 * each a nested DayBean. Each point keeps the same moment in two forms: separate ints for editing,
 * and six-digit strings for JSON. The parse and format methods copy one form into the other.
 * Parcelling writes both forms of each point, so a parcelled copy needs no re-parse, while JSON
 * carries only the strings.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 夏令时参数
 */
public class DaylightSavingTimeBean implements Parcelable {
    @Expose
    private int Type;
    @Expose
    private int Enable;
    @Expose
    private int Offset;
    /**
     * Inside this class the name DayBean means the nested class below, which shadows the model
     * class of the same name in this package.
     */
    @Expose
    private DayBean StartDay;
    @Expose
    private DayBean StopDay;


    /**
     * One start or stop point. Only the packed strings travel in JSON. Call parseMonthWeekDay and
     * parseTime after reading, and formatMonthWeekDay and formatTime before writing, or the ints
     * and the strings drift apart.
     */
    public static class DayBean implements Parcelable {


        /**
         * 月
         */
        @Expose(serialize = false, deserialize = false)
        private int month;
        /**
         * 这个月中第几个周
         */
        @Expose(serialize = false, deserialize = false)
        private int week;

        /**
         * 周几或日期
         */
        @Expose(serialize = false, deserialize = false)
        private int day;
        /**
         * 夏令时起始或结束设置的具体时
         */
        @Expose(serialize = false, deserialize = false)
        private int hour;
        /**
         * 夏令时起始或结束设置的具体分
         */
        @Expose(serialize = false, deserialize = false)
        private int minute;
        /**
         * 夏令时起始或结束设置的具体秒，格式化时固定为00
         */
        @Expose(serialize = false, deserialize = false)
        private int second;

        /**
         * 月、周、天各两位数字拼接而成
         */
        @Expose
        @SerializedName("Day")
        private String MonthWeekDay;
        /**
         * 起始或结束设置的具体时间，时、分、秒各两位数字
         */
        @Expose
        private String Time;


        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getMonth() {
            return month;
        }

        public String getMonthWeekDay() {
            return MonthWeekDay;
        }

        public int getSecond() {
            return second;
        }

        public String getTime() {
            return Time;
        }

        public int getWeek() {
            return week;
        }

        public void setDay(int day) {
            this.day = day;
        }

        /**
         * 从MonthWeekDay提取month week day
         */
        public void parseMonthWeekDay() {
            // Needs at least six digit characters: "030205" gives month 3, week 2, day 5. A
            // shorter string throws StringIndexOutOfBoundsException, non-digits throw
            // NumberFormatException, and a null MonthWeekDay throws NullPointerException.
            this.month = Integer.parseInt(MonthWeekDay.substring(0, 2));
            this.week = Integer.parseInt(MonthWeekDay.substring(2, 4));
            this.day = Integer.parseInt(MonthWeekDay.substring(4, 6));
        }

        /**
         * 从Time中提取出时间
         */
        public void parseTime() {
            // Same six-digit layout as Day: "023000" gives hour 2, minute 30, second 0.
            this.hour = Integer.parseInt(this.Time.substring(0, 2));
            // Failures match parseMonthWeekDay, so a null, short or non-digit Time throws. The
            // second read here is kept even though formatTime always writes 00.
            this.minute = Integer.parseInt(this.Time.substring(2, 4));
            this.second = Integer.parseInt(this.Time.substring(4, 6));
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setMonthWeekDay(String monthWeekDay) {
            MonthWeekDay = monthWeekDay;
        }

        public void setSecond(int second) {
            // Has no effect on Time, since formatTime ignores seconds.
            this.second = second;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setWeek(int week) {
            this.week = week;
        }


        /**
         * 将单独的月 周 天 转换成MonthWeekDay类型数据
         */
        public void formatMonthWeekDay() {
            // Each part is zero-padded to two digits, so month 3, week 2, day 5 gives "030205".
            // Each value must stay within 0-99 for parseMonthWeekDay to split the result back.
            String tmpMonthWeekDay = "";
            if (month < 10) {
                tmpMonthWeekDay = tmpMonthWeekDay + "" + "0" + month;
            } else {
                tmpMonthWeekDay = tmpMonthWeekDay + "" + month;
            }
            if (week < 10) {
                tmpMonthWeekDay = tmpMonthWeekDay + "0" + week;
            } else {
                tmpMonthWeekDay = tmpMonthWeekDay + week;
            }
            if (day < 10) {
                tmpMonthWeekDay = tmpMonthWeekDay + "0" + day;
            } else {
                tmpMonthWeekDay = tmpMonthWeekDay + day;
            }
            // Only MonthWeekDay changes here; the ints stay as they were.
            setMonthWeekDay(tmpMonthWeekDay);
        }



        /**
         * 将 hour minute 转成Time类型数据，秒固定为00
         */
        public void formatTime() {
            // The second field is never used here: hour 7, minute 5 gives "070500".
            String tmpTime = "";
            if (hour < 10) {
                tmpTime = tmpTime + "" + "0" + hour;
            } else {
                tmpTime = tmpTime + "" + hour;
            }
            if (minute < 10) {
                tmpTime = tmpTime + "0" + minute;
            } else {
                tmpTime = tmpTime + minute;
            }
            // Seconds are always 00, so setSecond(30), then formatTime, then parseTime leaves
            // second at 0.
            tmpTime = tmpTime + "00";
            setTime(tmpTime);
        }


        /**
         * Leaves both strings null, so parseMonthWeekDay and parseTime throw until a setter or
         * Gson fills them. The ints start at 0.
         */
        public DayBean() {
        }

        /**
         * Reads must follow writeToParcel field by field. Reordering either side shifts every
         * later value into the wrong field.
         */
        protected DayBean(Parcel in) {
            month = in.readInt();
            week = in.readInt();
            day = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            second = in.readInt();
            MonthWeekDay = in.readString();
            Time = in.readString();
        }

        /**
         * readParcelable in the outer class finds this field by reflection, so it must stay public
         * static final and keep the name CREATOR.
         */
        public static final Creator<DayBean> CREATOR = new Creator<DayBean>() {
            @Override
            public DayBean createFromParcel(Parcel in) {
                return new DayBean(in);
            }

            @Override
            public DayBean[] newArray(int size) {
                return new DayBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Both forms are written, so any drift between the ints and the strings survives the
            // trip.
            parcel.writeInt(month);
            parcel.writeInt(week);
            parcel.writeInt(day);
            parcel.writeInt(hour);
            parcel.writeInt(minute);
            parcel.writeInt(second);
            parcel.writeString(MonthWeekDay);
            parcel.writeString(Time);
        }
    }

    /**
     * Same order as writeToParcel. A StartDay or StopDay written as null is read back as null.
     */
    protected DaylightSavingTimeBean(Parcel in) {
        Type = in.readInt();
        Enable = in.readInt();
        Offset = in.readInt();
        // The nested class's loader lets readParcelable resolve the class name that
        // writeParcelable stored and reach its CREATOR.
        StartDay = in.readParcelable(DayBean.class.getClassLoader());
        StopDay = in.readParcelable(DayBean.class.getClassLoader());
    }

    /**
     * The no-arg form leaves StartDay and StopDay null, so both getters can return null.
     */
    public DaylightSavingTimeBean() {
    }

    public static final Creator<DaylightSavingTimeBean> CREATOR = new Creator<DaylightSavingTimeBean>() {
        @Override
        public DaylightSavingTimeBean createFromParcel(Parcel in) {
            return new DaylightSavingTimeBean(in);
        }

        @Override
        public DaylightSavingTimeBean[] newArray(int size) {
            return new DaylightSavingTimeBean[size];
        }
    };


    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public int getOffset() {
        return Offset;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    /**
     * Returns the held instance, not a copy, so edits made through it change this bean.
     */
    public DayBean getStartDay() {
        return StartDay;
    }

    public void setStartDay(DayBean StartDay) {
        this.StartDay = StartDay;
    }

    public DayBean getStopDay() {
        return StopDay;
    }

    public void setStopDay(DayBean StopDay) {
        this.StopDay = StopDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type, Enable and Offset go first as plain ints, and the constructor reads them in this
        // same order.
        dest.writeInt(Type);
        dest.writeInt(Enable);
        dest.writeInt(Offset);
        // writeParcelable stores the class name before the point's own data, or writes a null
        // marker for a null point.
        dest.writeParcelable(StartDay, flags);
        dest.writeParcelable(StopDay, flags);
    }


}
