package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * LAN-direct device list page. In 2.0.29 only HomeAcitivty.addI8HDeviceListFragment, called only from LoginFragment, which nothing creates
 * opens it, and its content cannot be read from the callers: it keeps what it is given and shows its title.
 */
public class I8HDeviceFragment extends BaseFragment {

    public static final String TAG = "I8HDeviceFragment";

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
        ((TitleView) view.findViewById(R.id.simple_title_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.app_name), this);
    }

    /**
     * DeviceNameEditDialogFragment 确认：直连设备的名字存在本地（数据库和设备表）
     */
    public void editDeviceName(String deviceId, String deviceNewName) {
        I8HDeviceInfo deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(deviceId);
        if (deviceInfo != null) {
            IPDirectConnectionController.getInstance().editDeviceName(deviceInfo, deviceNewName);
        }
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

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
