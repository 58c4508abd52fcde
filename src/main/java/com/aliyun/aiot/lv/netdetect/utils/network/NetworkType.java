/*
 * Enumerates network kinds, each with a numeric code and a fixed label; getDisplayName returns
 * that label, using localized string resources for the unlabeled kinds when a Context is given.
 */
package com.aliyun.aiot.lv.netdetect.utils.network;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.aiot.lv.netdetect.R;

/**
 * 网络类型
 */
public enum  NetworkType {
    /**
     * 网络类型
     */
    TYPE_NONE(-1, ""),
    TYPE_OTHER(0, ""),
    TYPE_WIFI(1, "Wi-Fi"),
    /**
     * Code 6 sits outside the 2–5 range used by the per-generation kinds.
     */
    TYPE_MOBILE(6, ""),
    TYPE_2G(2, "2G"),
    TYPE_3G(3, "3G"),
    TYPE_4G(4, "4G"),
    TYPE_5G(5, "5G");
    private final int value;
    private final String name;

    public int getValue() {
        return value;
    }

    public String getDisplayName(Context context) {
        // With a null context, NONE, MOBILE and OTHER return their blank stored label.
        if(TextUtils.isEmpty(name)&&context!=null){
        if(TYPE_NONE==this) {
            return context.getString(R.string.lv_network_name_none);
        }else if(TYPE_MOBILE==this){
            return context.getString(R.string.lv_network_name_mobile);
        }else if(TYPE_OTHER==this){
            return context.getString(R.string.lv_network_name_other);
        }
        }
        return name;
    }

    NetworkType(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
