/*
 * Turns a channel's list of AbilityBean items into a map from ability name to read/write mode,
 * then answers presence checks such as EncodeConfig and RecordConfig. The conversion adds to the
 * map without clearing it; the Parcel form is the entry count followed by name/mode pairs, which
 * the Parcel constructor reads back in that order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能力集：能力名(Describe) -> 读写方式(RWMode)，由 AliyunChannelAbilityBean 转换而来。
 */
public class ChannelAbilityBean implements Parcelable {

    private HashMap<String, Integer> abilityMap = new HashMap<>();

    public ChannelAbilityBean() {
    }

    protected ChannelAbilityBean(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            abilityMap.put(in.readString(), in.readInt());
        }
    }

    public static final Creator<ChannelAbilityBean> CREATOR = new Creator<ChannelAbilityBean>() {
        @Override
        public ChannelAbilityBean createFromParcel(Parcel in) {
            return new ChannelAbilityBean(in);
        }

        @Override
        public ChannelAbilityBean[] newArray(int size) {
            return new ChannelAbilityBean[size];
        }
    };

    /**
     * Returns without change on null input or a null list; otherwise each item puts Describe to
     * RWMode, so a name seen twice keeps its last mode.
     */
    public void aliyunChannelAbilityBeanToChannelAbilityBean(AliyunChannelAbilityBean bean) {
        if (bean == null || bean.getAbility() == null) {
            return;
        }
        List<AliyunDeviceAbilityBean.AbilityBean> list = bean.getAbility();
        for (AliyunDeviceAbilityBean.AbilityBean abilityBean : list) {
            abilityMap.put(abilityBean.getDescribe(), abilityBean.getRWMode());
        }
    }

    /**
     * Only presence counts; the stored mode is not consulted.
     */
    public boolean hasAbility(String describe) {
        return abilityMap.containsKey(describe);
    }

    /**
     * 通道是否支持编码配置
     */
    public boolean isHasEncodeConfig() {
        return hasAbility("EncodeConfig");
    }

    /**
     * 通道是否支持录像配置
     */
    public boolean isHasRecordConfig() {
        return hasAbility("RecordConfig");
    }

    /**
     * Returns the live map, so changes made through it show up in hasAbility and in the Parcel
     * output.
     */
    public Map<String, Integer> getAbilityMap() {
        return abilityMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(abilityMap.size());
        for (Map.Entry<String, Integer> entry : abilityMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeInt(entry.getValue());
        }
    }
}
