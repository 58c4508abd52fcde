/*
 * Wraps a single DeviceSetNewForAIFragment in container R.id.fl and forwards back presses to it.
 * setDeviceInfoBean must run before initCreat, since initCreat reads both stored values. Unlike
 * HumanoidConfigurationFragment, the bean is stored as given, so getDeviceInfoBean returns the
 * channel itself for a channel device.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;

public class HumanoidConfigurationFragment2 extends BaseFragment {
    public static final String TAG = "HumanoidConfigurationFragment2";
    DeviceAbilityBean.Type type;

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    private DeviceInfoBean deviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Ignores every message.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_humanoid_configuration_layout2;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void initCreat() {
        // A new inner page is built on each call and added without checking whether one is already
        // present.
        DeviceSetNewForAIFragment deviceSetNewForAIFragment = new DeviceSetNewForAIFragment();
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {//本机设备访问
            if(deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_LADDER_CONTROL) {
                deviceSetNewForAIFragment.setFrom( 0);
                deviceSetNewForAIFragment.setDeviceInfoBean(deviceInfoBean,type);
            }else {
                deviceSetNewForAIFragment.setFrom( 1);
                deviceSetNewForAIFragment.setDeviceInfoBean(deviceInfoBean,type);
            }
        } else {
            // Mode 2 is used for a channel: the child bean is set separately, and the parent's
            // bean from DeviceListController is set as the device.
            deviceSetNewForAIFragment.setFrom( 2);
            deviceSetNewForAIFragment.setChildDeviceInfoBean(deviceInfoBean);
            deviceSetNewForAIFragment.setDeviceInfoBean(DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId()),type);
        }
        addFragment(deviceSetNewForAIFragment,R.id.fl, "DeviceSetFragment2");

    }


    @Override
    public boolean onBackPressed() {
        // Delegates only when the inner page is on top; otherwise it returns false.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof DeviceSetNewForAIFragment) {
            return ((DeviceSetNewForAIFragment) fragment).onBackPressed();
        }
        return false;
    }
}
