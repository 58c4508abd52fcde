/*
 * Keeps a map from ability name to an Integer mode, filled from AliyunLiveViewAbilityBean entries
 * and queried by whether a name is present. Each isHas method looks up one fixed name through
 * hasAbility. The Parcel form is the entry count followed by key and value pairs, which the Parcel
 * constructor reads back into the same map.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能力集：能力名(Describe) -> 读写方式(RWMode)，由 AliyunLiveViewAbilityBean 转换而来。
 */
public class LiveViewAbilityBean implements Parcelable {

    /**
     * Created at declaration, so both constructors and the converter can put into it without a
     * null check.
     */
    private HashMap<String, Integer> abilityMap = new HashMap<>();

    public LiveViewAbilityBean() {
    }

    protected LiveViewAbilityBean(Parcel in) {
        int size = in.readInt();
        // Exactly size pairs are read, and a key that repeats keeps the last value read.
        for (int i = 0; i < size; i++) {
            abilityMap.put(in.readString(), in.readInt());
        }
    }

    public static final Creator<LiveViewAbilityBean> CREATOR = new Creator<LiveViewAbilityBean>() {
        @Override
        public LiveViewAbilityBean createFromParcel(Parcel in) {
            return new LiveViewAbilityBean(in);
        }

        @Override
        public LiveViewAbilityBean[] newArray(int size) {
            return new LiveViewAbilityBean[size];
        }
    };

    /**
     * Adds to the existing map without clearing it. Calling it twice merges both lists, and a
     * repeated Describe takes the later RWMode.
     */
    public void aliyunLiveViewAbilityBeanToLiveViewAbilityBean(AliyunLiveViewAbilityBean bean) {
        if (bean == null || bean.getAbility() == null) {
            return;
        }
        List<AliyunDeviceAbilityBean.AbilityBean> list = bean.getAbility();
        for (AliyunDeviceAbilityBean.AbilityBean abilityBean : list) {
            abilityMap.put(abilityBean.getDescribe(), abilityBean.getRWMode());
        }
    }

    public boolean hasAbility(String describe) {
        // Checks the key only and never consults the stored mode, so an ability with any mode
        // counts as present.
        return abilityMap.containsKey(describe);
    }

    /** 回放 */
    public boolean isHasReplay() {
        return hasAbility("Replay");
    }

    /** 补光灯（LightConfig 服务） */
    public boolean isHasLightConfig() {
        return hasAbility("LightConfig");
    }

    /** 云台（PtzControl 服务） */
    public boolean isHasPTZControl() {
        return hasAbility("PtzControl");
    }

    /** 声音（监听/对讲） */
    public boolean isHasSounds() {
        return hasAbility("Sounds");
    }

    /** 色彩（VideoEffect 服务） */
    public boolean isHasVideoEffect() {
        return hasAbility("VideoEffect");
    }

    public Map<String, Integer> getAbilityMap() {
        // Returns the internal map itself, so changes made through it change this bean.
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
