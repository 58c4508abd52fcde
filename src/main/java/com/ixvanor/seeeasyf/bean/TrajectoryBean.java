/*
 * Carries a cruise track: an enable value and the list of preset points with their dwell values.
 * It is parcelled by writing the whole object, list included, as one Gson JSON string that CREATOR
 * parses back.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 巡航轨迹：是否开启与轨迹上的预置点（预置点号与停留时间）。
 */
public class TrajectoryBean implements Parcelable {

    private int Enable;
    /**
     * A field named List is legal because Java keeps field names and type names apart, so
     * java.util.List still resolves as a type here. Gson leaves this field null when the JSON has
     * no List key.
     */
    private List<ListDTO> List;

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public List<ListDTO> getList() {
        return List;
    }

    public void setList(List<ListDTO> List) {
        this.List = List;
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

    public static final Creator<TrajectoryBean> CREATOR = new Creator<TrajectoryBean>() {
        @Override
        public TrajectoryBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), TrajectoryBean.class);
        }

        @Override
        public TrajectoryBean[] newArray(int size) {
            return new TrajectoryBean[size];
        }
    };

    /**
     * A plain nested class that is not Parcelable. It travels inside the outer bean's JSON string.
     */
    public static class ListDTO {

        private int PresetNo;
        private int Dwell;

        public int getPresetNo() {
            return PresetNo;
        }

        public void setPresetNo(int PresetNo) {
            this.PresetNo = PresetNo;
        }

        public int getDwell() {
            return Dwell;
        }

        public void setDwell(int Dwell) {
            this.Dwell = Dwell;
        }
    }
}
