/*
 * Combines device data parsed from SDK JSON (the @SerializedName fields) with connection and login
 * state the program sets, so one object describes a logged-in device. It is parceled field by
 * field in a fixed order, and it is observable for data binding. Changing the name refreshes only
 * the name binding, while changing the login state refreshes every bound property. compareTo sorts
 * device lists by name and then by serial number. The two permission fields are transient and not
 * parceled, so any copy starts without permissions.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.ml.yunmonitord.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备信息。SDK 登录成功后返回的设备信息JSON（SerialNo、DVRType、ChanNum ...）解析到这里，
 * 连接参数（ip、端口、用户名、密码）、登录句柄 operator、登录状态 isLogin 由程序填入。
 * channelNO 为 -1 表示设备本身，NVR 的通道从 1 开始。
 */
public class I8HDeviceInfo extends BaseObservable implements Parcelable, Comparable<I8HDeviceInfo> {

    /**
     * Not stored on the object; getDeviceType derives it from DVRType each time.
     */
    public enum I8HDeviceType {
        IPC,
        NVR
    }

    /**
     * Load state for permissionBean. It starts at NONE_PERMISSION and changes only through
     * setPermissionType.
     */
    public enum I8HPermissionType {
        NONE_PERMISSION,
        GETING_PERMISSION,
        OK_PERMISSION
    }

    /**
     * The SDK's JSON keys map onto these fields. Every field without an annotation is matched by
     * its own name if present in the JSON.
     */
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("DVRType")
    private int DVRType;
    @SerializedName("ChanNum")
    private int chanNum;
    @SerializedName("AlarmInNum")
    private int alarmInNum;
    @SerializedName("AlarmOutNum")
    private int alarmOutNum;

    private String deviceName;
    private String ip;
    private int port;
    private int rtspPort;
    private String userName;
    private String passWord;
    //登录句柄
    private long operator;
    //1 在线 3 离线/登录中
    private int isLogin;
    /**
     * Gson builds objects through the no-argument constructor, so this -1 default survives when
     * the JSON has no channelNO key.
     */
    private int channelNO = -1;
    private boolean xhr;
    private String deviceTypeStr;
    /**
     * Parceled with writeList/readArrayList, so a null list comes back as null and not as an empty
     * list.
     */
    private ArrayList<Integer> channelList;
    /**
     * Transient fields are skipped by Gson and absent from the parcel. After unparceling,
     * permissionBean is null and permissionType is back to NONE_PERMISSION through its
     * initializer.
     */
    private transient I8HDevicePermissionBean permissionBean;
    private transient I8HPermissionType permissionType = I8HPermissionType.NONE_PERMISSION;

    public I8HDeviceInfo() {
    }

    /**
     * Reads must follow writeToParcel in the same order and with the same types. A field added to
     * one side without the other shifts every later value.
     */
    protected I8HDeviceInfo(Parcel in) {
        serialNo = in.readString();
        DVRType = in.readInt();
        chanNum = in.readInt();
        alarmInNum = in.readInt();
        alarmOutNum = in.readInt();
        deviceName = in.readString();
        ip = in.readString();
        port = in.readInt();
        rtspPort = in.readInt();
        userName = in.readString();
        passWord = in.readString();
        operator = in.readLong();
        isLogin = in.readInt();
        channelNO = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false.
        xhr = in.readByte() != 0;
        deviceTypeStr = in.readString();
        // Uses the Integer class loader to rebuild the boxed elements written by writeList.
        channelList = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<I8HDeviceInfo> CREATOR = new Creator<I8HDeviceInfo>() {
        @Override
        public I8HDeviceInfo createFromParcel(Parcel in) {
            return new I8HDeviceInfo(in);
        }

        @Override
        public I8HDeviceInfo[] newArray(int size) {
            return new I8HDeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every persistent field except the two transient permission fields is written here, mirroring
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNo);
        dest.writeInt(DVRType);
        dest.writeInt(chanNum);
        dest.writeInt(alarmInNum);
        dest.writeInt(alarmOutNum);
        dest.writeString(deviceName);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeInt(rtspPort);
        dest.writeString(userName);
        dest.writeString(passWord);
        dest.writeLong(operator);
        dest.writeInt(isLogin);
        dest.writeInt(channelNO);
        dest.writeByte((byte) (xhr ? 1 : 0));
        dest.writeString(deviceTypeStr);
        dest.writeList(channelList);
    }

    /**
     * DVRType 5、8 为 NVR，其余按 IPC
     */
    public I8HDeviceType getDeviceType() {
        // For example, DVRType 8 gives NVR and DVRType 2 gives IPC. An unset value of 0 also falls
        // to IPC.
        return DVRType == 5 || DVRType == 8 ? I8HDeviceType.NVR : I8HDeviceType.IPC;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getDVRType() {
        return DVRType;
    }

    public void setDVRType(int DVRType) {
        this.DVRType = DVRType;
    }

    public int getChanNum() {
        return chanNum;
    }

    public void setChanNum(int chanNum) {
        this.chanNum = chanNum;
    }

    public int getAlarmInNum() {
        return alarmInNum;
    }

    public int getAlarmOutNum() {
        return alarmOutNum;
    }

    /**
     * The binding layer reads this getter. setDeviceName fires BR.deviceName, so only views bound
     * to this property redraw.
     */
    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(BR.deviceName);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public long getOperator() {
        return operator;
    }

    public void setOperator(long operator) {
        this.operator = operator;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
        // notifyChange refreshes every bound property, unlike the single-property notice in
        // setDeviceName.
        notifyChange();
    }

    public int getChannelNO() {
        return channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public boolean isXhr() {
        return xhr;
    }

    public void setXhr(boolean xhr) {
        this.xhr = xhr;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this device.
     */
    public List<Integer> getChannelList() {
        return channelList;
    }

    public void setChannelList(ArrayList<Integer> channelList) {
        this.channelList = channelList;
    }

    public I8HDevicePermissionBean getPermissionBean() {
        return permissionBean;
    }

    public void setPermissionBean(I8HDevicePermissionBean permissionBean) {
        this.permissionBean = permissionBean;
    }

    public I8HPermissionType getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(I8HPermissionType permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * 设备列表按设备名排序（不分大小写），同名时按序列号
     */
    @Override
    public int compareTo(I8HDeviceInfo o) {
        // A null name sorts as the empty string, so for example a null name against "Cam" gives ""
        // against "Cam", a negative result, and the unnamed device comes first.
        String name = deviceName == null ? "" : deviceName;
        String otherName = o.deviceName == null ? "" : o.deviceName;
        int result = name.compareToIgnoreCase(otherName);
        if (result == 0) {
            // Names equal ignoring case, such as "cam" and "CAM", fall back to the serial number.
            // String.valueOf turns a null serial into the text "null" and compares that text.
            result = String.valueOf(serialNo).compareTo(String.valueOf(o.serialNo));
        }
        return result;
    }
}
