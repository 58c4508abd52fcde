/*
 * Turns the list of ability entries from an AliyunDeviceAbilityBean into one presence flag and one
 * read/write mode int per feature, and carries the result through Parcels. Thirteen features are
 * matched by a numeric value from 301 to 313 and use plain booleans. Four features (sound, disk,
 * person, e-bike) are matched by their describe string and use the three-state Type. With Type, a
 * caller can tell "no entry seen" apart from "entry seen, but not the expected value". The
 * conversion method only sets fields and never clears them. writeToParcel and the Parcel
 * constructor must list the same fields in the same order.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能：用来代替获取到的设备能力集实体
 */

public class DeviceAbilityBean implements Parcelable{
    /**
     * Each flag is false until the conversion method sees its numeric value, and then it is never
     * reset. Each flag is paired with an RW int of the same suffix.
     */
    private boolean hasBaseInfo;
    private boolean hasTimeConfig;
    private boolean hasNotificationConfig;
    private boolean hasPushConfig;
    private boolean hasResetDefault;
    private boolean hasReboot;
    private boolean hasUpdateFirmware;
    private boolean hasGetUpgradeProgress;
    private boolean hasSummerTimeConfig;
    private boolean hasRemoteDebugging;
    private boolean hasAlarmFrequencyLevel;

    /**
     * UNINITIALIZED means no entry with the matching describe string was seen. TRUE and FALSA
     * record whether that entry carried the expected value.
     */
    public enum Type{
        UNINITIALIZED,
        TRUE,
        FALSA;
    }
    /**
     * These start as UNINITIALIZED, so a bean that was never converted reports each of them as
     * unknown rather than absent.
     */
    private Type hasSoundConfig = Type.UNINITIALIZED;
    private Type hasDiskConfig = Type.UNINITIALIZED;
    private Type hasPersonDetect = Type.UNINITIALIZED;
    private Type hasEbikeDetect = Type.UNINITIALIZED;

    /**
     * Each RW int holds the raw getRWMode value of its ability entry and stays 0 if no such entry
     * was seen. Its meaning is not interpreted here.
     */
    private int RWBaseInfo;
    private int RWTimeConfig;
    private int RWNotificationConfig;
    private int RWPushConfig;
    private int RWResetDefault;
    private int RWReboot;
    private int RWUpdateFirmware;
    private int RWGetUpgradeProgress;
    private int RWSummerTimeConfig;
    private int RWRemoteDebugging;
    private int RWAlarmFrequencyLevel;

    private int RWSoundConfig;
    private int RWDiskConfig;
    private int RWPersonDetect;
    private int RWEbikeDetect;

    /**
     * Set by the entry with value 312. In the Parcel layout these two fields sit in the first byte
     * group and the first int group, not next to the other late fields.
     */
    private boolean hasAlarmSwitch;
    private int RWAlarmSwitch;

    /**
     * Set by the entry with value 313.
     */
    private boolean hasAudioAlarmConfig;
    private int RWAudioAlarmConfig;

    public boolean isHasAudioAlarmConfig() {
        return hasAudioAlarmConfig;
    }

    public void setHasAudioAlarmConfig(boolean hasAudioAlarmConfig) {
        this.hasAudioAlarmConfig = hasAudioAlarmConfig;
    }

    public int getRWAudioAlarmConfig() {
        return RWAudioAlarmConfig;
    }

    public void setRWAudioAlarmConfig(int RWAudioAlarmConfig) {
        this.RWAudioAlarmConfig = RWAudioAlarmConfig;
    }

    public DeviceAbilityBean() {
    }

    /**
     * The order must match writeToParcel exactly: 11 flag bytes, then 11 ints, then
     * hasRemoteDebugging, hasAlarmFrequencyLevel, the four Type fields and the remaining RW modes.
     */
    protected DeviceAbilityBean(Parcel in) {
        this.hasBaseInfo = in.readByte() != 0;
        this.hasTimeConfig = in.readByte() != 0;
        this.hasNotificationConfig = in.readByte() != 0;
        this.hasPushConfig = in.readByte() != 0;
        this.hasResetDefault = in.readByte() != 0;
        this.hasReboot = in.readByte() != 0;
        this.hasUpdateFirmware = in.readByte() != 0;
        this.hasGetUpgradeProgress = in.readByte() != 0;
        this.hasSummerTimeConfig = in.readByte() != 0;
        // The alarm-switch and audio-alarm flags are read here, right after summer time. This is
        // their position in writeToParcel, not the order the fields are declared in.
        this.hasAlarmSwitch = in.readByte() != 0;
        this.hasAudioAlarmConfig = in.readByte() != 0;
        this.RWBaseInfo = in.readInt();
        this.RWTimeConfig = in.readInt();
        this.RWNotificationConfig = in.readInt();
        this.RWPushConfig = in.readInt();
        this.RWResetDefault = in.readInt();
        this.RWReboot = in.readInt();
        this.RWUpdateFirmware = in.readInt();
        this.RWGetUpgradeProgress = in.readInt();
        this.RWSummerTimeConfig = in.readInt();
        this.RWAlarmSwitch = in.readInt();
        this.RWAudioAlarmConfig = in.readInt();
        this.hasRemoteDebugging = in.readByte() != 0;
        this.hasAlarmFrequencyLevel = in.readByte() != 0;
        // readSerializable returns an Object, so a cast is needed. Deserializing a Java enum gives
        // back the same constant, so == checks against Type.TRUE still work after the trip.
        this.hasSoundConfig = (Type) in.readSerializable();
        this.hasDiskConfig = (Type) in.readSerializable();
        this.hasPersonDetect = (Type) in.readSerializable();
        this.hasEbikeDetect = (Type) in.readSerializable();
        // The six RW ints that belong to the late features close the layout, from
        // RWRemoteDebugging to RWEbikeDetect.
        this.RWRemoteDebugging = in.readInt();
        this.RWAlarmFrequencyLevel = in.readInt();
        this.RWSoundConfig = in.readInt();
        this.RWDiskConfig = in.readInt();
        this.RWPersonDetect = in.readInt();
        this.RWEbikeDetect = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 13 boolean bytes, 4 serialized Type values and 17 ints in all. A new field has to
        // go in at the same spot here and in the Parcel constructor. Otherwise every value read
        // after it is shifted.
        dest.writeByte((byte) (this.hasBaseInfo ? 1 : 0));
        dest.writeByte((byte) (this.hasTimeConfig ? 1 : 0));
        dest.writeByte((byte) (this.hasNotificationConfig ? 1 : 0));
        dest.writeByte((byte) (this.hasPushConfig ? 1 : 0));
        dest.writeByte((byte) (this.hasResetDefault ? 1 : 0));
        dest.writeByte((byte) (this.hasReboot ? 1 : 0));
        dest.writeByte((byte) (this.hasUpdateFirmware ? 1 : 0));
        dest.writeByte((byte) (this.hasGetUpgradeProgress ? 1 : 0));
        dest.writeByte((byte) (this.hasSummerTimeConfig ? 1 : 0));
        // Alarm switch and audio alarm are written here, in the first byte group, so that their RW
        // ints land in the first int group too.
        dest.writeByte((byte) (this.hasAlarmSwitch ? 1 : 0));
        dest.writeByte((byte) (this.hasAudioAlarmConfig ? 1 : 0));
        dest.writeInt(this.RWBaseInfo);
        dest.writeInt(this.RWTimeConfig);
        dest.writeInt(this.RWNotificationConfig);
        dest.writeInt(this.RWPushConfig);
        dest.writeInt(this.RWResetDefault);
        dest.writeInt(this.RWReboot);
        dest.writeInt(this.RWUpdateFirmware);
        dest.writeInt(this.RWGetUpgradeProgress);
        dest.writeInt(this.RWSummerTimeConfig);
        dest.writeInt(this.RWAlarmSwitch);
        dest.writeInt(this.RWAudioAlarmConfig);
        dest.writeByte((byte) (this.hasRemoteDebugging ? 1 : 0));
        dest.writeByte((byte) (this.hasAlarmFrequencyLevel ? 1 : 0));
        // The Type fields go through Java serialization rather than an ordinal int, and the
        // constructor reads them back with readSerializable in the same order.
        dest.writeSerializable(this.hasSoundConfig);
        dest.writeSerializable(this.hasDiskConfig);
        dest.writeSerializable(this.hasPersonDetect);
        dest.writeSerializable(this.hasEbikeDetect);
        dest.writeInt(this.RWRemoteDebugging);
        dest.writeInt(this.RWAlarmFrequencyLevel);
        dest.writeInt(this.RWSoundConfig);
        dest.writeInt(this.RWDiskConfig);
        dest.writeInt(this.RWPersonDetect);
        dest.writeInt(this.RWEbikeDetect);
    }

    /**
     * Android looks up this CREATOR when it unparcels the bean. It passes the Parcel to the
     * protected constructor.
     */
    public static final Creator<DeviceAbilityBean> CREATOR = new Creator<DeviceAbilityBean>() {
        @Override
        public DeviceAbilityBean createFromParcel(Parcel source) {
            return new DeviceAbilityBean(source);
        }

        @Override
        public DeviceAbilityBean[] newArray(int size) {
            return new DeviceAbilityBean[size];
        }
    };

    public int getRWAlarmSwitch() {
        return RWAlarmSwitch;
    }

    public void setRWAlarmSwitch(int RWAlarmSwitch) {
        this.RWAlarmSwitch = RWAlarmSwitch;
    }

    /**
     * True only after an entry with value 312 was converted.
     */
    public boolean isHasAlarmSwitch() {
        return hasAlarmSwitch;
    }

    public void setHasAlarmSwitch(boolean hasAlarmSwitch) {
        this.hasAlarmSwitch = hasAlarmSwitch;
    }

    public boolean isHasGetUpgradeProgress() {
        return hasGetUpgradeProgress;
    }

    public void setHasGetUpgradeProgress(boolean hasGetUpgradeProgress) {
        this.hasGetUpgradeProgress = hasGetUpgradeProgress;
    }

    public boolean isHasSummerTimeConfig() {
        return hasSummerTimeConfig;
    }

    public void setHasSummerTimeConfig(boolean hasSummerTimeConfig) {
        this.hasSummerTimeConfig = hasSummerTimeConfig;
    }

    public int getRWGetUpgradeProgress() {
        return RWGetUpgradeProgress;
    }

    public void setRWGetUpgradeProgress(int RWGetUpgradeProgress) {
        this.RWGetUpgradeProgress = RWGetUpgradeProgress;
    }

    public int getRWSummerTimeConfig() {
        return RWSummerTimeConfig;
    }

    public void setRWSummerTimeConfig(int RWSummerTimeConfig) {
        this.RWSummerTimeConfig = RWSummerTimeConfig;
    }

    public boolean isHasBaseInfo() {
        return hasBaseInfo;
    }

    public void setHasBaseInfo(boolean hasBaseInfo) {
        this.hasBaseInfo = hasBaseInfo;
    }

    public boolean isHasTimeConfig() {
        return hasTimeConfig;
    }

    public void setHasTimeConfig(boolean hasTimeConfig) {
        this.hasTimeConfig = hasTimeConfig;
    }

    public boolean isHasNotificationConfig() {
        return hasNotificationConfig;
    }

    public void setHasNotificationConfig(boolean hasNotificationConfig) {
        this.hasNotificationConfig = hasNotificationConfig;
    }

    public boolean isHasPushConfig() {
        return hasPushConfig;
    }

    public void setHasPushConfig(boolean hasPushConfig) {
        this.hasPushConfig = hasPushConfig;
    }

    public boolean isHasResetDefault() {
        return hasResetDefault;
    }

    public void setHasResetDefault(boolean hasResetDefault) {
        this.hasResetDefault = hasResetDefault;
    }

    public boolean isHasReboot() {
        return hasReboot;
    }

    public void setHasReboot(boolean hasReboot) {
        this.hasReboot = hasReboot;
    }

    public boolean isHasUpdateFirmware() {
        return hasUpdateFirmware;
    }

    public void setHasUpdateFirmware(boolean hasUpdateFirmware) {
        this.hasUpdateFirmware = hasUpdateFirmware;
    }

    public int getRWBaseInfo() {
        return RWBaseInfo;
    }

    public void setRWBaseInfo(int RWBaseInfo) {
        this.RWBaseInfo = RWBaseInfo;
    }

    public int getRWTimeConfig() {
        return RWTimeConfig;
    }

    public void setRWTimeConfig(int RWTimeConfig) {
        this.RWTimeConfig = RWTimeConfig;
    }

    public int getRWNotificationConfig() {
        return RWNotificationConfig;
    }

    public void setRWNotificationConfig(int RWNotificationConfig) {
        this.RWNotificationConfig = RWNotificationConfig;
    }

    public int getRWPushConfig() {
        return RWPushConfig;
    }

    public void setRWPushConfig(int RWPushConfig) {
        this.RWPushConfig = RWPushConfig;
    }

    public int getRWResetDefault() {
        return RWResetDefault;
    }

    public void setRWResetDefault(int RWResetDefault) {
        this.RWResetDefault = RWResetDefault;
    }

    public int getRWReboot() {
        return RWReboot;
    }

    public void setRWReboot(int RWReboot) {
        this.RWReboot = RWReboot;
    }

    public int getRWUpdateFirmware() {
        return RWUpdateFirmware;
    }

    public void setRWUpdateFirmware(int RWUpdateFirmware) {
        this.RWUpdateFirmware = RWUpdateFirmware;
    }


    public boolean isHasRemoteDebugging() {
        return hasRemoteDebugging;
    }

    public void setHasRemoteDebugging(boolean hasRemoteDebugging) {
        this.hasRemoteDebugging = hasRemoteDebugging;
    }

    public boolean isHasAlarmFrequencyLevel() {
        return hasAlarmFrequencyLevel;
    }

    public void setHasAlarmFrequencyLevel(boolean hasAlarmFrequencyLevel) {
        this.hasAlarmFrequencyLevel = hasAlarmFrequencyLevel;
    }

    /**
     * Returns a Type, not a boolean, despite the "is" prefix. Callers must compare the result with
     * Type.TRUE, and UNINITIALIZED means the ability list never mentioned sound config.
     */
    public Type isHasSoundConfig() {
        return hasSoundConfig;
    }

    public void setHasSoundConfig(Type hasSoundConfig) {
        this.hasSoundConfig = hasSoundConfig;
    }

    public Type isHasDiskConfig() {
        return hasDiskConfig;
    }

    public void setHasDiskConfig(Type hasDiskConfig) {
        this.hasDiskConfig = hasDiskConfig;
    }

    public Type isHasPersonDetect() {
        return hasPersonDetect;
    }

    public void setHasPersonDetect(Type hasPersonDetect) {
        this.hasPersonDetect = hasPersonDetect;
    }

    public Type isHasEbikeDetect() {
        return hasEbikeDetect;
    }

    public void setHasEbikeDetect(Type hasEbikeDetect) {
        this.hasEbikeDetect = hasEbikeDetect;
    }

    public int getRWRemoteDebugging() {
        return RWRemoteDebugging;
    }

    public void setRWRemoteDebugging(int RWRemoteDebugging) {
        this.RWRemoteDebugging = RWRemoteDebugging;
    }

    public int getRWAlarmFrequencyLevel() {
        return RWAlarmFrequencyLevel;
    }

    public void setRWAlarmFrequencyLevel(int RWAlarmFrequencyLevel) {
        this.RWAlarmFrequencyLevel = RWAlarmFrequencyLevel;
    }

    public int getRWSoundConfig() {
        return RWSoundConfig;
    }

    public void setRWSoundConfig(int RWSoundConfig) {
        this.RWSoundConfig = RWSoundConfig;
    }

    public int getRWDiskConfig() {
        return RWDiskConfig;
    }

    public void setRWDiskConfig(int RWDiskConfig) {
        this.RWDiskConfig = RWDiskConfig;
    }

    public int getRWPersonDetect() {
        return RWPersonDetect;
    }

    public void setRWPersonDetect(int RWPersonDetect) {
        this.RWPersonDetect = RWPersonDetect;
    }

    public int getRWEbikeDetect() {
        return RWEbikeDetect;
    }

    public void setRWEbikeDetect(int RWEbikeDetect) {
        this.RWEbikeDetect = RWEbikeDetect;
    }

    /**
     * Merges the ability list into this bean's fields. Features missing from the list keep their
     * current values, so calling it twice with different lists combines the results. If getAbility
     * returns null, the for-each loop throws NullPointerException.
     */
    public void AliyunDeviceAbilityBeanToDeviceAbilityBean(AliyunDeviceAbilityBean aliyunDeviceAbilityBean){
        List<AliyunDeviceAbilityBean.AbilityBean> abilityBeen = aliyunDeviceAbilityBean.getAbility();
        // An entry whose value matches none of the checks and whose describe string matches none
        // of the four names is skipped. For a duplicate feature, the later entry's RW mode
        // overwrites the earlier one.
        for (AliyunDeviceAbilityBean.AbilityBean abilityBean : abilityBeen) {
            // The numeric checks come before the describe-string checks. An entry with value 301
            // is therefore taken as base info, whatever its describe says.
            if (abilityBean.getValue() == 301){
                hasBaseInfo = true;
                RWBaseInfo = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 302){
                hasTimeConfig = true;
                RWTimeConfig = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 303){
                hasNotificationConfig = true;
                RWNotificationConfig = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 304){
                hasPushConfig = true;
                RWPushConfig = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 305){
                hasResetDefault = true;
                RWResetDefault = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 306){
                hasReboot = true;
                RWReboot = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 307){
                hasUpdateFirmware = true;
                RWUpdateFirmware = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 308){
                hasGetUpgradeProgress = true;
                RWGetUpgradeProgress = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 309){
                hasSummerTimeConfig = true;
                RWSummerTimeConfig = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 310){
                hasRemoteDebugging = true;
                RWRemoteDebugging = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 311){
                hasAlarmFrequencyLevel = true;
                RWAlarmFrequencyLevel = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 312){
                hasAlarmSwitch = true;
                RWAlarmSwitch = abilityBean.getRWMode();
            }else if (abilityBean.getValue() == 313){
                hasAudioAlarmConfig = true;
                RWAudioAlarmConfig = abilityBean.getRWMode();
            }else if ("SoundConfig".equals(abilityBean.getDescribe())){
                if (abilityBean.getValue() == 314){
                    hasSoundConfig = Type.TRUE;
                } else {
                    hasSoundConfig = Type.FALSA;
                }
                RWSoundConfig = abilityBean.getRWMode();
            }else if ("DiskConfig".equals(abilityBean.getDescribe())){
                if (abilityBean.getValue() == 315){
                    hasDiskConfig = Type.TRUE;
                } else {
                    hasDiskConfig = Type.FALSA;
                }
                RWDiskConfig = abilityBean.getRWMode();
            }else if ("PersonDetect".equals(abilityBean.getDescribe())){
                if (abilityBean.getValue() == 316){
                    hasPersonDetect = Type.TRUE;
                } else {
                    hasPersonDetect = Type.FALSA;
                }
                RWPersonDetect = abilityBean.getRWMode();
            }else if ("EbikeDetect".equals(abilityBean.getDescribe())){
                if (abilityBean.getValue() == 317){
                    hasEbikeDetect = Type.TRUE;
                } else {
                    hasEbikeDetect = Type.FALSA;
                }
                RWEbikeDetect = abilityBean.getRWMode();
            }
        }
    }

    /**
     * Returns 0 because no field of this bean holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
