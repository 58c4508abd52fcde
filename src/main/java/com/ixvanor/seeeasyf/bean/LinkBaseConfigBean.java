/*
 * Holds the enable flag and schedule text shared by linkage configs, plus a map parsed from that
 * text. Gson reads and writes the fields by their exact names, since none has a SerializedName.
 * Parcelling goes through one JSON string, so callers run parseArray after any Gson or Parcel load
 * to rebuild the map.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 报警联动配置（声音/灯光/联动）的共同部分：使能与布防时间段 RecordSched。
 * parseArray 在Gson解析后把数组文本拆成列表，子类在此之外拆自己的数组。
 */
public class LinkBaseConfigBean implements Parcelable {

    private int Enable;
    private String RecordSched;
    /**
     * Marked transient, so Gson skips it. After toJson and fromJson, including a Parcel round
     * trip, it stays null until parseArray runs again.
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
     * Subclasses override this and call super first, so the schedule map is filled before their
     * own arrays.
     */
    public void parseArray() {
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
        // Gson serializes by runtime class, so subclass fields are written too. Reading this JSON
        // back through this CREATOR yields only the base type.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LinkBaseConfigBean> CREATOR = new Creator<LinkBaseConfigBean>() {
        @Override
        public LinkBaseConfigBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LinkBaseConfigBean.class);
        }

        @Override
        public LinkBaseConfigBean[] newArray(int size) {
            return new LinkBaseConfigBean[size];
        }
    };
}
