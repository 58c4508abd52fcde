/*
 * Extends the base linkage config with preset fields and an alarm output list kept as JSON text.
 * parseArray first rebuilds the schedule map through super, then decodes AlarmOutList into
 * alarmOutList. It uses the person bean's static helper, so both link beans share one decoding
 * rule.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 报警联动-联动：预置点 Preset/PresetNo，报警输出 AlarmOutList（JSON数组文本，解析到 alarmOutList）。
 */
public class LinkageCfgLinkConfigBean extends LinkBaseConfigBean implements Parcelable {

    private int Preset;
    private int PresetNo;
    private String AlarmOutList;
    /**
     * Not transient, so Gson writes this decoded list alongside the AlarmOutList text, and it
     * survives a Parcel round trip.
     */
    public List<Integer> alarmOutList;

    public int getPreset() {
        return Preset;
    }

    public void setPreset(int Preset) {
        this.Preset = Preset;
    }

    public int getPresetNo() {
        return PresetNo;
    }

    public void setPresetNo(int PresetNo) {
        this.PresetNo = PresetNo;
    }

    public String getAlarmOutList() {
        return AlarmOutList;
    }

    public void setAlarmOutList(String AlarmOutList) {
        this.AlarmOutList = AlarmOutList;
    }

    @Override
    public void parseArray() {
        super.parseArray();
        // Null, empty or malformed text yields null here, not an empty list.
        alarmOutList = LinkageCfgLinkConfigPersonBean.parseAlarmOutList(AlarmOutList);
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
        // Gson also walks superclass fields, so Enable and RecordSched are included, while the
        // transient schedule map is left out.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LinkageCfgLinkConfigBean> CREATOR = new Creator<LinkageCfgLinkConfigBean>() {
        @Override
        public LinkageCfgLinkConfigBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LinkageCfgLinkConfigBean.class);
        }

        @Override
        public LinkageCfgLinkConfigBean[] newArray(int size) {
            return new LinkageCfgLinkConfigBean[size];
        }
    };
}
