/*
 * Models one time period by its start and end hour and minute, exposed as bindable properties so
 * that bound views refresh when a setter runs. parseRecordSched builds per-day lists of these
 * periods from nested JSON arrays, and instances also cross parcels as four ints.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.ml.yunmonitord.BR;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个时间段：开始时、分，结束时、分。
 */
public class RecordPlanTime extends BaseObservable implements Parcelable {

    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public RecordPlanTime() {
    }

    protected RecordPlanTime(Parcel in) {
        // Reads the four ints in the order writeToParcel writes them; changing one side alone
        // would shift the values, e.g. start minute into start hour.
        startHour = in.readInt();
        startMinute = in.readInt();
        endHour = in.readInt();
        endMinute = in.readInt();
    }

    public static final Creator<RecordPlanTime> CREATOR = new Creator<RecordPlanTime>() {
        @Override
        public RecordPlanTime createFromParcel(Parcel in) {
            return new RecordPlanTime(in);
        }

        @Override
        public RecordPlanTime[] newArray(int size) {
            return new RecordPlanTime[size];
        }
    };

    /**
     * 时间段数组文本：每天一个数组，每段为 [开始时, 开始分, 结束时, 结束分]，第 i 天放在键 i 下。
     * 文本为空或格式不对时返回已解析的部分（可能为空表）。
     */
    public static Map<Integer, List<RecordPlanTime>> parseRecordSched(String recordSched) {
        Map<Integer, List<RecordPlanTime>> map = new HashMap<>();
        if (TextUtils.isEmpty(recordSched)) {
            return map;
        }
        try {
            JSONArray days = new JSONArray(recordSched);
            // Example: [[[8,0,12,30]],[]] gives key 0 with one period from 8:00 to 12:30, and key
            // 1 with an empty list.
            for (int i = 0; i < days.length(); i++) {
                JSONArray daySched = days.getJSONArray(i);
                List<RecordPlanTime> records = new ArrayList<>();
                for (int j = 0; j < daySched.length(); j++) {
                    // Each period needs four ints; a shorter or non-numeric entry throws
                    // JSONException.
                    JSONArray record = daySched.getJSONArray(j);
                    RecordPlanTime rec = new RecordPlanTime();
                    rec.setStartHour(record.getInt(0));
                    rec.setStartMinute(record.getInt(1));
                    rec.setEndHour(record.getInt(2));
                    rec.setEndMinute(record.getInt(3));
                    records.add(rec);
                }
                // A day enters the map only after all its periods have parsed, so a failure midway
                // keeps the earlier days whole and drops the failing day.
                map.put(i, records);
            }
        } catch (JSONException e) {
            // Parse errors are printed and swallowed, and the caller gets whatever days were
            // finished.
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches the Parcel constructor.
        dest.writeInt(startHour);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
    }

    @Bindable
    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
        // Notifies the BR id of this property so bound views refresh; each setter does the same
        // for its own field.
        notifyPropertyChanged(BR.startHour);
    }

    @Bindable
    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
        notifyPropertyChanged(BR.startMinute);
    }

    @Bindable
    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(BR.endHour);
    }

    @Bindable
    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
        notifyPropertyChanged(BR.endMinute);
    }
}
