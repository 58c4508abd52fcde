/*
 * Holds a device lighting configuration: support flags, a light type, the IcrLightMode and
 * IcrLightAue ints, and a nested DayNightMode block. There is no Parcel constructor. writeToParcel
 * turns the whole object, nested block included, into one Gson JSON string, and CREATOR parses
 * that string back into a new instance. Because the keys come from field names, the parcel content
 * follows the field names, not a read order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 灯光/日夜切换配置：是否支持宽动态、支持的灯光、灯光类型、红外灯模式与亮度、日夜模式参数。
 */
public class LightConfigResultBean implements Parcelable {

    /**
     * Primitive ints read 0 when the JSON lacks their key, so an absent value cannot be told apart
     * from 0.
     */
    private int SupportTWDR;
    /**
     * Stays null when the JSON has no SupportLights key or holds a null value.
     */
    private List<String> SupportLights;
    private String LightType;
    private int IcrLightMode;
    private int IcrLightAue;
    /**
     * The field shares its name with the nested class, and the declared type resolves to that
     * nested DayNightMode class.
     */
    private DayNightMode DayNightMode;

    public int getSupportTWDR() {
        return SupportTWDR;
    }

    public void setSupportTWDR(int SupportTWDR) {
        this.SupportTWDR = SupportTWDR;
    }

    public List<String> getSupportLights() {
        return SupportLights;
    }

    public void setSupportLights(List<String> SupportLights) {
        this.SupportLights = SupportLights;
    }

    public String getLightType() {
        return LightType;
    }

    public void setLightType(String LightType) {
        this.LightType = LightType;
    }

    public int getIcrLightMode() {
        return IcrLightMode;
    }

    public void setIcrLightMode(int IcrLightMode) {
        this.IcrLightMode = IcrLightMode;
    }

    public int getIcrLightAue() {
        return IcrLightAue;
    }

    public void setIcrLightAue(int IcrLightAue) {
        this.IcrLightAue = IcrLightAue;
    }

    public DayNightMode getDayNightMode() {
        return DayNightMode;
    }

    public void setDayNightMode(DayNightMode DayNightMode) {
        this.DayNightMode = DayNightMode;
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
        // A new Gson is built on every call. With no annotations, each JSON key is the field name,
        // so renaming a field changes its key and the value no longer reads back into a field of
        // the old name.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LightConfigResultBean> CREATOR = new Creator<LightConfigResultBean>() {
        @Override
        public LightConfigResultBean createFromParcel(Parcel in) {
            // Gson returns null when given a null string, so a null string in the Parcel yields a
            // null bean here.
            return new Gson().fromJson(in.readString(), LightConfigResultBean.class);
        }

        @Override
        public LightConfigResultBean[] newArray(int size) {
            return new LightConfigResultBean[size];
        }
    };

    public static class DayNightMode {

        /**
         * This int field has the same name as its enclosing class, and Gson maps it to a
         * DayNightMode key inside the nested JSON object.
         */
        private int DayNightMode;
        private int Delay;
        private int DayToNightThreshold;
        private int NightToDayThreshold;
        private int DayStart;
        private int DayEnd;

        public int getDayNightMode() {
            return DayNightMode;
        }

        public void setDayNightMode(int DayNightMode) {
            this.DayNightMode = DayNightMode;
        }

        public int getDelay() {
            return Delay;
        }

        public void setDelay(int Delay) {
            this.Delay = Delay;
        }

        public int getDayToNightThreshold() {
            return DayToNightThreshold;
        }

        public void setDayToNightThreshold(int DayToNightThreshold) {
            this.DayToNightThreshold = DayToNightThreshold;
        }

        public int getNightToDayThreshold() {
            return NightToDayThreshold;
        }

        public void setNightToDayThreshold(int NightToDayThreshold) {
            this.NightToDayThreshold = NightToDayThreshold;
        }

        public int getDayStart() {
            return DayStart;
        }

        public void setDayStart(int DayStart) {
            this.DayStart = DayStart;
        }

        public int getDayEnd() {
            return DayEnd;
        }

        public void setDayEnd(int DayEnd) {
            this.DayEnd = DayEnd;
        }
    }
}
