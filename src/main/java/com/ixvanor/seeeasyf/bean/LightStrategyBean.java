/*
 * Holds the current Strategy and the list of SupportStrategy values. The whole object crosses
 * Parcel boundaries as one Gson JSON string, which CREATOR parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 灯光策略服务的返回。
 */
public class LightStrategyBean implements Parcelable {

    /**
     * The field names are the JSON keys, and both fields stay null when their keys are absent.
     * Nothing here checks that Strategy appears in SupportStrategy.
     */
    private String Strategy;
    private List<String> SupportStrategy;

    public String getStrategy() {
        return Strategy;
    }

    public void setStrategy(String Strategy) {
        this.Strategy = Strategy;
    }

    public List<String> getSupportStrategy() {
        return SupportStrategy;
    }

    public void setSupportStrategy(List<String> SupportStrategy) {
        this.SupportStrategy = SupportStrategy;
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

    public static final Creator<LightStrategyBean> CREATOR = new Creator<LightStrategyBean>() {
        @Override
        public LightStrategyBean createFromParcel(Parcel in) {
            // The list is rebuilt by Gson from the string, so the reading side gets its own list
            // object.
            return new Gson().fromJson(in.readString(), LightStrategyBean.class);
        }

        @Override
        public LightStrategyBean[] newArray(int size) {
            return new LightStrategyBean[size];
        }
    };
}
