/*
 * Collects a device's reported properties into plain fields that views can bind to.
 * AliyunDevicePropertyBeanToDevicePropertyBean merges a query result into the current values, and
 * most getters just return them; the ability checks look names up in smartAbilityList, and getSSID
 * reads through the default network config. Change notification is uneven: the merge and
 * setArmState call notifyChange, while setUpgradeStatus and setTrafficThreshold change their
 * fields silently.
 */
package com.ml.yunmonitord.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备属性（由阿里云查询到的属性取值而来）。没有上报的属性保持默认值：数值为 0，
 * ArmState 为 -1（不显示布防状态），其余为 null。
 */
public class DevicePropertyBean extends BaseObservable {

    private int armState = -1;
    private int alarmSwitch;
    private int chanNum;
    private int AONum;
    private int alarmInCount;
    private int alarmOutCount;
    private int lightType;
    private int supportCruise;
    private boolean upgradeStatus;
    //4G流量提醒阈值(MB)
    private int trafficThreshold;
    private String devType;
    private String devVersion;
    private String buildDate;
    private String deviceModel;
    private String lastOnlineTime;
    private String localIP;
    private String P2PVersion;
    private String serialNo;
    private String vendor;
    private ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> channelStatusBeanList;
    private List<String> smartAbilityList;
    private List<Integer> smartAbilityV2;
    /**
     * Source of getSSID; null until a merge brings NetDefaultConfig.
     */
    private NetDefaultConfigBean mNetDefaultConfigBean;
    private NetLteConfigBean mNetLteConfigBean;

    /**
     * 取出每个上报了的属性的值；没有上报的属性保持原值
     */
    public void AliyunDevicePropertyBeanToDevicePropertyBean(AliyunDevicePropertyBean bean) {
        // A null bean is ignored and sends no change notification.
        if (bean == null) {
            return;
        }
        // Each property is checked on its own, so repeated merges accumulate: a report with only
        // ArmState 1 followed by one with only ChanNum 4 leaves armState 1 and chanNum 4.
        if (bean.getArmState() != null) armState = bean.getArmState().getValue();
        if (bean.getAlarmSwitch() != null) alarmSwitch = bean.getAlarmSwitch().getValue();
        if (bean.getChanNum() != null) chanNum = bean.getChanNum().getValue();
        if (bean.getAONum() != null) AONum = bean.getAONum().getValue();
        if (bean.getAlarmInCount() != null) alarmInCount = bean.getAlarmInCount().getValue();
        if (bean.getAlarmOutCount() != null) alarmOutCount = bean.getAlarmOutCount().getValue();
        if (bean.getLightType() != null) lightType = bean.getLightType().getValue();
        if (bean.getSupportCruise() != null) supportCruise = bean.getSupportCruise().getValue();
        // Only a value of exactly 1 means upgrading; 0, 2 or any other number gives false.
        if (bean.getUpgradeStatus() != null) upgradeStatus = bean.getUpgradeStatus().getValue() == 1;
        if (bean.getTrafficThreshold() != null) trafficThreshold = bean.getTrafficThreshold().getValue();
        if (bean.getDevType() != null) devType = bean.getDevType().getValue();
        if (bean.getDevVersion() != null) devVersion = bean.getDevVersion().getValue();
        if (bean.getBuildDate() != null) buildDate = bean.getBuildDate().getValue();
        if (bean.getDeviceModel() != null) deviceModel = bean.getDeviceModel().getValue();
        if (bean.getLastOnlineTime() != null) lastOnlineTime = bean.getLastOnlineTime().getValue();
        if (bean.getLocalIP() != null) localIP = bean.getLocalIP().getValue();
        if (bean.getP2PVersion() != null) P2PVersion = bean.getP2PVersion().getValue();
        if (bean.getSerialNo() != null) serialNo = bean.getSerialNo().getValue();
        if (bean.getVendor() != null) vendor = bean.getVendor().getValue();
        // Needs a non-null value too, so a ChannelStatus present with a null value keeps the old
        // list, while a null SmartAbility value does replace its list; the channel list is copied,
        // the other lists and configs are stored as the same objects the query bean holds.
        if (bean.getChannelStatus() != null && bean.getChannelStatus().getValue() != null) {
            channelStatusBeanList = new ArrayList<>(bean.getChannelStatus().getValue());
        }
        if (bean.getSmartAbility() != null) smartAbilityList = bean.getSmartAbility().getValue();
        if (bean.getSmartAbilityV2() != null) smartAbilityV2 = bean.getSmartAbilityV2().getValue();
        if (bean.getNetDefaultConfig() != null) mNetDefaultConfigBean = bean.getNetDefaultConfig().getValue();
        if (bean.getNetLteConfig() != null) mNetLteConfigBean = bean.getNetLteConfig().getValue();
        // Runs once after all fields, even when the report carried nothing, so bound views refresh
        // a single time per merge.
        notifyChange();
    }

    public int getArmState() {
        return armState;
    }

    public void setArmState(int armState) {
        // Unlike the other setters here, this one refreshes bound views.
        this.armState = armState;
        notifyChange();
    }

    public int getAlarmSwitch() {
        return alarmSwitch;
    }

    public int getChanNum() {
        return chanNum;
    }

    public int getAONum() {
        return AONum;
    }

    public int getAlarmInCount() {
        return alarmInCount;
    }

    public int getAlarmOutCount() {
        return alarmOutCount;
    }

    public int getLightType() {
        return lightType;
    }

    public int getSupportCruise() {
        return supportCruise;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(boolean upgradeStatus) {
        // Changes the field without notifying; bound views see it only after a later notifyChange.
        this.upgradeStatus = upgradeStatus;
    }

    public int getTrafficThreshold() {
        return trafficThreshold;
    }

    public void setTrafficThreshold(int trafficThreshold) {
        this.trafficThreshold = trafficThreshold;
    }

    private boolean hasSmartAbility(String name) {
        // False when no ability list was reported; names must match exactly, case included, since
        // List.contains uses equals.
        return smartAbilityList != null && smartAbilityList.contains(name);
    }

    //人脸识别
    public boolean isRecognitionFace() {
        return hasSmartAbility("RecognitionFace");
    }

    //人流量
    public boolean isDetectPerson() {
        return hasSmartAbility("DetectPerson");
    }

    //人形检测
    public boolean isHumanoid() {
        return hasSmartAbility("Humanoid");
    }

    //电动车
    public boolean isEBike() {
        return hasSmartAbility("EBike");
    }

    //安全帽
    public boolean isDetectHelmet() {
        return hasSmartAbility("DetectHelmet");
    }

    //物品遗留
    public boolean isDetectAbsent() {
        return hasSmartAbility("DetectAbsent");
    }

    //区域入侵
    public boolean isDetectRegion() {
        return hasSmartAbility("DetectRegion");
    }

    //逆行
    public boolean isRetrograde() {
        return hasSmartAbility("Retrograde");
    }

    //计数
    public boolean isCounterWire() {
        return hasSmartAbility("CounterWire");
    }

    public String getDevType() {
        return devType;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getLocalIP() {
        return localIP;
    }

    public String getP2PVersion() {
        return P2PVersion;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * WIFI 连接的热点名，在默认网络配置里
     */
    public String getSSID() {
        // Null when no default network config was reported; otherwise whatever that config holds,
        // which may itself be null.
        return mNetDefaultConfigBean == null ? null : mNetDefaultConfigBean.getSSID();
    }

    public ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> getChannelStatusBeanList() {
        // Returns the copy made during the merge, not the query bean's list.
        return channelStatusBeanList;
    }

    public List<String> getSmartAbilityList() {
        return smartAbilityList;
    }

    public List<Integer> getSmartAbilityV2() {
        return smartAbilityV2;
    }

    public NetDefaultConfigBean getNetDefaultConfigBean() {
        return mNetDefaultConfigBean;
    }

    public NetDefaultConfigBean getmNetDefaultConfigBean() {
        // Same object as getNetDefaultConfigBean.
        return mNetDefaultConfigBean;
    }

    public NetLteConfigBean getNetLteConfigBean() {
        return mNetLteConfigBean;
    }

}
