/*
 * Lets the user type a product key and submit it to AddDeviceController.parseNewQR, then reacts to
 * the result messages that arrive in handleMessage. Those replies either open the failure screen,
 * open first-time name editing, or show a success toast and notify "DeviceListNewFragment". The
 * fragment registers itself with LiveDataBusController and AddDeviceController in init and removes
 * both registrations in onDestroyView, so results are only handled while its view exists.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceSerialNumberLayoutBinding;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class AddDeviceForSerialNumberFragment extends BaseFragment<FragmentAddDeviceSerialNumberLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {

    /**
     * Registration key for LiveDataBusController; the same value must be used in addRegister and
     * removeRegister.
     */
    public static final String TAG = "AddDeviceForSerialNumberFragment";

    /**
     * Bound to the input layout through setSn, so it holds whatever the user has typed; addDevice
     * reads it.
     */
    private ObservableField<String> sn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_serial_number_layout;
    }

    @Override
    protected void init() {
        // Both registrations route result messages into handleMessage; onDestroyView must undo
        // each one.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        // Starts as an empty string so that sn.get().trim() in addDevice has a value even before
        // the user types.
        sn = new ObservableField<>("");
        getViewDataBinding().setSn(sn);
        // The fragment is the listener for both buttons, and their view ids are dispatched in
        // onSingleClick.
        getViewDataBinding().adddeviceLayoutAddSure.setOnClickListener(this);
        getViewDataBinding().adddeviceLayoutNoProductKeyFound.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.adddevice_layout_add_sure:
                addDevice();
                break;
            case R.id.adddevice_layout_no_product_key_found:
                // Hides the keyboard and clears focus on the input before the explanation screen
                // opens on top of it.
                cancleFous();
                ((HomeAcitivty) mActivity).creatAddDeviceExplainFragment();
                break;
        }
    }

    private void cancleFous() {
        Utils.HideKeyboard(mActivity);
        getViewDataBinding().adddeviceLayoutProductKey.clearFocus();
    }

    private void addDevice() {
        // Trimming makes whitespace-only input count as empty, so "  " becomes "" and shows the
        // not-empty toast.
        String pk = sn.get().trim();
        String info = checkAddInfo(pk);
        // An empty string from checkAddInfo means the input passed; any other text is the error to
        // show.
        if (TextUtils.isEmpty(info)) {
            AddDeviceController.getInstance().parseNewQR(pk);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, info);
        }
    }

    /**
     * Returns the error text for an empty key and "" otherwise; only emptiness is checked.
     */
    private String checkAddInfo(String pk) {
        if (TextUtils.isEmpty(pk)) {
            return mActivity.getResources().getString(R.string.product_key_not_empty);
        }
        return "";
    }

    @Override
    public boolean onBackPressed() {
        // Returning false means this fragment does not consume the back press.
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the values 1048658 and 65544 are handled; every message still returns false.
        switch (msg.what) {
            case 1048658:
                // When arg1 is 0, the bound account and vendor are read from the reply and passed
                // on; otherwise blank strings are passed with the same response.
                if (msg.arg1 == 0) {
                    AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    String account = aliyunDevice_ioTResponseBean == null ? "" : aliyunDevice_ioTResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = aliyunDevice_ioTResponseBean == null ? "" : aliyunDevice_ioTResponseBean.getmDeviceBindedUserInfoBean().getVendor();
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_ioTResponseBean == null ? null : aliyunDevice_ioTResponseBean.getAliyunIoTResponse(), account, vendor);
                } else {
                    AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_ioTResponseBean == null ? null : aliyunDevice_ioTResponseBean.getAliyunIoTResponse(), "", "");
                }
                break;
            case 65544:
                if (msg.arg1 == 0) {
                    // For arg2 10006 the payload is an AliyunDeviceBean; for any other arg2 it is
                    // a ParcelablePoolObject carrying an AliyunIoTResponse under "success_msg".
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // The device type is 0 for an NVR product key and 1 for any other; it is
                        // sent as arg1, with arg2 set to 1.
                        int deviceType = DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, deviceType, 1));
                        ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) parcelablePoolObject.getData().getParcelable("success_msg");
                        // The response's data string is JSON, which is parsed into the
                        // DeviceInfoBean whose product key picks the type below.
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        int deviceType = DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1;
                        // Unlike the branch above, this sends 1048664 and attaches the parsed bean
                        // as the message object.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, deviceType, 1, deviceInfoBean));
                        ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                    }
                } else if (msg.arg2 == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    AliyunIoTResponse aliyunIoTResponse = aliyunDevice_ioTResponseBean.getAliyunIoTResponse();
                    if (aliyunIoTResponse != null) {
                        // A response code of 2064 produces no screen or toast here.
                        if (aliyunIoTResponse.getCode() != 2064) {
                            ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
        }
        return false;
    }
}
