/*
 * Models a device-property query result in which every property is wrapped together with its
 * report time, using one wrapper class per value kind: int, string, list and generic object.
 * Nothing in the class assigns its fields and there are no setters, so they stay null unless
 * filled from outside by reflection, for example JSON parsing; a property absent from the source
 * keeps a null wrapper. Readers go through a getter and then getValue, so each wrapper needs a
 * null check before its value is read.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 阿里云查询到的设备属性：每个属性为 {"time": 上报时间, "value": 值}。
 * 由 DevicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean 取出各属性的值。
 */
public class AliyunDevicePropertyBean {

    /**
     * Int-valued properties; a wrapper whose value was never filled reports 0, which looks the
     * same as a real zero.
     */
    private IntProperty AlarmSwitch;
    private IntProperty ArmState;
    private IntProperty ChanNum;
    private IntProperty AONum;
    private IntProperty AlarmInCount;
    private IntProperty AlarmOutCount;
    private IntProperty LightType;
    private IntProperty SupportCruise;
    private IntProperty UpgradeStatus;
    private IntProperty TrafficThreshold;
    /**
     * String-valued properties; both the wrapper and its value may be null.
     */
    private StringProperty DevType;
    private StringProperty DevVersion;
    private StringProperty BuildDate;
    private StringProperty DeviceModel;
    private StringProperty LastOnlineTime;
    private StringProperty LocalIP;
    private StringProperty P2PVersion;
    private StringProperty SerialNo;
    private StringProperty Vendor;
    /**
     * ChannelStatus holds one record per channel; SmartAbility and SmartAbilityV2 hold abilities
     * as strings and as integers respectively.
     */
    private ListProperty<ChannelStatusBean> ChannelStatus;
    private ListProperty<String> SmartAbility;
    private ListProperty<Integer> SmartAbilityV2;
    /**
     * Object-valued properties whose values are NetDefaultConfigBean and NetLteConfigBean
     * instances.
     */
    private ObjectProperty<NetDefaultConfigBean> NetDefaultConfig;
    private ObjectProperty<NetLteConfigBean> NetLteConfig;

    public IntProperty getAlarmSwitch() {
        return AlarmSwitch;
    }

    public IntProperty getArmState() {
        return ArmState;
    }

    public IntProperty getChanNum() {
        return ChanNum;
    }

    public IntProperty getAONum() {
        return AONum;
    }

    public IntProperty getAlarmInCount() {
        return AlarmInCount;
    }

    public IntProperty getAlarmOutCount() {
        return AlarmOutCount;
    }

    public IntProperty getLightType() {
        return LightType;
    }

    public IntProperty getSupportCruise() {
        return SupportCruise;
    }

    public IntProperty getUpgradeStatus() {
        return UpgradeStatus;
    }

    public IntProperty getTrafficThreshold() {
        return TrafficThreshold;
    }

    public StringProperty getDevType() {
        return DevType;
    }

    public StringProperty getDevVersion() {
        return DevVersion;
    }

    public StringProperty getBuildDate() {
        return BuildDate;
    }

    public StringProperty getDeviceModel() {
        return DeviceModel;
    }

    public StringProperty getLastOnlineTime() {
        return LastOnlineTime;
    }

    public StringProperty getLocalIP() {
        return LocalIP;
    }

    public StringProperty getP2PVersion() {
        return P2PVersion;
    }

    public StringProperty getSerialNo() {
        return SerialNo;
    }

    public StringProperty getVendor() {
        return Vendor;
    }

    public ListProperty<ChannelStatusBean> getChannelStatus() {
        return ChannelStatus;
    }

    public ListProperty<String> getSmartAbility() {
        return SmartAbility;
    }

    public ListProperty<Integer> getSmartAbilityV2() {
        return SmartAbilityV2;
    }

    public ObjectProperty<NetDefaultConfigBean> getNetDefaultConfig() {
        return NetDefaultConfig;
    }

    public ObjectProperty<NetLteConfigBean> getNetLteConfig() {
        return NetLteConfig;
    }

    /**
     * Both time and value are primitives, so an unfilled wrapper reports 0 for each.
     */
    public static class IntProperty {
        private long time;
        private int value;

        public long getTime() {
            return time;
        }

        public int getValue() {
            return value;
        }
    }

    public static class StringProperty {
        private long time;
        private String value;

        public long getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The element type comes from the declaring field, e.g. ChannelStatusBean for ChannelStatus;
     * value starts as null, not an empty list.
     */
    public static class ListProperty<T> {
        private long time;
        private List<T> value;

        public long getTime() {
            return time;
        }

        public List<T> getValue() {
            return value;
        }
    }

    /**
     * Holds a single nested value of the declaring field's type; value is null when unfilled.
     */
    public static class ObjectProperty<T> {
        private long time;
        private T value;

        public long getTime() {
            return time;
        }

        public T getValue() {
            return value;
        }
    }

    /**
     * NVR 一个通道的状态：通道号、接入设备名（与子设备的 deviceName 对应）、在线状态(1 在线)、
     * 通道类型（10、11 WIFI，12 WIFI+4G，7、13、14 为T41 有线/WIFI/4G）、报警开关。
     */
    public static class ChannelStatusBean {
        /**
         * Channel, Status, Type and AlarmSwitch are ints and read 0 when unfilled, so a channel
         * numbered 0 and a missing channel number look alike.
         */
        private int Channel;
        private String DeviceName;
        private int Status;
        private int Type;
        private int AlarmSwitch;

        public int getChannel() {
            return Channel;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public int getStatus() {
            return Status;
        }

        public int getType() {
            return Type;
        }

        public int getAlarmSwitch() {
            return AlarmSwitch;
        }
    }
}
