/*
 * Hosts a DeviceSetNewForAIFragment in the R.id.fl container and forwards back presses to it.
 * setDeviceInfoBean has to run before initCreat, because initCreat reads the device right away. A
 * device with no father id goes to the child as the main device with from 3. Otherwise the child
 * gets from 4, this device as its child device, and the parent looked up in DeviceListController
 * as its main device.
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

public class ElectricVehicleConfigFragment2 extends BaseFragment {
    public static final String TAG = "HumanoidConfigurationFragment2";

    private DeviceInfoBean deviceInfoBean;


    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    /**
     * Only stores both values; initCreat later passes type on to the hosted fragment unchanged.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean,DeviceAbilityBean.Type type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    DeviceAbilityBean.Type type;

    @Override
    public void initCreat() {
        DeviceSetNewForAIFragment deviceSetFragment = new DeviceSetNewForAIFragment();
        // A null or empty father id both take this first branch.
        if(TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            deviceSetFragment.setFrom(3);
            deviceSetFragment.setDeviceInfoBean(deviceInfoBean,type);
        }else{
            deviceSetFragment.setFrom(4);
            deviceSetFragment.setChildDeviceInfoBean(deviceInfoBean);
            deviceSetFragment.setDeviceInfoBean(DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId()),type);
        }

        // The tag "DeviceSetFragment2" is the name the hosted fragment is added under.
        addFragment(deviceSetFragment, R.id.fl, "DeviceSetFragment2");
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_humanoid_configuration_layout2;
    }


    @Override
    public boolean onBackPressed() {
        // Returns the hosted fragment's answer while the container holds that type; otherwise the
        // back press is not consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof DeviceSetNewForAIFragment) {
            DeviceSetNewForAIFragment set = (DeviceSetNewForAIFragment) fragment;
            return set.onBackPressed();
        }
        return false;


    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

    }

}
