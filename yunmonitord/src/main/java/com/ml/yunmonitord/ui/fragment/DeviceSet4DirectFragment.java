/*
 * Builds every request for a directly connected device from one pattern: type 0 for reads and 1
 * for writes, an optional JSON body, a tag that identifies the reply, and a flag for the loading
 * dialog. Both sendRequest overloads take the operator and channel count from mI8HDeviceInfo.
 * setI8HDeviceInfo must therefore run before any request; without a device or a presenter, the
 * request is dropped. Child pages are created once, cached in fields, and added again only when
 * not already added. The LiveDataBus registration in initCreat is paired with its removal in
 * onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.presenter.I8HDeviceSetFragmentPresenter;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.List;

/**
 * 类说明 : 直连设备设置页，子页面放在 simple_title_layout_fl 中。
 * 子页面的请求经这里交给 I8HDeviceSetFragmentPresenter（what 即请求标识），
 * 结果在 LiveDataBus 的 TAG 下回到 handleMessage，再交给打开着的子页面
 */
public class DeviceSet4DirectFragment extends BasePresenterFragment<I8HDeviceSetFragmentPresenter> {

    public static final String TAG = "DeviceSet4DirectFragment";
    /**
     * The device whose settings are shown. Every request reads it, and the disk page receives it.
     * It is null until setI8HDeviceInfo is called.
     */
    private I8HDeviceInfo mI8HDeviceInfo;
    AIVoiceRecord4DirectFragment mAIVoiceRecord4DirectFragment;//提示音录制
    AIVoiceTime4DirectFragment mAIVoiceTime4DirectFragment;//提示音时间
    DeviceBaseInfo4DirectFragment mDeviceBaseInfo4DirectFragment;//设备基本信息
    NetWorkInfo4DirectFragment mNetWorkInfo4DirectFragment;//网络信息
    ChannelInfo4DirectFragment mChannelInfo4DirectFragment;//通道信息
    DiskInfo4DirectFragment mDiskInfo4DirectFragment;//磁盘信息

    public void setI8HDeviceInfo(I8HDeviceInfo value) {
        this.mI8HDeviceInfo = value;
    }

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    @Override
    public I8HDeviceSetFragmentPresenter creatPersenter() {
        return new I8HDeviceSetFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {
        // Paired with removeRegister in onDestroyView, which uses the same TAG, owner and null
        // third argument.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_setting), this);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 结果交给容器里打开着的子页面；65592/65593 为等待框
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                showProgressBar(msg.arg1);
                break;
            case 65593:
                dissProgressBar(msg.arg1);
                break;
            default: {
                // 每个子页面只处理自己请求的标识
                for (Fragment fragment : getChildManager().getFragments()) {
                    // Children that are not BaseFragment, or not added, are skipped. All receivers
                    // get the same Message instance.
                    if (fragment instanceof BaseFragment && FragmentCheckUtil.fragmentIsAdd((BaseFragment) fragment)) {
                        ((BaseFragment) fragment).handleMessage(msg);
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back is passed to removeFragment on the child container, and its result becomes this
        // page's answer.
        return removeFragment(R.id.simple_title_layout_fl);
    }

    /**
     * SureCancleDialogFragment 确认：子页面的确认框挂在各自页面上，本页不弹确认框，无事可做
     */
    public void selectSure(int type) {
    }

    /**
     * DeviceNameEditDialogFragment 确认：直连设备的名字存在本地（数据库和设备表）
     */
    public void editDeviceName(String deviceId, String deviceNewName) {
        I8HDeviceInfo deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(deviceId);
        // An unknown device id is ignored without any feedback.
        if (deviceInfo != null) {
            IPDirectConnectionController.getInstance().editDeviceName(deviceInfo, deviceNewName);
        }
    }

    /**
     * tag is the same key that dissProgressBar later passes to cancleLoadDialog. handleMessage
     * takes it from arg1.
     */
    public void showProgressBar(int tag) {
        ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), tag);
    }

    public void dissProgressBar(int tag) {
        ((HomeAcitivty) mActivity).cancleLoadDialog(tag);
    }

    /**
     * 方法说明: 提示音录制页面
     */
    public void creatVoiceRecordFragment() {
        if (mAIVoiceRecord4DirectFragment == null)
            mAIVoiceRecord4DirectFragment = new AIVoiceRecord4DirectFragment();
        // Added again only when FragmentCheckUtil.fragmentIsAdd says it is not added, so repeated
        // taps reuse the cached page.
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecord4DirectFragment)) {
            addFragment(mAIVoiceRecord4DirectFragment, R.id.simple_title_layout_fl, "AIVoiceRecord4DirectFragment");
        }
    }

    /**
     * 方法说明: 提示音时间页面
     */
    public void creatVoiceTimeFragment() {
        if (mAIVoiceTime4DirectFragment == null)
            mAIVoiceTime4DirectFragment = new AIVoiceTime4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceTime4DirectFragment)) {
            addFragment(mAIVoiceTime4DirectFragment, R.id.simple_title_layout_fl, "AIVoiceTime4DirectFragment");
        }
    }

    /**
     * 方法说明: 设备基本信息页面
     */
    public void creatDeviceBaseInfoFragment() {
        if (mDeviceBaseInfo4DirectFragment == null)
            mDeviceBaseInfo4DirectFragment = new DeviceBaseInfo4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfo4DirectFragment)) {
            addFragment(mDeviceBaseInfo4DirectFragment, R.id.simple_title_layout_fl, "DeviceBaseInfo4DirectFragment");
        }
    }

    /**
     * 方法说明: 网络信息页面
     */
    public void creatNetworkInfoFragment() {
        if (mNetWorkInfo4DirectFragment == null)
            mNetWorkInfo4DirectFragment = new NetWorkInfo4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mNetWorkInfo4DirectFragment)) {
            addFragment(mNetWorkInfo4DirectFragment, R.id.simple_title_layout_fl, "NetWorkInfo4DirectFragment");
        }
    }

    /**
     * 方法说明: 通道信息页面
     */
    public void creatChannelInfoFragment() {
        if (mChannelInfo4DirectFragment == null)
            mChannelInfo4DirectFragment = new ChannelInfo4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelInfo4DirectFragment)) {
            addFragment(mChannelInfo4DirectFragment, R.id.simple_title_layout_fl, "ChannelInfo4DirectFragment");
        }
    }

    /**
     * 方法说明: 磁盘信息页面
     * @param diskList 设备返回的磁盘列表
     */
    public void creatDiskInfoFragment(List<DiskParam.DataBean.HDInfoListBean> diskList) {
        if (mDiskInfo4DirectFragment == null)
            mDiskInfo4DirectFragment = new DiskInfo4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfo4DirectFragment)) {
            // Device and disk list are set only on the path that adds the page, before
            // addFragment. A call while the page is already added keeps the earlier list.
            mDiskInfo4DirectFragment.setDeviceBean(mI8HDeviceInfo);
            mDiskInfo4DirectFragment.setDiskParamList(diskList);
            addFragment(mDiskInfo4DirectFragment, R.id.simple_title_layout_fl, "DiskInfo4DirectFragment");
        }
    }

    private void sendRequest(int type, JsonElement data, int istag, boolean showLoad) {
        // Requests without an explicit channel use channel 1.
        sendRequest(type, data, istag, showLoad, 1);
    }

    private void sendRequest(int type, JsonElement data, int istag, boolean showLoad, int channel) {
        // Drops the request without any feedback when there is no presenter or no device.
        if (mPersenter == null || mI8HDeviceInfo == null) return;
        // The operator and the total channel count always come from the device. channel is only
        // the requested one.
        mPersenter.sendRequest(mI8HDeviceInfo.getOperator(), channel, mI8HDeviceInfo.getChanNum(), type, data, istag, showLoad);
    }

    private boolean isIPC() {
        // Only a device with exactly one channel counts as IPC. Any other count, or no device,
        // selects the NVR tags.
        return mI8HDeviceInfo != null && mI8HDeviceInfo.getChanNum() == 1;
    }

    /** 设备基本信息：设备本身（通道号 -1）或 NVR 通道 */
    public void getDeviceBaseInfo(int istag) {
        // Uses the device's own channel number. The fallback of 1 only applies when there is no
        // device, and sendRequest drops that case.
        sendRequest(0, null, istag, true, mI8HDeviceInfo == null ? 1 : mI8HDeviceInfo.getChannelNO());
    }

    /** 通道信息：单通道设备为 1，多通道设备按通道数 */
    public void getChannelInfo(int istag) {
        // Passes the channel count as the channel, e.g. an 8-channel device asks for channel 8.
        sendRequest(0, null, istag, true, mI8HDeviceInfo == null ? 1 : mI8HDeviceInfo.getChanNum());
    }

    /** 磁盘列表 */
    public void getDiskInfo(int istag) {
        sendRequest(0, null, istag, true);
    }

    /** 提示音配置 */
    public void getAIVoiceConfig() {
        // Fixed tag 20576 with no loading dialog. The child page that uses that tag handles the
        // reply.
        sendRequest(0, null, 20576, false);
    }

    public void setAIVoiceConfig(List<VoiceListBean> list) {
        JsonObject data = new JsonObject();
        // Gson turns the whole list into an array under VoiceList. An empty list gives [], and a
        // null list gives JSON null.
        data.add("VoiceList", new Gson().toJsonTree(list));
        sendRequest(1, data, 20577, true);
    }

    /** 智能能力 */
    public void getSmartAbility() {
        sendRequest(0, null, 20580, false);
    }

    /** 报警联动 */
    public void getAlarmLink(int detectLinkType) {
        JsonObject data = new JsonObject();
        // Body is for example {"DetectLinkType":2}, read with type 0 and tag 20581.
        data.addProperty("DetectLinkType", detectLinkType);
        sendRequest(0, data, 20581, false);
    }

    public void setAlarmLink(PersonLinkBean.DataBean bean) {
        sendRequest(1, new Gson().toJsonTree(bean), 20582, true);
    }

    /** 磁盘 */
    public void setDiskFormat(int hdNo, int hdType, int istag) {
        // Builds {"FormatList":[{"DiskId":hdNo,"HDType":hdType}]}; disk 1 of type 0 gives
        // [{"DiskId":1,"HDType":0}].
        JsonObject disk = new JsonObject();
        disk.addProperty("DiskId", hdNo);
        disk.addProperty("HDType", hdType);
        JsonArray formatList = new JsonArray();
        formatList.add(disk);
        JsonObject data = new JsonObject();
        data.add("FormatList", formatList);
        sendRequest(1, data, istag, true);
    }

    public void getDiskProgress(int hdNo, int istag) {
        JsonObject data = new JsonObject();
        data.addProperty("DiskId", hdNo);
        // Progress reads pass showLoad false, unlike the format request that uses the loading
        // dialog.
        sendRequest(0, data, istag, false);
    }

    public void deviceReboot(int istag) {
        // Reboot is a write (type 1) with no body.
        sendRequest(1, null, istag, true);
    }

    /** 网络 */
    public void getNetInfo4IPC(int istag) {
        // The IPC and NVR network reads send the same type and empty body. Only the caller's tag
        // tells them apart.
        sendRequest(0, null, istag, true);
    }

    public void getNetCard4NVR(int istag) {
        sendRequest(0, null, istag, true);
    }

    public void getNetInfo4NVR(String ifName, int istag) {
        JsonObject data = new JsonObject();
        data.addProperty("IfName", ifName);
        // Only the interface name goes into the body, as {"IfName":ifName}.
        sendRequest(0, data, istag, true);
    }

    /** 时间：IPC 与 NVR 各用一个标识 */
    public void getTimeConfig() {
        // Example: a one-channel device reads with tag 20518, a 4-channel device with 20519.
        sendRequest(0, null, isIPC() ? 20518 : 20519, true);
    }

    public void setTimeConfig(TimeSetBean bean) {
        sendRequest(1, new Gson().toJsonTree(bean), isIPC() ? 20520 : 20521, true);
    }

    /** 同步手机时间 */
    public void setTimeConfig2(TimeSetBean bean) {
        // Phone time sync uses its own tag pair, 20558 and 20559, so its reply is handled apart
        // from setTimeConfig.
        sendRequest(1, new Gson().toJsonTree(bean), isIPC() ? 20558 : 20559, true);
    }

    /** 夏令时 */
    public void getDstConfig() {
        sendRequest(0, null, isIPC() ? 20528 : 20529, true);
    }

    public void setDstConfig(DaylightSavingTimeBean bean) {
        // Same IPC/NVR tag choice as getDstConfig, shifted to 20530 and 20531 for the write.
        sendRequest(1, new Gson().toJsonTree(bean), isIPC() ? 20530 : 20531, true);
    }
}
