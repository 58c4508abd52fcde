/*
 * Shows one alarm switch for a device: it reads the current state when the view is set up and
 * writes the flipped state on each tap. setInfo must supply the device before init runs; without
 * it the read is skipped and taps only show a toast. Replies come back through the
 * LiveDataBusController registration under TAG and are told apart by msg.what in handleMessage.
 * That method either applies the value that was read or keeps the on-screen switch in step with
 * the last write. alarmSwitch is the only state, and setSwitch changes it together with the
 * checkbox.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDevicePropertyBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AlarmPushSwitchLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 告警开关：读设备属性 AlarmSwitch（1048661），点击切换后写回（1048662）。
 */
public class AlarmPushSwitchFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, AlarmPushSwitchLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AlarmPushSwitchFragment";
    /**
     * Device whose id is used for every read and write; when null, both are blocked.
     */
    private DeviceInfoBean info;
    /** 0 关 1 开，读到设备值前为 0 */
    private int alarmSwitch = 0;

    public void setInfo(DeviceInfoBean bean) {
        info = bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_switch_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // The registration under TAG is what routes replies into handleMessage, and onDestroyView
        // removes it.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.alarm_switch), this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        // The switch shows off until the device answers, so a failed read leaves it off.
        setSwitch(0);
        if (info != null) {
            DeviceListController.getInstance().getAlarmSwitchValue(info.getDeviceId(), baseViewModel);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    /**
     * The only writer of alarmSwitch, so the field and the checked state stay equal; any value
     * other than 1, such as 2, shows as unchecked.
     */
    private void setSwitch(int value) {
        alarmSwitch = value;
        getViewDataBinding().soundAlarmSwitch.setChecked(value == 1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048661:
                // An arg1 of 0 marks success; an empty body, a null bean or a missing AlarmSwitch
                // field leaves the switch unchanged.
                if (msg.arg1 == 0 && msg.obj instanceof AliyunIoTResponse) {
                    String json = ((AliyunIoTResponse) msg.obj).getData();
                    if (!TextUtils.isEmpty(json)) {
                        AliyunDevicePropertyBean propertyBean = new Gson().fromJson(json, AliyunDevicePropertyBean.class);
                        if (propertyBean != null && propertyBean.getAlarmSwitch() != null) {
                            setSwitch(propertyBean.getAlarmSwitch().getValue());
                        }
                    }
                }
                break;
            case 1048662:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else {
                    // 设备未接受，界面回到原值
                    setSwitch(alarmSwitch == 0 ? 1 : 0);
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sound_alarm_cl:
                if (info == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                // The switch flips before the request is sent, so alarmSwitch already holds the
                // new value passed to setAlarmSwitchValue.
                setSwitch(alarmSwitch == 0 ? 1 : 0);
                DeviceListController.getInstance().setAlarmSwitchValue(info.getDeviceId(), alarmSwitch, baseViewModel);
                // Also sends message 65592, carrying the write code 1048662 as arg1, to the
                // DeviceSettingFragment tag.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 1048662, 0));
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no bus reply reaches a destroyed binding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
