/*
 * Carries a device's RTMP push configuration and parcels it by serializing the whole object,
 * including the PushCfg list, into one Gson JSON string. Each list entry is a bindable per-channel
 * setting whose setters notify their BR property, so edits in bound views change that entry in
 * place. The outer bean is not observable; only the entries are.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.BR;

import java.util.List;

/**
 * RTMP 推流配置：设备是否支持（IsSupport 1 支持），PushCfg 为各通道主/子码流的推流开关、音频开关与推流地址。
 */
public class RtmpConfigBean implements Parcelable {

    private int ResultCode;
    private int IsSupport;
    /**
     * Gson leaves this null when the JSON has no PushCfg key, so check it before iterating.
     */
    private List<PushCfgDTO> PushCfg;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public int getIsSupport() {
        return IsSupport;
    }

    public void setIsSupport(int isSupport) {
        IsSupport = isSupport;
    }

    public List<PushCfgDTO> getPushCfg() {
        return PushCfg;
    }

    public void setPushCfg(List<PushCfgDTO> pushCfg) {
        PushCfg = pushCfg;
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
        // Gson serializes the PushCfgDTO entries by reflection even though they are not
        // Parcelable. BaseObservable keeps its callback registry in a transient field, so only the
        // six setting fields go into the JSON.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<RtmpConfigBean> CREATOR = new Creator<RtmpConfigBean>() {
        @Override
        public RtmpConfigBean createFromParcel(Parcel in) {
            // Entries come back as new PushCfgDTO objects with no listeners, so views must bind to
            // them again.
            return new Gson().fromJson(in.readString(), RtmpConfigBean.class);
        }

        @Override
        public RtmpConfigBean[] newArray(int size) {
            return new RtmpConfigBean[size];
        }
    };

    /**
     * 一个通道的推流设置，开关 1 为开
     */
    public static class PushCfgDTO extends BaseObservable {
        /**
         * These are boxed Integer values, so a key missing from the JSON stays null rather than 0.
         * Check for null before unboxing or comparing with ==.
         */
        private Integer MainEnable;
        private Integer MainEnableAudio;
        private String MainUrl;
        private Integer SubEnable;
        private Integer SubEnableAudio;
        private String SubUrl;

        @Bindable
        public Integer getMainEnable() {
            return MainEnable;
        }

        public void setMainEnable(Integer mainEnable) {
            this.MainEnable = mainEnable;
            // The BR ids come from the @Bindable getter names and start in lower case, unlike the
            // capitalized fields.
            notifyPropertyChanged(BR.mainEnable);
        }

        @Bindable
        public Integer getMainEnableAudio() {
            return MainEnableAudio;
        }

        public void setMainEnableAudio(Integer mainEnableAudio) {
            this.MainEnableAudio = mainEnableAudio;
            notifyPropertyChanged(BR.mainEnableAudio);
        }

        @Bindable
        public String getMainUrl() {
            return MainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.MainUrl = mainUrl;
            notifyPropertyChanged(BR.mainUrl);
        }

        @Bindable
        public Integer getSubEnable() {
            return SubEnable;
        }

        public void setSubEnable(Integer subEnable) {
            this.SubEnable = subEnable;
            notifyPropertyChanged(BR.subEnable);
        }

        @Bindable
        public Integer getSubEnableAudio() {
            return SubEnableAudio;
        }

        public void setSubEnableAudio(Integer subEnableAudio) {
            this.SubEnableAudio = subEnableAudio;
            notifyPropertyChanged(BR.subEnableAudio);
        }

        @Bindable
        public String getSubUrl() {
            return SubUrl;
        }

        public void setSubUrl(String subUrl) {
            this.SubUrl = subUrl;
            notifyPropertyChanged(BR.subUrl);
        }
    }
}
