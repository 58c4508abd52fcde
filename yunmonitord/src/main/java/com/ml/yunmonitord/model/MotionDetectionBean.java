/*
 * Holds motion detection settings as the raw strings from JSON and turns them into a map and a
 * list on demand. parseAlarmTime and parseMotionScope must be called before getAlarmTimeMap and
 * getMotionScopeList, which otherwise return null. The parsed fields are transient, so the
 * JSON-based parcel skips them, and an instance rebuilt from a parcel must be parsed again.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 移动侦测配置：使能、灵敏度；AlarmTime 为布防时间段（JSON数组文本，每天若干 [时,分,时,分]），
 * MotionScope 为检测区域（JSON数组文本，每行一个按位表示的整数）。解析结果放在 alarmTimeMap 与 motionScopeList。
 */
public class MotionDetectionBean implements Parcelable {

    private int Enable;
    private int Sensitivity;
    private String AlarmTime;
    private String MotionScope;
    /**
     * Transient keeps these out of Gson's JSON, including the parcel string.
     */
    private transient Map<Integer, List<RecordPlanTime>> alarmTimeMap;
    private transient List<Integer> motionScopeList;

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public void setSensitivity(int Sensitivity) {
        this.Sensitivity = Sensitivity;
    }

    public String getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(String AlarmTime) {
        this.AlarmTime = AlarmTime;
    }

    public String getMotionScope() {
        return MotionScope;
    }

    public void setMotionScope(String MotionScope) {
        this.MotionScope = MotionScope;
    }

    public void parseAlarmTime() {
        // Parsing of the schedule string, including empty or malformed input, is left to
        // RecordPlanTime.parseRecordSched.
        alarmTimeMap = RecordPlanTime.parseRecordSched(AlarmTime);
    }

    public void parseMotionScope() {
        // Builds a fresh list on each call, so an empty MotionScope yields an empty list rather
        // than null or old rows; an exception partway through keeps the rows read so far.
        motionScopeList = new ArrayList<>();
        if (TextUtils.isEmpty(MotionScope)) {
            return;
        }
        try {
            JsonArray array = new Gson().fromJson(MotionScope, JsonArray.class);
            for (int i = 0; i < array.size(); i++) {
                // Example: "[3,0,255]" gives the list 3, 0, 255; a non-numeric element throws and
                // is caught below.
                motionScopeList.add(array.get(i).getAsInt());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<Integer, List<RecordPlanTime>> getAlarmTimeMap() {
        return alarmTimeMap;
    }

    public List<Integer> getMotionScopeList() {
        return motionScopeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MotionDetectionBean> CREATOR = new Creator<MotionDetectionBean>() {
        @Override
        public MotionDetectionBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MotionDetectionBean.class);
        }

        @Override
        public MotionDetectionBean[] newArray(int size) {
            return new MotionDetectionBean[size];
        }
    };
}
