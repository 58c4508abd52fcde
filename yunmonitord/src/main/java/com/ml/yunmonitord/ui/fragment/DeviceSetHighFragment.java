/*
 * Owns DeviceSetHighFragmentPersenter for its child setting pages. initCreat gives the presenter
 * the device and adds exactly one child, chosen by from. The child's later calls come back here
 * through thin wrappers that add the device id or build the Type/Dev/Ch JSON envelope.
 * Loading-dialog messages are handled here, and every other message except the encode replies goes
 * to the child in device_set_layout2_fl as a copy. mPersenter and deviceInfoBean are used without
 * null checks, so both must exist before any wrapper runs.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.ChannelAbilityBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.presenter.DeviceSetHighFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高级设置总页：编码、字幕叠加、声音、Wi-Fi、驱动设置，子页面放在 device_set_layout2_fl。
 * from 决定首页（setFrom 要在添加前调用）。子页面的请求都交给 mPersenter，回复回到 handleMessage 再转给当前子页面；
 * 编码回复（65575 主码流 / 65578 子码流）按 iotId 存进 getMap / getChildMap，再以 65576 交给编码页。
 */
public class DeviceSetHighFragment extends BasePresenterFragment<DeviceSetHighFragmentPersenter> {
    public static final String TAG = "DeviceSetHighFragment";

    /**
     * Values for setFrom. FROM_ENCODE, and any value not listed, open ChannelEncodeSetFragment.
     */
    public static final int FROM_ENCODE = 0;
    public static final int FROM_ENCODE_NVR = 1;
    public static final int FROM_OSD = 2;
    public static final int FROM_SOUND = 3;
    public static final int FROM_SOUND_NVR = 4;
    public static final int FROM_WIFI = 5;
    public static final int FROM_DRIVE = 6;

    private int from = FROM_ENCODE;
    private DeviceInfoBean deviceInfoBean;
    /**
     * Child devices. Loaded from DeviceListController on the first get unless setDeviceChildList
     * ran earlier.
     */
    private List<DeviceInfoBean> deviceChildList;
    //iotId -> 主码流 / 子码流编码
    private Map<String, ChannelEncodeBean> map = new HashMap<>();
    private Map<String, ChannelEncodeBean> childMap = new HashMap<>();

    public void setFrom(int from) {
        this.from = from;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceChildList(List<DeviceInfoBean> deviceChildList) {
        this.deviceChildList = deviceChildList;
    }

    public List<DeviceInfoBean> getDeviceChildList() {
        if (deviceChildList == null && deviceInfoBean != null) {
            // Loaded only while the list is null, so a null result from the controller makes the
            // next call try again.
            deviceChildList = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
        }
        return deviceChildList;
    }

    public Map<String, ChannelEncodeBean> getMap() {
        return map;
    }

    public Map<String, ChannelEncodeBean> getChildMap() {
        return childMap;
    }

    @Override
    public DeviceSetHighFragmentPersenter creatPersenter() {
        return new DeviceSetHighFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_vehicle_config_layout;
    }

    @Override
    public void initCreat() {
        // The presenter receives the device before the child page is added.
        mPersenter.setDeviceInfoBean(deviceInfoBean);
        BaseFragment fragment;
        switch (from) {
            case FROM_ENCODE_NVR:
                fragment = new ChannelEncodeSetNVRFragment();
                break;
            case FROM_OSD:
                fragment = new OSDConfigFragment();
                break;
            case FROM_SOUND:
                fragment = new SoundConfigurationFragment();
                break;
            case FROM_SOUND_NVR:
                fragment = new SoundConfiguration4NVRFragment();
                break;
            case FROM_WIFI:
                fragment = new WifiChangeFragment();
                break;
            case FROM_DRIVE:
                fragment = new DriveSetFragment();
                break;
            default:
                fragment = new ChannelEncodeSetFragment();
                break;
        }
        // The child is tagged with its class simple name, e.g. WifiChangeFragment.
        addFragment(fragment, R.id.device_set_layout2_fl, fragment.getClass().getSimpleName());
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled by the current child's own onBackPressed. Without a BaseFragment child
        // the answer is false.
        Fragment fragment = getFragment(R.id.device_set_layout2_fl);
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Fragment fragment = getFragment(R.id.device_set_layout2_fl);
        switch (msg.what) {
            case 65592://请求中
                ((HomeAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                return false;
            case 65593://请求结束
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                // Only when the finished request had tag 65576 does the child get a bare 65576
                // message with no object.
                if (msg.arg1 == 65576 && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).handleMessage(Message.obtain(null, 65576));
                }
                return false;
            case 65575://主码流编码
            case 65578://子码流编码
                // A reply counts only when arg1 is 0. For example, what 65578 with arg1 0 stores
                // the bean in childMap under its iotId. Any other arg1 leaves both maps unchanged
                // and sends the child 65576 with a null object.
                ChannelEncodeBean channelEncodeBean = msg.arg1 == 0 ? (ChannelEncodeBean) msg.obj : null;
                if (channelEncodeBean != null) {
                    (msg.what == 65575 ? map : childMap).put(channelEncodeBean.getIotid(), channelEncodeBean);
                }
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).handleMessage(Message.obtain(null, 65576, channelEncodeBean));
                }
                return false;
        }
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
        }
        return false;
    }

    /**
     * 本页弹出的确认框：交给当前编码页
     */
    public void selectSure(int type) {
        Fragment fragment = getFragment(R.id.device_set_layout2_fl);
        // Only the two encode pages receive the confirmation; any other child is skipped.
        if (fragment instanceof ChannelEncodeSetFragment) {
            ((ChannelEncodeSetFragment) fragment).selectSure(type);
        } else if (fragment instanceof ChannelEncodeSetNVRFragment) {
            ((ChannelEncodeSetNVRFragment) fragment).selectSure(type);
        }
    }

    //---------- 编码 ----------
    public void getChannelEncodeBean() {
        // Sends four requests in a row: channel abilities, encode abilities for stream 0 (main)
        // and stream 1 (sub), then the stream 0 encode settings.
        mPersenter.getDeviceSetAbility(deviceInfoBean.getDeviceId());
        mPersenter.getDeviceEcodeAbility(deviceInfoBean.getDeviceId(), 0);
        mPersenter.getDeviceEcodeAbility(deviceInfoBean.getDeviceId(), 1);
        mPersenter.getDeviceEcode(deviceInfoBean.getDeviceId(), 0);
    }

    public void getChannelEncodeBean(boolean isUserCach) {
        mPersenter.getDeviceEcode(deviceInfoBean.getDeviceId(), 0, isUserCach);
    }

    public void getChannelEncodeBean(String iotId, int streamType) {
        // Works for any iotId, e.g. a child device's, and always passes false as the third
        // argument.
        mPersenter.getDeviceEcode(iotId, streamType, false);
    }

    public ChannelEcondeAbilityBean getEcodeAbility(int streamType) {
        // 0 selects the main-stream ability; any other value selects the child one.
        return streamType == 0 ? mPersenter.getChannelEcondeAbilityBeanMain() : mPersenter.getChannelEcondeAbilityBeanChild();
    }

    public ChannelEcondeAbilityBean getEcodeAbility(String iotId, int streamType) {
        return streamType == 0 ? mPersenter.getChannelEcondeAbilityBeanMain(iotId) : mPersenter.getChannelEcondeAbilityBeanChild(iotId);
    }

    public void getDeviceEcodeAbility(String iotId, int streamType) {
        mPersenter.getDeviceEcodeAbility(iotId, streamType);
    }

    public void getChannelAbility(String iotId) {
        mPersenter.getDeviceSetAbility(iotId);
    }

    public ChannelAbilityBean getChannelAbilityBean(String iotId) {
        return mPersenter.getChannelAbilityBean(iotId);
    }

    //---------- Wi-Fi ----------
    public void getWifiInfo() {
        // Wi-Fi info is always read with the fixed tag 1048704.
        mPersenter.getWifiInfo(deviceInfoBean.getDeviceId(), 1048704);
    }

    public void changeWifi(String ssid, String psw, int authType, int what) {
        // The caller chooses the reply tag through what.
        mPersenter.changeWifi(deviceInfoBean.getDeviceId(), ssid, psw, authType, what);
    }

    public void resetDevice() {
        mPersenter.resetDevice(deviceInfoBean);
    }

    //---------- 字幕叠加 ----------
    public void getOSDConfig() {
        Map<String, Object> m = new HashMap<>();
        m.put("Type", 0);
        m.put("Dev", 1);
        m.put("Ch", 1);
        m.put("Data", new JsonObject());
        String json = new Gson().toJson(m);
        // Read length is json.length(). It matches the byte count because this envelope is all
        // ASCII.
        mPersenter.getOSDConfig(deviceInfoBean.getDeviceId(), "frmIotOsdCfg", json, json.length(), 1048709);
    }

    public void setOSDConfig(OsdConfigBean.DataDTO data) {
        Map<String, Object> m = new HashMap<>();
        m.put("Type", 1);
        m.put("Dev", 1);
        m.put("Ch", 1);
        m.put("Data", data);
        String json = new Gson().toJson(m);
        // Length here is getBytes().length in the platform charset, which is UTF-8 on Android.
        // Non-ASCII overlay text therefore counts in bytes, not chars.
        mPersenter.setOSDConfig(deviceInfoBean.getDeviceId(), "frmIotOsdCfg", json, json.getBytes().length, 1048710);
    }

    //---------- 声音 ----------
    //获取NVR下发的声音
    public void getNVRSoundConfig(int ch) {
        Map<String, Object> m = new HashMap<>();
        m.put("Type", 0);
        m.put("Dev", 1);
        m.put("Ch", ch);
        // frmAudioPara travels in the envelope's Command field, while the request itself is sent
        // as frmTranIPCCmd. ch picks the channel.
        m.put("Command", "frmAudioPara");
        m.put("Data", new JsonObject());
        String data = new Gson().toJson(m);
        mPersenter.getVideoManage(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 65709);
    }

    public void setNVRSoundConfig(MicrophoneVolumeBean microphoneVolumeBean, int ch) {
        Map<String, Object> m = new HashMap<>();
        m.put("Type", 1);
        m.put("Dev", 1);
        m.put("Ch", ch);
        m.put("Command", "frmAudioPara");
        // Same envelope as the read, but Type 1, with the volume bean as Data and tag 65710.
        m.put("Data", microphoneVolumeBean);
        String data = new Gson().toJson(m);
        mPersenter.setVideoManage(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 65710);
    }

    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        // The device comes from the caller, not from the deviceInfoBean field.
        mPersenter.getMicrophoneVolume(deviceInfoBean);
    }

    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean microphoneVolumeBean) {
        mPersenter.setMicrophoneVolume(deviceInfoBean, microphoneVolumeBean);
    }

    //---------- 驱动设置 ----------
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        mPersenter.getDriveSetBean(deviceInfoBean);
    }

    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        // Like the other drive and volume calls, it passes the caller's device straight to the
        // presenter.
        mPersenter.setDriveSetBean(driveSetBean, deviceInfoBean);
    }
}
