/*
 * An entry page with two rows, recording plan and video encoding. Each row hands a device to the
 * hosting HomeAcitivty to open its settings page. getChannelDevice and getEncodeType are the hooks
 * a subclass overrides to change the target device and the encode page type. setDeviceBean must be
 * called before a click, or both rows do nothing.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.mvvmFragment.AdvancedConfigurationFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * 类说明 : 直播页的通道配置入口（云设备）：录像计划、视频编码。两项都交给 HomeAcitivty 打开对应的设置页。
 */
public class ChannelSetFragment extends BaseFragment<MediaPlayFragment> {

    public final static String TAG = "ChannelSetFragment";
    DeviceInfoBean mDeviceInfoBean;

    /**
     * The base getChannelDevice returns this value; subclasses may ignore it.
     */
    public void setDeviceBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * 要配置的设备（单通道设备就是它自己）
     */
    DeviceInfoBean getChannelDevice() {
        return mDeviceInfoBean;
    }

    /**
     * 编码页面的设备类型（AdvancedConfigurationFragment.TYPE_*）
     */
    int getEncodeType() {
        // The base page always uses the IPC encode type.
        return AdvancedConfigurationFragment.TYPE_IPC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_set_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.channel_set_layout_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.channel_setting), this);
        // 子设备管理只有本地直连的 NVR 才有
        view.findViewById(R.id.channel_set_layout_child_cl).setVisibility(View.GONE);
        view.findViewById(R.id.channel_set_layout_video_cl).setOnClickListener(this);
        view.findViewById(R.id.channel_set_layout_encode_cl).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // A null device makes both rows ignore the click.
        DeviceInfoBean device = getChannelDevice();
        if (device == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.channel_set_layout_video_cl://录像计划
                ((HomeAcitivty) mActivity).creatDeviceSetVideoSetNewFragment(device);
                break;
            case R.id.channel_set_layout_encode_cl://视频编码
                ((HomeAcitivty) mActivity).creatChannelEncodeSetNewFragment(device, getEncodeType());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        // super.leftClick runs whether or not this page went back.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // This page handles no messages.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
