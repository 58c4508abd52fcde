/*
 * Collects device abilities into a map from describe string to read/write mode, filled from
 * AliyunLiveViewAbilityBean and queried by name. Parcelling writes the entry count followed by
 * key/value pairs. The Parcel constructor reads them back in that same order into a fresh map.
 */
package com.ixvanor.seeeasyf.bean;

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
     * Initialized at declaration, so both constructors start with an empty map and the Parcel
     * constructor can put into it directly.
     */
    private HashMap<String, Integer> abilityMap = new HashMap<>();

    public LiveViewAbilityBean() {
    }

    protected LiveViewAbilityBean(Parcel in) {
        // The count comes first, then each iteration reads a string and an int to match
        // writeToParcel. Two entries travel as 2, key, mode, key, mode.
        int size = in.readInt();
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
     * Adds to the existing map without clearing it, so repeated calls merge. A later entry with
     * the same describe overwrites the earlier mode. A null bean or null list leaves the map
     * unchanged.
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

    /**
     * Only the presence of the key counts. The stored mode value is not checked.
     */
    public boolean hasAbility(String describe) {
        return abilityMap.containsKey(describe);
    }

    /**
     * Returns the live map itself, so changes made through it alter this object.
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
        // HashMap iteration order is unspecified, but the reader does not depend on it, because
        // every pair carries its own key.
        dest.writeInt(abilityMap.size());
        for (Map.Entry<String, Integer> entry : abilityMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeInt(entry.getValue());
        }
    }
}
