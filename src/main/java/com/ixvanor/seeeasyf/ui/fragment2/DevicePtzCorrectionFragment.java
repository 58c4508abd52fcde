/*
 * Starts a PTZ correction on a device from a single button. init registers for bus replies and
 * wires the start button. A tap sends one Method 2 request to the BaseConfig service with
 * PtzCorrection set to 1, tagged 20872, and handleMessage turns the matching reply into a success
 * or failure toast. If no device bean is set, a tap only shows a data-error toast.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DevicePtzCorrectionLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云台校准：向设备（枪球为球机）的 BaseConfig 服务发 Method 2 与 PtzCorrection 1（SET_CORRECTION_INFO，20872）。
 */
public class DevicePtzCorrectionFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DevicePtzCorrectionLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "DevicePtzCorrectionFragment";
    /**
     * Target device; its device id addresses the request, and while it is null the request is
     * blocked.
     */
    private DeviceInfoBean mDeviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_ptz_correction_layout;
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
        // The view model tag and the bus register key are both TAG, which routes the 20872 reply
        // back here.
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.ptz_correction), this);
        getViewDataBinding().tvStart.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20872) {
            // An arg1 of 0 shows the success toast and any other value shows the failure toast;
            // nothing else in the reply is read.
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_start:
                // Guards against a fragment shown without a device, where getDeviceId would
                // otherwise be called on null.
                if (mDeviceInfoBean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    return;
                }
                try {
                    JSONObject args = new JSONObject();
                    args.put("Method", 2);
                    // Each tap sends its own request and gets its own toast.
                    args.put("PtzCorrection", 1);
                    baseViewModel.service(20872, mDeviceInfoBean.getDeviceId(), "BaseConfig", args);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back is never consumed here, so the caller handles it.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addRegister call in init under the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
