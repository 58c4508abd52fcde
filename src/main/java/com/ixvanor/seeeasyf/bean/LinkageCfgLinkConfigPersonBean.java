/*
 * Combines the person base fields with preset and alarm output data. parseArray rebuilds the
 * schedule map with parseRecordSched, then turns the AlarmOutList text into integers through
 * parseAlarmOutList, which the non-person link bean also calls. Objects cross a Parcel as one Gson
 * JSON string, so the schedule map must be rebuilt after reading.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 人形报警联动-联动：预置点 Preset/PresetNo，报警输出 AlarmOutList（JSON数组文本，解析到 alarmOutList）。
 */
public class LinkageCfgLinkConfigPersonBean extends LinkBasePersonConfigBean implements Parcelable {

    /**
     * Public as well as having accessors. Gson maps it by the exact name Preset.
     */
    public int Preset;
    public int PresetNo;
    private String AlarmOutList;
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

    /**
     * Overrides no base method, so callers must invoke it on this type. The schedule is parsed
     * first, then the alarm outputs.
     */
    public void parseArray() {
        parseRecordSched();
        alarmOutList = parseAlarmOutList(AlarmOutList);
    }

    /**
     * Package-private so other beans in this package can reuse it. The text "[1,3]" gives a list
     * holding 1 and 3. Null or empty text returns null without calling Gson. Text that Gson cannot
     * parse prints the stack trace and also returns null, so callers get the same result for empty
     * and bad input.
     */
    static List<Integer> parseAlarmOutList(String alarmOutList) {
        if (TextUtils.isEmpty(alarmOutList)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic type List<Integer>, which erasure
            // would otherwise lose.
            return new Gson().fromJson(alarmOutList, new TypeToken<List<Integer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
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

    public static final Creator<LinkageCfgLinkConfigPersonBean> CREATOR = new Creator<LinkageCfgLinkConfigPersonBean>() {
        @Override
        public LinkageCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LinkageCfgLinkConfigPersonBean.class);
        }

        @Override
        public LinkageCfgLinkConfigPersonBean[] newArray(int size) {
            return new LinkageCfgLinkConfigPersonBean[size];
        }
    };
}
