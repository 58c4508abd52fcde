/*
 * Mirrors a JSON alarm configuration that Gson reads and writes by field name, so every field is
 * spelled exactly as its JSON key and renaming one stops it from being filled. Only the outer
 * class is Parcelable. It writes itself to a Parcel as one JSON string, and CREATOR parses that
 * string back, which carries the whole nested DataDTO tree without any nested class implementing
 * Parcelable. Numbers are boxed Integer values, so a key absent from the JSON leaves the field
 * null rather than 0.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 报警配置（frmIotAlarmCfg）：灵敏度、各报警类型(移动侦测/人形)及扩展项、推送/灯光/声音/干点联动与布防时间
 */
public class AlarmConfigBean implements Parcelable {
    /**
     * Stays null when the JSON has no Data key; every setting is reached through it.
     */
    private DataDTO Data;

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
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
        // A fresh Gson serializes the whole tree, including lists and nested configs. Null fields
        // are left out of the JSON by default, so they come back null after parsing.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AlarmConfigBean> CREATOR = new Creator<AlarmConfigBean>() {
        @Override
        public AlarmConfigBean createFromParcel(Parcel in) {
            // Parses the string written by writeToParcel, so both sides must keep using Gson on
            // this same class for the round trip to restore every field.
            return new Gson().fromJson(in.readString(), AlarmConfigBean.class);
        }

        @Override
        public AlarmConfigBean[] newArray(int size) {
            return new AlarmConfigBean[size];
        }
    };

    /**
     * Groups the master Enable and Sensitive values with one list of per-type alarm entries and
     * four linkage configs; each of these may be null when its key is absent.
     */
    public static class DataDTO {
        private Integer Enable;
        private Integer Sensitive;
        /**
         * One entry per alarm type, in the order of the JSON array; nothing here checks for
         * repeated AlarmType values.
         */
        private List<AlarmListDTO> AlarmList;
        private PushCfgDTO PushCfg;
        private LightCfgDTO LightCfg;
        private AudioCfgDTO AudioCfg;
        private IOAlarmCfg IOAlarmCfg;

        public Integer getEnable() {
            return Enable;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public Integer getSensitive() {
            return Sensitive;
        }

        public void setSensitive(Integer Sensitive) {
            this.Sensitive = Sensitive;
        }

        public List<AlarmListDTO> getAlarmList() {
            return AlarmList;
        }

        public void setAlarmList(List<AlarmListDTO> AlarmList) {
            this.AlarmList = AlarmList;
        }

        public PushCfgDTO getPushCfg() {
            return PushCfg;
        }

        public void setPushCfg(PushCfgDTO PushCfg) {
            this.PushCfg = PushCfg;
        }

        public LightCfgDTO getLightCfg() {
            return LightCfg;
        }

        public void setLightCfg(LightCfgDTO LightCfg) {
            this.LightCfg = LightCfg;
        }

        public AudioCfgDTO getAudioCfg() {
            return AudioCfg;
        }

        public void setAudioCfg(AudioCfgDTO AudioCfg) {
            this.AudioCfg = AudioCfg;
        }

        public IOAlarmCfg getIOAlarmCfg() {
            return IOAlarmCfg;
        }

        public void setIOAlarmCfg(IOAlarmCfg IOAlarmCfg) {
            this.IOAlarmCfg = IOAlarmCfg;
        }

        /**
         * Each entry pairs an AlarmType code with its own Enable flag and optional ExtraData
         * items, and the codes pass through unchecked.
         */
        public static class AlarmListDTO {
            private Integer Enable;
            private Integer AlarmType;
            private List<ExtraDataDTO> ExtraData;

            public Integer getEnable() {
                return Enable;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public Integer getAlarmType() {
                return AlarmType;
            }

            public void setAlarmType(Integer AlarmType) {
                this.AlarmType = AlarmType;
            }

            public List<ExtraDataDTO> getExtraData() {
                return ExtraData;
            }

            public void setExtraData(List<ExtraDataDTO> ExtraData) {
                this.ExtraData = ExtraData;
            }

            /**
             * ExtraData items carry a title, a State value and a Region list; Gson fills Region
             * with Float values even when the JSON numbers are written as integers.
             */
            public static class ExtraDataDTO {
                private String Title;
                private Integer State;
                private List<Float> Region;

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public Integer getState() {
                    return State;
                }

                public void setState(Integer State) {
                    this.State = State;
                }

                public List<Float> getRegion() {
                    return Region;
                }

                public void setRegion(List<Float> Region) {
                    this.Region = Region;
                }
            }
        }

        /**
         * PushCfg, LightCfg, AudioCfg and IOAlarmCfg each repeat the same Enable, AlarmMode and
         * AlarmTime trio as separate classes with no shared base, so a change to that shape must
         * be made in all four.
         */
        public static class PushCfgDTO {
            private Integer Enable;
            private Integer AlarmMode;
            /**
             * A JSON array of integer arrays, stored as Gson reads it, with no check on the inner
             * lengths or values.
             */
            private List<List<Integer>> AlarmTime;

            public Integer getEnable() {
                return Enable;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }
        }

        public static class LightCfgDTO {
            private Integer Enable;
            private Integer AlarmMode;
            private List<List<Integer>> AlarmTime;

            public Integer getEnable() {
                return Enable;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }
        }

        public static class AudioCfgDTO {
            private Integer Enable;
            private Integer AlarmMode;
            private List<List<Integer>> AlarmTime;
            /**
             * Only AudioCfg has PlayCount; like the other numbers, it is null when the JSON omits
             * it.
             */
            private Integer PlayCount;

            public Integer getEnable() {
                return Enable;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public Integer getPlayCount() {
                return PlayCount;
            }

            public void setPlayCount(Integer PlayCount) {
                this.PlayCount = PlayCount;
            }
        }

        /**
         * The class shares its name with the IOAlarmCfg field in DataDTO, and Gson maps that field
         * to the JSON key IOAlarmCfg.
         */
        public static class IOAlarmCfg {
            private Integer Enable;
            private Integer AlarmMode;
            private List<List<Integer>> AlarmTime;

            public Integer getEnable() {
                return Enable;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }
        }
    }
}
