/*
 * Models one device from the device list and feeds data-bound views: each setter of a @Bindable
 * property calls notifyPropertyChanged with the matching BR id so bound layouts refresh. fastjson
 * fills the fields from JSON, accepting either iotId or deviceId and either nickName or
 * deviceNickName. The Parcel constructor and writeToParcel copy twenty fields in one fixed order
 * and leave out check and devicePropertyBean, so a bean rebuilt from a Parcel works out its type
 * with no property bean until setDevicePropertyBean is called.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ml.yunmonitord.BR;
import com.ml.yunmonitord.util.DevicePkTypeUtil;

/**
 * 设备列表里的一台设备（阿里云设备列表/子设备列表返回的一项，iotId 存为 deviceId，nickName 存为 deviceNickName）。
 * NVR 子设备带 fatherDeviceId 与通道号 channelNo；非子设备 channelNo 为 -1。
 * 属性 devicePropertyBean、云存储信息 devicecloud/devicepaytype 由后续查询填入，属性不随 Parcel 传递。
 */
public class DeviceInfoBean extends BaseObservable implements Parcelable {

    /**
     * fastjson reads iotId or deviceId into this field and writes it back under iotId, so both
     * reply shapes land in one place.
     */
    @JSONField(name = "iotId", alternateNames = {"deviceId"})
    public String deviceId;
    public String productKey;
    public String deviceName;
    /**
     * Same rule as deviceId: read from nickName or deviceNickName, written as nickName.
     */
    @JSONField(name = "nickName", alternateNames = {"deviceNickName"})
    public String deviceNickName;
    //1 在线 3 离线
    private int status;
    //1 自己的设备 0 分享的设备
    public int owned;
    private String identityId;
    //NVR子设备的父设备iotId
    private String fatherDeviceId;
    /**
     * The Parcel constructor overwrites this default with the parceled value.
     */
    private int channelNo = -1;
    //分组条目为 "group"
    private String deviceId4group;
    private String cloud;
    private String offlineTime;
    private int hasCloudRecording;
    //分享设备的主人userId
    private String masterUserId;
    //子设备是否已绑定到账号
    public int childBound;
    private boolean unknownVirtualDevice;
    //云存储：-1 未查询 0 未开通 1 使用中
    public int devicecloud = -1;
    //云存储付费类型：3 免费试用
    public int devicepaytype;
    //云存储状态：1 待领取 2 使用中 3 即将到期 4 已过期
    private int deviceCloudStatus;
    //撤防
    private boolean isDisarm;
    //分享选择通道时是否选中
    private boolean check;
    /**
     * Not written to the Parcel, so it must be set again after unparceling; the PK type getters
     * read it.
     */
    private DevicePropertyBean devicePropertyBean;

    public DeviceInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means adding it at the same
     * position in both methods, or every later field is read shifted.
     */
    protected DeviceInfoBean(Parcel in) {
        deviceId = in.readString();
        productKey = in.readString();
        deviceName = in.readString();
        deviceNickName = in.readString();
        status = in.readInt();
        owned = in.readInt();
        identityId = in.readString();
        fatherDeviceId = in.readString();
        channelNo = in.readInt();
        deviceId4group = in.readString();
        cloud = in.readString();
        offlineTime = in.readString();
        hasCloudRecording = in.readInt();
        masterUserId = in.readString();
        childBound = in.readInt();
        // Booleans travel as a single byte, and any non-zero byte reads as true.
        unknownVirtualDevice = in.readByte() != 0;
        devicecloud = in.readInt();
        devicepaytype = in.readInt();
        deviceCloudStatus = in.readInt();
        isDisarm = in.readByte() != 0;
    }

    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor; the order of these writes is the Parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(productKey);
        dest.writeString(deviceName);
        dest.writeString(deviceNickName);
        dest.writeInt(status);
        dest.writeInt(owned);
        dest.writeString(identityId);
        dest.writeString(fatherDeviceId);
        dest.writeInt(channelNo);
        dest.writeString(deviceId4group);
        dest.writeString(cloud);
        dest.writeString(offlineTime);
        dest.writeInt(hasCloudRecording);
        dest.writeString(masterUserId);
        dest.writeInt(childBound);
        dest.writeByte((byte) (unknownVirtualDevice ? 1 : 0));
        dest.writeInt(devicecloud);
        dest.writeInt(devicepaytype);
        dest.writeInt(deviceCloudStatus);
        dest.writeByte((byte) (isDisarm ? 1 : 0));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Bindable
    public String getDeviceNickName() {
        return deviceNickName;
    }

    /**
     * Notifies only BR.deviceNickName, so views bound to other getters keep their values.
     */
    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
        notifyPropertyChanged(BR.deviceNickName);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getFatherDeviceId() {
        return fatherDeviceId;
    }

    public void setFatherDeviceId(String fatherDeviceId) {
        this.fatherDeviceId = fatherDeviceId;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * 设备类别：0 NVR，1 IPC（按产品key区分）
     */
    @JSONField(serialize = false)
    public int getDeviceType() {
        // Any type other than NVR yields 1, not only IPC; the result can change once
        // devicePropertyBean is set, since getDeviceTypeForPK reads it.
        return getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1;
    }

    public String getDeviceId4group() {
        return deviceId4group;
    }

    public void setDeviceId4group(String deviceId4group) {
        this.deviceId4group = deviceId4group;
    }

    public String getCloud() {
        return cloud;
    }

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    @Bindable
    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
        notifyPropertyChanged(BR.offlineTime);
    }

    public int getHasCloudRecording() {
        return hasCloudRecording;
    }

    public void setHasCloudRecording(int hasCloudRecording) {
        this.hasCloudRecording = hasCloudRecording;
    }

    public String getMasterUserId() {
        return masterUserId;
    }

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    public int getChildBound() {
        return childBound;
    }

    public void setChildBound(int childBound) {
        this.childBound = childBound;
    }

    public boolean isUnknownVirtualDevice() {
        return unknownVirtualDevice;
    }

    public void setUnknownVirtualDevice(boolean unknownVirtualDevice) {
        this.unknownVirtualDevice = unknownVirtualDevice;
    }

    @Bindable
    public int getDevicecloud() {
        return devicecloud;
    }

    public void setDevicecloud(int devicecloud) {
        this.devicecloud = devicecloud;
        notifyPropertyChanged(BR.devicecloud);
    }

    public int getDevicepaytype() {
        return devicepaytype;
    }

    public void setDevicepaytype(int devicepaytype) {
        this.devicepaytype = devicepaytype;
    }

    @Bindable
    public int getDeviceCloudStatus() {
        return deviceCloudStatus;
    }

    public void setDeviceCloudStatus(int deviceCloudStatus) {
        this.deviceCloudStatus = deviceCloudStatus;
        notifyPropertyChanged(BR.deviceCloudStatus);
    }

    @Bindable
    public boolean getIsDisarm() {
        return isDisarm;
    }

    public void setIsDisarm(boolean isDisarm) {
        this.isDisarm = isDisarm;
        notifyPropertyChanged(BR.isDisarm);
    }

    /**
     * Neither bindable nor parceled; the selection mark lives only on this instance.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Bindable
    public DevicePropertyBean getDevicePropertyBean() {
        return devicePropertyBean;
    }

    /**
     * Same object as getDevicePropertyBean.
     */
    public DevicePropertyBean getmDevicePropertyBean() {
        return devicePropertyBean;
    }

    /**
     * notifyChange refreshes every binding on this bean, which also covers getters derived from
     * the properties, such as the type checks.
     */
    public void setDevicePropertyBean(DevicePropertyBean devicePropertyBean) {
        this.devicePropertyBean = devicePropertyBean;
        notifyChange();
    }

    /**
     * Delegates so both setter names store and notify the same way.
     */
    public void setmDevicePropertyBean(DevicePropertyBean devicePropertyBean) {
        setDevicePropertyBean(devicePropertyBean);
    }

    /**
     * Derived from productKey and the current devicePropertyBean; serialize = false keeps it out
     * of fastjson output.
     */
    @JSONField(serialize = false)
    public DevicePkTypeUtil.DevicePkType getDeviceTypeForPK() {
        return DevicePkTypeUtil.getDevicePkType(productKey, devicePropertyBean);
    }

    /**
     * String form of the same lookup, also kept out of fastjson output.
     */
    @JSONField(serialize = false)
    public String getDeviceTypeForPKStr() {
        return DevicePkTypeUtil.getDevicePkTypeForString(productKey, devicePropertyBean);
    }
}
