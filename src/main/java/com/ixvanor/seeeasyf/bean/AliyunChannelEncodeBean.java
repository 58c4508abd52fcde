/*
 * Holds one stream's encoder settings as integer codes and converts each between its code and a
 * display name. Most conversions use a map from the caller's ChannelEcondeAbilityBean: code to
 * name gives empty text when the map or entry is missing, and name to code scans the map and gives
 * -1 when nothing matches. Stream type and picture quality use app string resources instead, and
 * the I-frame interval is shown as its number. bitRateToInbit parses the name recorded by the last
 * bitRateToString call, so it depends on that call coming first.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;

import java.util.Map;

/**
 * 通道编码参数（EncodeConfig）。各项取值是该码流编码能力表（ChannelEcondeAbilityBean）里的值，
 * xxxToString 用能力表取显示名，xxxToInt 由显示名反查取值，查不到时返回 -1。
 * 码率为 -1 表示自定义码率，自定义值放在 InBit（Kbps）。
 */
public class AliyunChannelEncodeBean implements Parcelable {

    //0 主码流 1 子码流
    private int StreamType;
    private int AVType;
    private int Resolution;
    private int BitType;
    private int Bitrate;
    private int FrameRate;
    private int PicQuality;
    private int VideoEncType;
    private int IFrameInterval;
    private int H264Profile;
    /**
     * Only read as the custom rate when Bitrate is negative; otherwise it is carried along unused
     * by the conversions.
     */
    private int InBit;
    //最近一次显示的码率名，自定义码率没有填值时由它换算
    private transient String bitRateName;

    /**
     * Leaves every code at 0, so streamTypeToString reports the main stream and picQualityToString
     * the first quality label.
     */
    public AliyunChannelEncodeBean() {
    }

    protected AliyunChannelEncodeBean(Parcel in) {
        // Reads must follow writeToParcel's order exactly; bitRateName is not carried, so a bean
        // read from a Parcel gives 0 from bitRateToInbit until bitRateToString runs.
        StreamType = in.readInt();
        AVType = in.readInt();
        Resolution = in.readInt();
        BitType = in.readInt();
        Bitrate = in.readInt();
        FrameRate = in.readInt();
        PicQuality = in.readInt();
        VideoEncType = in.readInt();
        IFrameInterval = in.readInt();
        H264Profile = in.readInt();
        InBit = in.readInt();
    }

    public static final Creator<AliyunChannelEncodeBean> CREATOR = new Creator<AliyunChannelEncodeBean>() {
        @Override
        public AliyunChannelEncodeBean createFromParcel(Parcel in) {
            return new AliyunChannelEncodeBean(in);
        }

        @Override
        public AliyunChannelEncodeBean[] newArray(int size) {
            return new AliyunChannelEncodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven ints in a fixed order; adding a field means adding it at the same place in the
        // Parcel constructor.
        dest.writeInt(StreamType);
        dest.writeInt(AVType);
        dest.writeInt(Resolution);
        dest.writeInt(BitType);
        dest.writeInt(Bitrate);
        dest.writeInt(FrameRate);
        dest.writeInt(PicQuality);
        dest.writeInt(VideoEncType);
        dest.writeInt(IFrameInterval);
        dest.writeInt(H264Profile);
        dest.writeInt(InBit);
    }

    private static String getString(int id) {
        // Resolved through the application resources context, so text follows that context's
        // current configuration.
        return SeeApplication.getResourcesContext().getResources().getString(id);
    }

    private static String valueToString(int value, Map<Integer, String> map) {
        if (map == null) {
            return "";
        }
        // A missing code and a null name both come back as empty text, never null.
        String s = map.get(value);
        return s == null ? "" : s;
    }

    private static int stringToValueIgnoreCase(String name, Map<Integer, String> map) {
        if (map != null && name != null) {
            // Both sides are trimmed and compared without case, so " H.264 " matches "h.264"; the
            // first match in the map's iteration order wins when two codes share a name.
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                if (entry.getValue() != null && name.trim().equalsIgnoreCase(entry.getValue().trim())) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    private static int stringToValue(String name, Map<Integer, String> map) {
        if (map != null && name != null) {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                // Exact, case-sensitive match; entries with a null name never match, and the first
                // match in iteration order wins.
                if (name.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    public String streamTypeToString() {
        // Any non-zero code shows the sub stream name.
        return StreamType == 0 ? getString(R.string.stream_type_main) : getString(R.string.stream_type_child);
    }

    public int streamTypeToInt(String name) {
        // Anything other than the exact main-stream text, including null, gives 1; this one never
        // returns -1.
        return getString(R.string.stream_type_main).equals(name) ? 0 : 1;
    }

    public String avTypeToString(ChannelEcondeAbilityBean ability) {
        return valueToString(AVType, ability == null ? null : ability.getAVTypeMap());
    }

    public int avTypeToInt(String name, ChannelEcondeAbilityBean ability) {
        return stringToValue(name, ability == null ? null : ability.getAVTypeMap());
    }

    /**
     * 双目子设备：能力表里的名称大小写/空格与单目不同，按忽略大小写匹配
     */
    public int avTypeToIntDouble(String name, ChannelEcondeAbilityBean ability) {
        return stringToValueIgnoreCase(name, ability == null ? null : ability.getAVTypeMap());
    }

    public String resolutionToString(ChannelEcondeAbilityBean ability) {
        return valueToString(Resolution, ability == null ? null : ability.getResolutionMap());
    }

    public int resolutionToInt(String name, ChannelEcondeAbilityBean ability) {
        return stringToValue(name, ability == null ? null : ability.getResolutionMap());
    }

    public String bitTypeToString(ChannelEcondeAbilityBean ability) {
        return valueToString(BitType, ability == null ? null : ability.getBitTypeMap());
    }

    public int bitTypeToInt(String name, ChannelEcondeAbilityBean ability) {
        return stringToValue(name, ability == null ? null : ability.getBitTypeMap());
    }

    public int bitTypeToIntDouble(String name, ChannelEcondeAbilityBean ability) {
        // Same ignore-case lookup as avTypeToIntDouble, applied to the bit type map.
        return stringToValueIgnoreCase(name, ability == null ? null : ability.getBitTypeMap());
    }

    /**
     * 自定义码率显示为 InBit + "Kbps"
     */
    public String bitRateToString(ChannelEcondeAbilityBean ability) {
        String name;
        // Custom only when Bitrate is negative and InBit positive: Bitrate -1 with InBit 1500
        // gives "1500Kbps"; Bitrate -1 with InBit 0 looks -1 up in the map instead and gives empty
        // text if it is absent.
        if (Bitrate < 0 && InBit > 0) {
            name = InBit + "Kbps";
        } else {
            name = valueToString(Bitrate, ability == null ? null : ability.getBitRateMap());
        }
        // Recorded even when empty, which makes bitRateToInbit return 0.
        bitRateName = name;
        return name;
    }

    public int bitRateToInt(String name, ChannelEcondeAbilityBean ability) {
        // A custom name such as "1500Kbps" is normally absent from the map, so it gives -1, the
        // same code the class uses for a custom rate.
        return stringToValue(name, ability == null ? null : ability.getBitRateMap());
    }

    /**
     * 码率名换算成 Kbps，如 "2Mbps" -> 2000，"512Kbps" -> 512，不能换算时为 0
     */
    public int bitRateToInbit() {
        if (bitRateName == null) {
            return 0;
        }
        // Spaces are removed and case lowered, so "2 Mbps" becomes "2mbps" and gives 2000;
        // "1.5Mbps" or an empty name fail to parse and give 0.
        String s = bitRateName.replace(" ", "").toLowerCase();
        try {
            // Megabits are checked first; a name with neither unit, such as "512", parses as 512
            // Kbps.
            if (s.contains("mbps")) {
                return Integer.parseInt(s.replace("mbps", "")) * 1000;
            }
            return Integer.parseInt(s.replace("kbps", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String frameRateToString(ChannelEcondeAbilityBean ability) {
        return valueToString(FrameRate, ability == null ? null : ability.getFrameRateMap());
    }

    public int frameRateToInt(String name, ChannelEcondeAbilityBean ability) {
        return stringToValue(name, ability == null ? null : ability.getFrameRateMap());
    }

    public String videoEncTypeToString(ChannelEcondeAbilityBean ability) {
        return valueToString(VideoEncType, ability == null ? null : ability.getVideoEncTypeMap());
    }

    public int videoEncTypeToInt(String name, ChannelEcondeAbilityBean ability) {
        return stringToValue(name, ability == null ? null : ability.getVideoEncTypeMap());
    }

    /**
     * The PicQuality code is the index into this array, so valid codes run from 0 to 5.
     */
    private static final int[] PIC_QUALITY = {R.string.pic_quality_0, R.string.pic_quality_1, R.string.pic_quality_2,
            R.string.pic_quality_3, R.string.pic_quality_4, R.string.pic_quality_5};

    public String picQualityToString() {
        // A code outside 0 to 5 shows empty text.
        return PicQuality >= 0 && PicQuality < PIC_QUALITY.length ? getString(PIC_QUALITY[PicQuality]) : "";
    }

    public int picQualityToInt(String name) {
        // Returns the first index whose resource text equals the name exactly, or -1 when none
        // does.
        for (int i = 0; i < PIC_QUALITY.length; i++) {
            if (getString(PIC_QUALITY[i]).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public String iFrameIntervalToString() {
        // Shown as the bare number; there is no name-to-code conversion for this field.
        return String.valueOf(IFrameInterval);
    }

    public int getStreamType() {
        return StreamType;
    }

    public void setStreamType(int streamType) {
        StreamType = streamType;
    }

    public int getAVType() {
        return AVType;
    }

    public void setAVType(int AVType) {
        this.AVType = AVType;
    }

    public int getResolution() {
        return Resolution;
    }

    public void setResolution(int resolution) {
        Resolution = resolution;
    }

    public int getBitType() {
        return BitType;
    }

    public void setBitType(int bitType) {
        BitType = bitType;
    }

    public int getBitrate() {
        return Bitrate;
    }

    public void setBitrate(int bitrate) {
        Bitrate = bitrate;
    }

    public int getFrameRate() {
        return FrameRate;
    }

    public void setFrameRate(int frameRate) {
        FrameRate = frameRate;
    }

    public int getPicQuality() {
        return PicQuality;
    }

    public void setPicQuality(int picQuality) {
        PicQuality = picQuality;
    }

    public int getVideoEncType() {
        return VideoEncType;
    }

    public void setVideoEncType(int videoEncType) {
        VideoEncType = videoEncType;
    }

    public int getIFrameInterval() {
        return IFrameInterval;
    }

    public void setIFrameInterval(int IFrameInterval) {
        this.IFrameInterval = IFrameInterval;
    }

    public int getH264Profile() {
        return H264Profile;
    }

    public void setH264Profile(int h264Profile) {
        H264Profile = h264Profile;
    }

    public int getInBit() {
        return InBit;
    }

    public void setInBit(int inBit) {
        InBit = inBit;
    }
}
