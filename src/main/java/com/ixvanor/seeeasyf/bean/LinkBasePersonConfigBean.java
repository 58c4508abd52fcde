/*
 * Holds the same shape as the base linkage config: an enable flag, schedule text and a transient
 * map built from it by parseRecordSched. The whole object crosses a Parcel as one Gson JSON
 * string. The map is therefore absent after reading and must be rebuilt.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 人形报警联动配置的共同部分：使能与布防时间段 RecordSched（每天若干 [时,分,时,分]）。
 */
public class LinkBasePersonConfigBean implements Parcelable {

    private int Enable;
    private String RecordSched;
    /**
     * Being transient keeps Gson from writing this map, so only Enable and RecordSched survive
     * JSON and Parcel.
     */
    private transient Map<Integer, List<RecordPlanTime>> recordSchedMap;

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public String getRecordSched() {
        return RecordSched;
    }

    public void setRecordSched(String RecordSched) {
        this.RecordSched = RecordSched;
    }

    /**
     * This method is named differently from the base config's parseArray, so subclasses call it
     * from their own parseArray instead of overriding it.
     */
    public void parseRecordSched() {
        recordSchedMap = RecordPlanTime.parseRecordSched(RecordSched);
    }

    public Map<Integer, List<RecordPlanTime>> getRecordSchedMap() {
        return recordSchedMap;
    }

    public void setRecordSchedMap(Map<Integer, List<RecordPlanTime>> recordSchedMap) {
        this.recordSchedMap = recordSchedMap;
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

    public static final Creator<LinkBasePersonConfigBean> CREATOR = new Creator<LinkBasePersonConfigBean>() {
        @Override
        public LinkBasePersonConfigBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LinkBasePersonConfigBean.class);
        }

        @Override
        public LinkBasePersonConfigBean[] newArray(int size) {
            return new LinkBasePersonConfigBean[size];
        }
    };
}
