/*
 * Lets the user pick a push interval in seconds with a seek bar. The stored value is loaded on
 * entry and the new one is saved when a drag ends. While the user drags, the seek bar listener
 * keeps eventInterval and the label in step, and onStopTrackingTouch calls savePushTime. That
 * method sends the interval and then a frequency level derived from it. Replies to the read and
 * the write come back through the bus registration under TAG and are told apart by msg.what;
 * setInfo must be called before init, because every request needs the device id.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AlarmPushTimeLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送间隔：读云端事件配置 eventInterval（65659），拖动结束后写回（65660），并按间隔设置设备的告警频率等级。
 */
public class AlarmPushTimeFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, AlarmPushTimeLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AlarmPushTimeFragment";
    private DeviceInfoBean info;
    /**
     * Seconds shown on the seek bar and sent by savePushTime; it stays 0 until the device value
     * arrives.
     */
    private int eventInterval = 0;

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_time_layout;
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
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_push_time), this);
        // Called before the listener is attached, so resetting to 0 does not trigger a save.
        setInterval(0);
        getViewDataBinding().seekbarPushTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by setInterval arrive with fromUser false and are ignored here,
                // because setInterval has already updated the field and the label.
                if (fromUser) {
                    eventInterval = progress;
                    getViewDataBinding().pushTimeTv.setText(progress + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves once per drag, when the finger is released, rather than at each progress
                // step.
                savePushTime();
            }
        });
        if (info != null) {
            DeviceListController.getInstance().getPushTime(info.getDeviceId(), baseViewModel);
            // Announces the read by sending message 65592, with code 65659 as arg1, to the
            // DeviceSettingFragment tag.
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65659, 0));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    private void setInterval(int value) {
        eventInterval = value;
        // The seek bar clamps progress to its max, so a stored value above the max shows at a
        // lower position while eventInterval and the label keep the stored number.
        getViewDataBinding().seekbarPushTime.setProgress(value);
        getViewDataBinding().pushTimeTv.setText(value + "s");
    }

    /**
     * 30 秒内频率等级 2，60 秒内 1，60 秒以上 0
     */
    public void savePushTime() {
        if (info == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        // Sends the interval first and the level second; both requests go through baseViewModel.
        DeviceListController.getInstance().setPushTime(info.getDeviceId(), eventInterval, baseViewModel);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65660, 0));
        // The bounds are inclusive: 30 gives level 2, 31 and 60 give level 1, and 61 gives level
        // 0.
        if (eventInterval <= 30) {
            DeviceListController.getInstance().setDeviceProperty(info.getDeviceId(), 2, baseViewModel);
        } else if (eventInterval <= 60) {
            DeviceListController.getInstance().setDeviceProperty(info.getDeviceId(), 1, baseViewModel);
        } else {
            DeviceListController.getInstance().setDeviceProperty(info.getDeviceId(), 0, baseViewModel);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65659:
                if (msg.arg1 == 0 && msg.obj instanceof AliyunIoTResponse) {
                    try {
                        // A body without an integer eventInterval throws JSONException, which is
                        // logged, and the current value stays on screen.
                        setInterval(new JSONObject(((AliyunIoTResponse) msg.obj).getData()).getInt("eventInterval"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 65660:
                // One toast covers both outcomes: an arg1 of 0 means success and any other value
                // means failure.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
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
        // Unregisters so that replies arriving after teardown do not reach the binding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
