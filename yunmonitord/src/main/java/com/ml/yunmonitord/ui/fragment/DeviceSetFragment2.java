/*
 * Wraps each request either in the Type/Dev/Ch/Data JSON envelope or as a bare device id, and
 * sends it through DeviceSetFragment2Persenter. Every request method returns early when there is
 * no presenter. Most requests read mDeviceInfoBean.getDeviceId(), so setDeviceInfoBean must run
 * first or they throw. Child pages are created once, cached in fields, and added again only when
 * not already added. The base-info and channel pages also request device properties if the device
 * has none yet.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.DiskFormat4NVRBean;
import com.ml.yunmonitord.model.DiskFormatBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.presenter.DeviceSetFragment2Persenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明 : 云端设备设置页，子页面（磁盘、网卡、推送设置等）放在 simple_title_layout_fl 中。
 * 子页面的请求经这里交给 DeviceSetFragment2Persenter，结果回到 handleMessage 再交给打开着的子页面
 */
public class DeviceSetFragment2 extends BasePresenterFragment<DeviceSetFragment2Persenter> {

    public static final String TAG = "DeviceSetFragment2";
    /**
     * The device this page configures. Its id addresses almost every request.
     */
    private DeviceInfoBean mDeviceInfoBean;
    private int from;
    DeviceBaseInfoFragment mDeviceBaseInfoFragment;//设备基本信息
    NetWorkInfoFragment mNetWorkInfoFragment;//网络信息
    DiskInfoFragment mDiskInfoFragment;//磁盘信息
    ChannelInfoFragment mChannelInfoFragment;//通道信息、子设备

    public void setDeviceInfoBean(DeviceInfoBean value) {
        this.mDeviceInfoBean = value;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void setFrom(int value) {
        this.from = value;
    }

    @Override
    public DeviceSetFragment2Persenter creatPersenter() {
        return new DeviceSetFragment2Persenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_title_layout;
    }

    @Override
    public void initCreat() {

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
     * 控制器的结果交给容器里打开着的子页面；65592/65593 为等待框
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                // 每个子页面只处理自己请求的标识
                for (Fragment fragment : getChildManager().getFragments()) {
                    // Only added BaseFragment children receive the reply, and each gets the same
                    // Message instance.
                    if (fragment instanceof BaseFragment && FragmentCheckUtil.fragmentIsAdd((BaseFragment) fragment)) {
                        ((BaseFragment) fragment).handleMessage(msg);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back is passed to removeFragment on the child container, and its result is returned as
        // is.
        return removeFragment(R.id.simple_title_layout_fl);
    }

    /**
     * SureCancleDialogFragment 确认：子页面的确认框挂在各自页面上，本页不弹确认框，无事可做
     */
    public void selectSure(int type) {
    }

    /**
     * 查询请求：Type 0，Dev 1，Ch 1，空的 Data
     */
    private String getQueryMsg() {
        // Produces for example {"Type":0,"Dev":1,"Ch":1,"Data":{}}. HashMap does not fix key
        // order, so the order may differ.
        Map<String, Object> senMap = new HashMap<>();
        senMap.put("Type", 0);
        senMap.put("Dev", 1);
        senMap.put("Ch", 1);
        senMap.put("Data", new JsonObject());
        return new Gson().toJson(senMap);
    }

    /** 获取硬盘信息 */
    public void getDiskInfo() {
        if (mPersenter == null) return;
        String sendMsg = getQueryMsg();
        // The length is String.length(), a count of UTF-16 chars. It equals the byte count because
        // the query envelope is all ASCII.
        mPersenter.getDiskInfo(mDeviceInfoBean.getDeviceId(), "frmGetHDInfo", sendMsg, sendMsg.length());
    }

    /** 获取NVR硬盘信息 */
    public void getDiskNVRInfo() {
        if (mPersenter == null) return;
        String sendMsg = getQueryMsg();
        // Same command and query as getDiskInfo; only the presenter method differs.
        mPersenter.getDiskNVRInfo(mDeviceInfoBean.getDeviceId(), "frmGetHDInfo", sendMsg, sendMsg.length());
    }

    /** 格式化硬盘 */
    public void setDiskFormat(int hdNo) {
        if (mPersenter == null) return;
        DiskFormatBean diskFormatBean = new DiskFormatBean();
        DiskFormatBean.DataBean dataBean = new DiskFormatBean.DataBean();
        List<Integer> formatList = new ArrayList<>();
        // FormatList holds just hdNo, e.g. hdNo 2 gives [2]. Type 1 marks a write, with Dev 1 and
        // Ch 1 as in the queries.
        formatList.add(hdNo);
        dataBean.setFormatList(formatList);
        diskFormatBean.setType(1);
        diskFormatBean.setDev(1);
        diskFormatBean.setCh(1);
        diskFormatBean.setData(dataBean);
        String sendMsg = new Gson().toJson(diskFormatBean);
        mPersenter.setDiskFormat(mDeviceInfoBean.getDeviceId(), "frmHDFormat", sendMsg, sendMsg.length());
    }

    /** 格式化NVR硬盘 */
    public void setDiskNVRFormat(int diskId, int diskType) {
        if (mPersenter == null) return;
        DiskFormat4NVRBean diskFormatBean = new DiskFormat4NVRBean();
        DiskFormat4NVRBean.DataBean dataBean = new DiskFormat4NVRBean.DataBean();
        List<DiskFormat4NVRBean.DataBean.FormatListBean> formatList = new ArrayList<>();
        DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
        formatListBean.setDiskId(diskId);
        formatListBean.setDiskType(diskType);
        formatList.add(formatListBean);
        // FormatNum is fixed at 1, matching the single entry in FormatList.
        dataBean.setFormatNum(1);
        dataBean.setFormatList(formatList);
        diskFormatBean.setType(1);
        diskFormatBean.setCh(1);
        diskFormatBean.setData(dataBean);
        String sendMsg = new Gson().toJson(diskFormatBean);
        mPersenter.setDiskNVRFormat(mDeviceInfoBean.getDeviceId(), "frmHDFormat", sendMsg, sendMsg.length());
    }

    /** 格式化进度 */
    public void getDiskProgress() {
        if (mPersenter == null) return;
        String sendMsg = getQueryMsg();
        // Progress uses the same read envelope, with the command frmGetHDFormatProgress.
        mPersenter.getDiskProgress(mDeviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", sendMsg, sendMsg.length());
    }

    public void getDiskNVRProgress() {
        if (mPersenter == null) return;
        String sendMsg = getQueryMsg();
        mPersenter.getDiskNVRProgress(mDeviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", sendMsg, sendMsg.length());
    }

    /** 格式化完重启设备 */
    public void deviceReboot() {
        if (mPersenter == null) return;
        String sendMsg = getQueryMsg();
        // Reboot reuses the read envelope, Type 0 included. Only the command frmDeviceReboot
        // differs.
        mPersenter.deviceReboot(mDeviceInfoBean.getDeviceId(), "frmDeviceReboot", sendMsg, sendMsg.length());
    }

    /** 网卡 */
    public void getNetCardCollection() {
        if (mPersenter == null) return;
        // Network card calls send just the device id, with no JSON envelope.
        mPersenter.getNetCardCollection(mDeviceInfoBean.getDeviceId());
    }

    public void getNetCardInfo() {
        if (mPersenter == null) return;
        mPersenter.getNetCardInfo(mDeviceInfoBean.getDeviceId());
    }

    public void getNetCardInfo(String ifName) {
        if (mPersenter == null) return;
        // This overload passes the interface name ahead of the device id.
        mPersenter.getNetCardInfo(ifName, mDeviceInfoBean.getDeviceId());
    }

    /** 推送设置 */
    public void getPushSet(String iotId) {
        if (mPersenter == null) return;
        // Push settings use the iotId given by the caller, not mDeviceInfoBean.
        mPersenter.getPushSet(iotId);
    }

    public void setPushSet(DevicePushSetBean bean) {
        if (mPersenter == null) return;
        mPersenter.setPushSet(bean);
    }

    /** 视频遮挡区域：Type 1 写 frmVideoHidePara */
    public void setVideohideBean(VideohideBean.DataDTO data, int dev, int ch) {
        if (mPersenter == null) return;
        // Dev and Ch come from the caller, so one page can address any channel. For example, dev 1
        // and ch 3 give Type 1, Dev 1, Ch 3, with data serialized by Gson inside the map.
        Map<String, Object> senMap = new HashMap<>();
        senMap.put("Type", 1);
        senMap.put("Dev", dev);
        senMap.put("Ch", ch);
        senMap.put("Data", data);
        mPersenter.setVideohide(mDeviceInfoBean.getDeviceId(), new Gson().toJson(senMap));
    }

    /** 刷新子设备列表 */
    public void getChildDevice(DeviceInfoBean info) {
        if (mPersenter == null) return;
        mPersenter.getChildDevice(info);
    }

    public DevicePropertyBean getDevicePropertyBean() {
        // Returns null when there is no device, or when the device has no property bean yet. The
        // creat methods use that null to decide whether to fetch properties.
        if (mDeviceInfoBean != null) {
            return mDeviceInfoBean.getmDevicePropertyBean();
        }
        return null;
    }

    public int getDeviceStatus() {
        // Requires setDeviceInfoBean to have run; it reads the device without a null check.
        return mDeviceInfoBean.getStatus();
    }

    /**
     * 基本信息能力集，未取到时为 null
     */
    public BaseInfoAbilityBean getBaseInfoAbility() {
        // Null without a presenter, as well as before the ability is fetched.
        if (mPersenter != null) {
            return mPersenter.getBaseInfoAbilityBean();
        }
        return null;
    }

    public void getDeviceBaseInfoAbility() {
        if (mPersenter == null) return;
        mPersenter.getDeviceBaseInfoAbility(mDeviceInfoBean.getDeviceId());
    }

    /** 修改设备昵称（DeviceNameEditDialogFragment 确认） */
    public void editDeviceName(String deviceId, String deviceNewName) {
        if (mPersenter == null) return;
        // Renames the device whose id the dialog passes in, which need not be mDeviceInfoBean.
        mPersenter.editDeviceName(deviceId, deviceNewName);
    }

    /**
     * 方法说明: 设备基本信息页面；还没有设备属性时先去获取，取到后以 65585 刷新
     */
    public void creatDeviceBaseInfoFragment() {
        if (mDeviceBaseInfoFragment == null)
            mDeviceBaseInfoFragment = new DeviceBaseInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoFragment)) {
            addFragment(mDeviceBaseInfoFragment, R.id.simple_title_layout_fl, "DeviceBaseInfoFragment");
            // The property request goes out only on the call that adds the page, and after
            // addFragment, so the page is already in the container when the reply is passed on.
            if (getDevicePropertyBean() == null && mPersenter != null) {
                mPersenter.getDeviceProperty(mDeviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * 方法说明: 网络信息页面
     */
    public void creatNetworkInfoFragment() {
        if (mNetWorkInfoFragment == null)
            mNetWorkInfoFragment = new NetWorkInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment)) {
            addFragment(mNetWorkInfoFragment, R.id.simple_title_layout_fl, "NetWorkInfoFragment");
        }
    }

    /**
     * 方法说明: 磁盘信息页面
     */
    public void creatDiskInfoFragment() {
        if (mDiskInfoFragment == null)
            mDiskInfoFragment = new DiskInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment)) {
            addFragment(mDiskInfoFragment, R.id.simple_title_layout_fl, "DiskInfoFragment");
        }
    }

    /**
     * 方法说明: 通道信息页面；还没有设备属性时先去获取
     */
    public void creatChannelInfoFragment() {
        creatChannelInfoFragment(ChannelInfoFragment.TYPE_CHANNEL);
        // Unlike the base-info page, this check runs on every call, even when the channel page is
        // already added.
        if (getDevicePropertyBean() == null && mPersenter != null) {
            mPersenter.getDeviceProperty(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * 方法说明: NVR 子设备页面
     */
    public void creatChildFragment() {
        creatChannelInfoFragment(ChannelInfoFragment.TYPE_CHILD);
    }

    private void creatChannelInfoFragment(int type) {
        if (mChannelInfoFragment == null)
            mChannelInfoFragment = new ChannelInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelInfoFragment)) {
            // type is set only when the page is added. One cached page serves both the channel and
            // the child list, and a call with the other type while it is added does not switch it.
            mChannelInfoFragment.setType(type);
            addFragment(mChannelInfoFragment, R.id.simple_title_layout_fl, "ChannelInfoFragment");
        }
    }
}
