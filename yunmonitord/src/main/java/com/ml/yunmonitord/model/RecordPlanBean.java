/*
 * Holds a recording plan for one device and converts its int settings to and from labels in
 * string-array resources. Each mode or time value is an index into one array: the ToString methods
 * look up the label, and the ToInt methods find the index, with separate arrays for NVR channels.
 * The day schedule arrives as JSON text in RecordSched and becomes a map only when
 * parseRecordSched is called. Parcelling writes the whole object, map included, as one Gson JSON
 * string.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 录像计划：录像时长、预录时长、录像模式，RecordSched 为每天的时间段（JSON数组文本），
 * parseRecordSched 把它拆成 星期下标 -> 时间段列表。
 */
public class RecordPlanBean implements Parcelable {

    private String iotid;
    private int RecordTime;
    private int PreRecordTime;
    private int RecordMode;
    private String RecordSched;
    /**
     * Null until parseRecordSched or setRecordSchedMap runs; later changes to RecordSched do not
     * update it.
     */
    private Map<Integer, List<RecordPlanTime>> mRecordSchedMap;

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int RecordTime) {
        this.RecordTime = RecordTime;
    }

    public int getPreRecordTime() {
        return PreRecordTime;
    }

    public void setPreRecordTime(int PreRecordTime) {
        this.PreRecordTime = PreRecordTime;
    }

    public int getRecordMode() {
        return RecordMode;
    }

    public void setRecordMode(int RecordMode) {
        this.RecordMode = RecordMode;
    }

    public String getRecordSched() {
        return RecordSched;
    }

    public void setRecordSched(String RecordSched) {
        this.RecordSched = RecordSched;
    }

    public void parseRecordSched() {
        // Replaces the map on each call; empty or malformed text gives an empty or partial map,
        // not an exception.
        mRecordSchedMap = RecordPlanTime.parseRecordSched(RecordSched);
    }

    public Map<Integer, List<RecordPlanTime>> getRecordSchedMap() {
        return mRecordSchedMap;
    }

    public void setRecordSchedMap(Map<Integer, List<RecordPlanTime>> recordSchedMap) {
        mRecordSchedMap = recordSchedMap;
    }

    private static String[] getArray(int id) {
        // The array is read from resources on every call, and nothing is cached.
        return MyApplication.getResourcesContext().getResources().getStringArray(id);
    }

    private static String indexToString(int index, int arrayId) {
        String[] array = getArray(arrayId);
        // Out-of-range indexes, negatives included, give an empty string; e.g. in a three-entry
        // array, index 2 gives the third label and index 3 gives "".
        return index >= 0 && index < array.length ? array[index] : "";
    }

    private static int stringToIndex(String name, int arrayId) {
        // Uses an exact string match: a label not in the array gives -1, and when labels repeat,
        // the first index wins.
        return java.util.Arrays.asList(getArray(arrayId)).indexOf(name);
    }

    //录像模式：取值为 record_mode 列表的下标
    public String recordModeToString() {
        // An out-of-range mode shows as an empty label.
        return indexToString(RecordMode, R.array.record_mode);
    }

    public int recordModeToInt(String name) {
        return stringToIndex(name, R.array.record_mode);
    }

    //预录时间：单台设备用 record_pre_time，NVR通道用 nvr_record_pre_time
    public String preRecordTimeToString() {
        return indexToString(PreRecordTime, R.array.record_pre_time);
    }

    public int preRecordTimeToInt(String name) {
        return stringToIndex(name, R.array.record_pre_time);
    }

    public String preRecordTimeNvrToString() {
        // Reads the same stored PreRecordTime against the NVR array, so one index can show a
        // different label here.
        return indexToString(PreRecordTime, R.array.nvr_record_pre_time);
    }

    public int preRecordTimeNvrToInt(String name) {
        return stringToIndex(name, R.array.nvr_record_pre_time);
    }

    //录像延时：单台设备用 record_delay_time，NVR通道用 nvr_record_delay_time
    public String recordTimeToString() {
        return indexToString(RecordTime, R.array.record_delay_time);
    }

    public int recordTimeToInt(String name) {
        return stringToIndex(name, R.array.record_delay_time);
    }

    public String recordTimeNvrToString() {
        return indexToString(RecordTime, R.array.nvr_record_delay_time);
    }

    public int recordTimeNvrToInt(String name) {
        return stringToIndex(name, R.array.nvr_record_delay_time);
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
        // Gson also writes mRecordSchedMap, so a parsed schedule travels along with the
        // RecordSched text.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<RecordPlanBean> CREATOR = new Creator<RecordPlanBean>() {
        @Override
        public RecordPlanBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), RecordPlanBean.class);
        }

        @Override
        public RecordPlanBean[] newArray(int size) {
            return new RecordPlanBean[size];
        }
    };
}
