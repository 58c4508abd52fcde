/*
 * Carries a result code and a list of alarm-link entries through an Android Parcel, where each
 * entry holds a string, two integer type codes and a checked flag. The outer writeToParcel writes
 * the code and then the list, and each entry writes its own four fields. The Parcel constructors
 * read everything back in that same order, so the field order in each writeToParcel and its
 * matching constructor must always change together.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoiceAlarmLinkBean implements Parcelable {

    public int resultcode;
    /**
     * May be null: writeTypedList then writes a null marker, and createTypedArrayList gives back
     * null rather than an empty list.
     */
    public List<AlarmLinkBean> AlarmLinkList;

    /**
     * Reads in exactly the order writeToParcel writes; each list entry is rebuilt through
     * AlarmLinkBean.CREATOR.
     */
    protected VoiceAlarmLinkBean(Parcel in) {
        resultcode = in.readInt();
        AlarmLinkList = in.createTypedArrayList(AlarmLinkBean.CREATOR);
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel, so it must
     * keep this name and stay public static final.
     */
    public static final Creator<VoiceAlarmLinkBean> CREATOR = new Creator<VoiceAlarmLinkBean>() {
        @Override
        public VoiceAlarmLinkBean createFromParcel(Parcel in) {
            return new VoiceAlarmLinkBean(in);
        }

        @Override
        public VoiceAlarmLinkBean[] newArray(int size) {
            return new VoiceAlarmLinkBean[size];
        }
    };

    /**
     * No-arg constructor for building a bean in code and filling it through the setters.
     */
    public VoiceAlarmLinkBean() {

    }

    public List<AlarmLinkBean> getAlarmLinkList() {
        return AlarmLinkList;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setAlarmLinkList(List<AlarmLinkBean> AlarmLinkList) {
        this.AlarmLinkList = AlarmLinkList;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultcode);
        // Each element is written by its own writeToParcel, which is why the nested entry type
        // must also be Parcelable.
        dest.writeTypedList(AlarmLinkList);
    }

    public static class AlarmLinkBean implements Parcelable {

        String alarm;
        int DetectLinkType;
        int AlarmTimeType;
        boolean isCheck;

        protected AlarmLinkBean(Parcel in) {
            alarm = in.readString();
            DetectLinkType = in.readInt();
            AlarmTimeType = in.readInt();
            // The boolean travels as one byte, so any nonzero byte reads back as true.
            isCheck = in.readByte() != 0;
        }

        public static final Creator<AlarmLinkBean> CREATOR = new Creator<AlarmLinkBean>() {
            @Override
            public AlarmLinkBean createFromParcel(Parcel in) {
                return new AlarmLinkBean(in);
            }

            @Override
            public AlarmLinkBean[] newArray(int size) {
                return new AlarmLinkBean[size];
            }
        };

        public AlarmLinkBean() {

        }

        public String getAlarm() {
            return alarm;
        }

        public int getAlarmTimeType() {
            return AlarmTimeType;
        }

        public int getDetectLinkType() {
            return DetectLinkType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public void setAlarmTimeType(int timeType) {
            this.AlarmTimeType = timeType;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setDetectLinkType(int DetectLinkType) {
            this.DetectLinkType = DetectLinkType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alarm);
            dest.writeInt(DetectLinkType);
            dest.writeInt(AlarmTimeType);
            dest.writeByte((byte) (isCheck ? 1 : 0));
        }
    }
}
