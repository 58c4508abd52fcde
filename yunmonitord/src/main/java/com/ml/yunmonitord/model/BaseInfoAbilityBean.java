/*
 * Builds a lookup from ability name to read/write mode out of a list of AbilityBean items, then
 * answers presence checks such as DevInfo and DiskManage. The conversion adds to the map without
 * clearing it.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能力集：能力名(Describe) -> 读写方式(RWMode)，由 AliyunBaseInfoAbilityBean 转换而来。
 */
public class BaseInfoAbilityBean implements Parcelable {

    private HashMap<String, Integer> abilityMap = new HashMap<>();

    public BaseInfoAbilityBean() {
    }

    protected BaseInfoAbilityBean(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            abilityMap.put(in.readString(), in.readInt());
        }
    }

    public static final Creator<BaseInfoAbilityBean> CREATOR = new Creator<BaseInfoAbilityBean>() {
        @Override
        public BaseInfoAbilityBean createFromParcel(Parcel in) {
            return new BaseInfoAbilityBean(in);
        }

        @Override
        public BaseInfoAbilityBean[] newArray(int size) {
            return new BaseInfoAbilityBean[size];
        }
    };

    /**
     * Null input or a null list leaves the map unchanged. A repeated Describe keeps the last
     * RWMode, e.g. DevInfo with 1 then 3 stores 3.
     */
    public void AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(AliyunBaseInfoAbilityBean bean) {
        if (bean == null || bean.getAbility() == null) {
            return;
        }
        List<AliyunDeviceAbilityBean.AbilityBean> list = bean.getAbility();
        for (AliyunDeviceAbilityBean.AbilityBean abilityBean : list) {
            abilityMap.put(abilityBean.getDescribe(), abilityBean.getRWMode());
        }
    }

    /**
     * Only the name's presence counts; the stored mode is ignored, so a mode of 0 still reports
     * true.
     */
    public boolean hasAbility(String describe) {
        return abilityMap.containsKey(describe);
    }

    /** 设备信息（DevInfo 服务：网络、通道信息） */
    public boolean isHasDevInfo() {
        return hasAbility("DevInfo");
    }

    /** 磁盘管理 */
    public boolean isHasDiskManage() {
        return hasAbility("DiskManage");
    }

    public Map<String, Integer> getAbilityMap() {
        return abilityMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so the reader knows how many name/mode pairs follow; HashMap
        // iteration order varies, but the reader does not depend on it.
        dest.writeInt(abilityMap.size());
        for (Map.Entry<String, Integer> entry : abilityMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeInt(entry.getValue());
        }
    }
}
