/*
 * Drives the first step of adding a device. It lists the device types and sends the user either to
 * LAN adding or to the QR scanner. It also handles add results that arrive as messages. init
 * registers the fragment with LiveDataBusController under TAG and with AddDeviceController, and
 * onDestroyView undoes both with the same arguments. While registered, handleMessage turns success
 * results into a refresh message for "DeviceListNewFragment" plus activity navigation, and
 * failures into toasts or the activity's failure screen. All navigation goes through mActivity
 * cast to MainAcitivty, so the fragment must be hosted by that activity.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AcceptFromController;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AddDeviceForSelectDeviceTypeLayoutBinding;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.AliyunDevice_IoTResponseBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.ui.activity.ScanCodeActivity;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Device-type chooser: card1 goes to LAN adding, and every other card starts the QR scanner.
 */
public class AddDeviceForSelectDeviceTypeFragment extends BaseFragment<AddDeviceForSelectDeviceTypeLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {
    /**
     * Key for the LiveDataBusController registration; init and onDestroyView must pass the same
     * value, or the removal will not match the entry that was added.
     */
    public static final String TAG = "AddDeviceForSelectDeviceTypeFragment";

    @Override
    protected void init() {
        // Both registrations are paired with removals in onDestroyView; adding a new one here
        // needs a matching removal there.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        // The second string is the title's right-hand text, and this fragment is passed as the
        // TitleClick callback.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device),
                mActivity.getResources().getString(R.string.how_add), this);
        // The array needs at least five entries. Index 1 is not used, and tv2 and tv5 take
        // standalone strings.
        String[] deviceTypeTitle = mActivity.getResources().getStringArray(R.array.device_type_title);
        getViewDataBinding().tv.setText(deviceTypeTitle[0]);
        getViewDataBinding().tv1.setText(deviceTypeTitle[2]);
        getViewDataBinding().tv2.setText(mActivity.getResources().getString(R.string.ordinary_camera));
        getViewDataBinding().tv3.setText(deviceTypeTitle[3]);
        getViewDataBinding().tv4.setText(deviceTypeTitle[4]);
        getViewDataBinding().tv5.setText(mActivity.getResources().getString(R.string.add_sharing_device));
        // All six cards use this fragment as their listener; the id switch in onSingleClick
        // decides where each one leads.
        getViewDataBinding().card1.setOnClickListener(this);
        getViewDataBinding().card2.setOnClickListener(this);
        getViewDataBinding().card3.setOnClickListener(this);
        getViewDataBinding().card4.setOnClickListener(this);
        getViewDataBinding().card5.setOnClickListener(this);
        getViewDataBinding().card6.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Removal happens before super.onDestroyView, so no bus or controller message reaches this
        // fragment after its view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    /**
     * Left empty, so a fast click does nothing here.
     */
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Ids not listed below are ignored.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                ((MainAcitivty) mActivity).addAddDeviceTypeFragment();
                break;
            case R.id.card1:
                // LAN adding needs fine and coarse location. When checkAppPermission returns
                // false, nothing opens.
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                    ((MainAcitivty) mActivity).creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);
                break;
            // Cards 2 to 6 share one scanner request code, 11004. The result goes to the activity,
            // because mActivity starts it.
            case R.id.card2:
            case R.id.card3:
            case R.id.card4:
            case R.id.card5:
            case R.id.card6:
                startQRCode(11004);
                break;
        }
    }

    /**
     * Passes requestCode both as the intent extra "requestCode" and as the startActivityForResult
     * code, so ScanCodeActivity and the activity's result see the same value, here always 11004.
     */
    private void startQRCode(int requestCode) {
        // Nothing opens unless camera permission is granted.
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /*
     * 处理消息
     * */
    @Override
    public boolean handleMessage(Message message) {
        // Declared outside the switch but used only in the failure branch of 65544/65556.
        AliyunIoTResponse aliyunIoTResponse;
        // Unknown ids skip every case and fall through to return false.
        switch (message.what) {
            // Both message ids share the same add-result handling.
            case 65544:
            case 65556:
                // arg1 == 0 is the success path. Any other arg1 goes to the failure handling
                // below.
                if (message.arg1 == 0) {
                    // With arg2 == 10006, obj is an AliyunDeviceBean and the flow goes on to
                    // naming the device. Otherwise obj wraps an AliyunIoTResponse under
                    // "success_msg" whose data is DeviceInfoBean JSON, and no naming step follows.
                    if (message.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) message.obj;
                        // Example: if isNvrDevice(pk) is true, the list gets 65707 with arg1 0 and
                        // arg2 1; any other product key gives arg1 1 and arg2 1.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707,
                                DevicePkTypeUtil.isNvrDevice(aliyunDeviceBean.pk) ? 0 : 1, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
                        Bundle bundle = parcelablePoolObject.getData();
                        AliyunIoTResponse response = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                        // fastjson maps the JSON string in response.getData() onto DeviceInfoBean;
                        // its product key then decides the NVR flag below.
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(response.getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        // arg1 is 0 for an NVR, otherwise 1. The parsed bean travels as obj.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664,
                                DevicePkTypeUtil.isNvrDevice(deviceInfoBean.getProductKey()) ? 0 : 1, 1, deviceInfoBean));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    }
                } else {
                    // arg2 == -1 means obj is a ready-made message string shown as is.
                    if (message.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    } else {
                        // For any other arg2, obj is read as an AliyunDevice_IoTResponseBean. A
                        // null inner response falls back to the generic add_device_fail toast.
                        aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                        if (null != aliyunIoTResponse) {
                            // Code 2064 is shown nothing.
                            if (aliyunIoTResponse.getCode() != 2064)
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                        } else
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
            // Same bound-device failure handling as the Wi-Fi connect screen: arg1 == 0 adds the
            // account and vendor.
            case 1048658:
                if (message.arg1 == 0) {
                    AliyunDevice_IoTResponseBean response = ((AliyunDevice_IoTResponseBean) message.obj);
                    // When response is null, account and vendor become "" and a null response is
                    // passed on, so the failure screen still opens.
                    String account = null != response ? response.getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = null != response ? response.getmDeviceBindedUserInfoBean().getVendor() : "";
                    AliyunIoTResponse iTesponse = null != response ? response.aliyunIoTResponse : null;
                    ((MainAcitivty) mActivity).creatAddDeviceFail(iTesponse, account, vendor);
                } else {
                    // With arg1 other than 0, no bound-user info is read, and empty account and
                    // vendor are passed.
                    AliyunDevice_IoTResponseBean response = ((AliyunDevice_IoTResponseBean) message.obj);
                    AliyunIoTResponse iTesponse = null != response ? response.aliyunIoTResponse : null;
                    ((MainAcitivty) mActivity).creatAddDeviceFail(iTesponse, "", "");
                }
                break;
        }
        // false is returned on every path, including the messages handled above.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_select_device_type_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed here.
        return false;
    }
}
