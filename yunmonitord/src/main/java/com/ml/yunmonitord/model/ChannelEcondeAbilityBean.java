/*
 * Turns a device's encoding-ability reply, where each ability is a JSON array string, into ordered
 * index-to-label maps that selection lists read. The seven raw fields arrive through setters or a
 * Parcel. initMap must run after the setters, because nothing else parses the strings, while the
 * Parcel constructor calls it itself. The maps are transient and never parcelled, so every copy
 * rebuilds them from the strings. addCustomBitRate and addCustomBitRate2 can then append a custom
 * entry to the bit-rate map.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通道编码能力。设备返回的各项能力是JSON数组字符串（如 ["1920*1080","1280*720"]），
 * initMap 把它们拆成 值(数组下标) -> 显示名 的有序表，选择列表按这个顺序显示。
 * 码率的最大/最小值取自码率表的末项/首项（如 "4Mbps"、"256Kbps"）。
 */
public class ChannelEcondeAbilityBean implements Parcelable {

    //自定义码率在码率表里的值
    public static final int CUSTOM_BIT_RATE = -1;

    private int ResultCode;
    private String AVType;
    private String Resolution;
    private String FrameRate;
    private String BitType;
    private String BitRate;
    private String VideoEncType;

    /**
     * transient keeps Gson and Java serialization from writing these derived maps, and
     * writeToParcel skips them too. The getters hand out these same instances, so a caller that
     * edits one changes the bean.
     */
    private transient Map<Integer, String> AVTypeMap = new LinkedHashMap<>();
    private transient Map<Integer, String> resolutionMap = new LinkedHashMap<>();
    private transient Map<Integer, String> frameRateMap = new LinkedHashMap<>();
    private transient Map<Integer, String> bitTypeMap = new LinkedHashMap<>();
    private transient Map<Integer, String> bitRateMap = new LinkedHashMap<>();
    private transient Map<Integer, String> videoEncTypeMap = new LinkedHashMap<>();
    private transient String maxBitRate = "";
    private transient String minBitRate = "";

    public ChannelEcondeAbilityBean() {
    }

    /**
     * Reads in the order writeToParcel writes, then rebuilds the maps. A custom bit-rate entry
     * added before parcelling is therefore absent from the copy until addCustomBitRate runs again.
     */
    protected ChannelEcondeAbilityBean(Parcel in) {
        ResultCode = in.readInt();
        AVType = in.readString();
        Resolution = in.readString();
        FrameRate = in.readString();
        BitType = in.readString();
        BitRate = in.readString();
        VideoEncType = in.readString();
        initMap();
    }

    public static final Creator<ChannelEcondeAbilityBean> CREATOR = new Creator<ChannelEcondeAbilityBean>() {
        @Override
        public ChannelEcondeAbilityBean createFromParcel(Parcel in) {
            return new ChannelEcondeAbilityBean(in);
        }

        @Override
        public ChannelEcondeAbilityBean[] newArray(int size) {
            return new ChannelEcondeAbilityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
        dest.writeString(AVType);
        dest.writeString(Resolution);
        dest.writeString(FrameRate);
        dest.writeString(BitType);
        dest.writeString(BitRate);
        dest.writeString(VideoEncType);
    }

    /**
     * 把各项能力数组拆成表，空或不能解析的项得到空表
     */
    public void initMap() {
        AVTypeMap = toMap(AVType);
        resolutionMap = toMap(Resolution);
        frameRateMap = toMap(FrameRate);
        bitTypeMap = toMap(BitType);
        bitRateMap = toMap(BitRate);
        videoEncTypeMap = toMap(VideoEncType);
        // Both limits are reset first, so a later call with an empty bit-rate list does not keep
        // the old limits.
        maxBitRate = "";
        minBitRate = "";
        // Values come in array order. For ["256Kbps","512Kbps","4Mbps"] the first pass sets min to
        // "256Kbps" and the last sets max to "4Mbps". One entry gives both that entry, and none
        // leaves both empty. If the first value is empty, min takes the next value.
        for (String value : bitRateMap.values()) {
            if (TextUtils.isEmpty(minBitRate)) {
                minBitRate = value;
            }
            maxBitRate = value;
        }
    }

    /**
     * Keys are the array indices 0..n-1, so a choice maps back to its position in the device's
     * list. getString turns number elements into text, so [25,30] gives 0->"25" and 1->"30". Input
     * that is not an array fails in the constructor and yields an empty map.
     */
    private static Map<Integer, String> toMap(String array) {
        Map<Integer, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(array)) {
            return map;
        }
        try {
            JSONArray jsonArray = new JSONArray(array);
            for (int i = 0; i < jsonArray.length(); i++) {
                map.put(i, jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // Drops any entries already added, so malformed input gives an empty map and never a
            // partial one.
            map.clear();
        }
        return map;
    }

    /**
     * 码率表末尾加一项“自定义”
     */
    public void addCustomBitRate() {
        // The key -1 cannot clash with the array indices. containsKey stops repeat calls from
        // adding a second entry, and insertion order puts the entry last. The label needs the
        // application's resources to be ready. Min and max do not change, since only initMap sets
        // them.
        if (!bitRateMap.containsKey(CUSTOM_BIT_RATE)) {
            bitRateMap.put(CUSTOM_BIT_RATE, MyApplication.getResourcesContext().getResources().getString(R.string.custom));
        }
    }

    /**
     * 枪球设备（类型6、7）：码率表有值时才加“自定义”
     */
    public void addCustomBitRate2() {
        // A device that reported no bit rates gets no custom option, unlike with addCustomBitRate.
        if (!bitRateMap.isEmpty()) {
            addCustomBitRate();
        }
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setAVType(String AVType) {
        this.AVType = AVType;
    }

    public void setResolution(String resolution) {
        Resolution = resolution;
    }

    public void setFrameRate(String frameRate) {
        FrameRate = frameRate;
    }

    public void setBitType(String bitType) {
        BitType = bitType;
    }

    public void setBitRate(String bitRate) {
        BitRate = bitRate;
    }

    public void setVideoEncType(String videoEncType) {
        VideoEncType = videoEncType;
    }

    public Map<Integer, String> getAVTypeMap() {
        return AVTypeMap;
    }

    public Map<Integer, String> getResolutionMap() {
        return resolutionMap;
    }

    public Map<Integer, String> getFrameRateMap() {
        return frameRateMap;
    }

    public Map<Integer, String> getBitTypeMap() {
        return bitTypeMap;
    }

    public Map<Integer, String> getBitRateMap() {
        return bitRateMap;
    }

    public Map<Integer, String> getVideoEncTypeMap() {
        return videoEncTypeMap;
    }

    public String getMaxBitRate() {
        return maxBitRate;
    }

    public String getMinBitRate() {
        return minBitRate;
    }
}
