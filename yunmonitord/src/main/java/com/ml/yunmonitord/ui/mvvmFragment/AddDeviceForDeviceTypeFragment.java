/*
 * Shows the device-type chooser at the start of adding a device. The first card opens the LAN/QR
 * add flow once location permission is granted, and the other five cards launch a QR scanner
 * activity once camera permission is granted. Add results come back as bus and AddDeviceController
 * messages, and handleMessage turns them into a device-list refresh, the first name-edit screen, a
 * toast or the failure screen. Messages arrive only between the registration in init and the
 * removal in onDestroyView.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceForDeviceTypeLayoutBinding;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AddDeviceLANFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class AddDeviceForDeviceTypeFragment extends BaseFragment<FragmentAddDeviceForDeviceTypeLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {
    public static final String TAG = "AddDeviceForDeviceTypeFragment";

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        // The right-hand title action (tv_right) opens the add-type fragment.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device),
                mActivity.getResources().getString(R.string.how_add), this);
        // Labels come from entries 0, 2, 3 and 4 of the device_type_title array, so the array must
        // hold at least five entries.
        String[] deviceTypeTitle = mActivity.getResources().getStringArray(R.array.device_type_title);
        getViewDataBinding().tv.setText(deviceTypeTitle[0]);
        getViewDataBinding().tv1.setText(deviceTypeTitle[2]);
        getViewDataBinding().tv2.setText(mActivity.getResources().getString(R.string.ordinary_camera));
        getViewDataBinding().tv3.setText(deviceTypeTitle[3]);
        getViewDataBinding().tv4.setText(deviceTypeTitle[4]);
        getViewDataBinding().tv5.setText(mActivity.getResources().getString(R.string.add_sharing_device));
        getViewDataBinding().card1.setOnClickListener(this);
        getViewDataBinding().card2.setOnClickListener(this);
        getViewDataBinding().card3.setOnClickListener(this);
        getViewDataBinding().card4.setOnClickListener(this);
        getViewDataBinding().card5.setOnClickListener(this);
        getViewDataBinding().card6.setOnClickListener(this);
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
            case R.id.tv_right:
                ((HomeAcitivty) mActivity).addAddDeviceTypeFragment();
                break;
            case R.id.card1:
                // The LAN flow opens only if checkAppPermission returns true for the location
                // permissions; otherwise the tap does nothing here.
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                    ((HomeAcitivty) mActivity).creatAddDeviceForLANInitFragment(AddDeviceLANFragment.AddDevoceType.QR_ADD);
                break;
            case R.id.card2:
            case R.id.card3:
            case R.id.card4:
            case R.id.card5:
            case R.id.card6:
                // Cards 2 to 6 share request code 11004, so the scan result alone does not tell
                // which card was tapped.
                startQRCode(11004);
                break;
        }
    }

    private void startQRCode(int requestCode) {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, DefinedActivity.class);
            intent.putExtra("requestCode", requestCode);
            // The scanner is started from the activity, so its result is delivered to the
            // activity's onActivityResult rather than this fragment's.
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /*
     * 处理消息
     * */
    @Override
    public boolean handleMessage(Message message) {
        // Codes 65544 and 65556 share one branch: arg1 0 means success, and arg2 selects the kind
        // of object in obj.
        AliyunIoTResponse aliyunIoTResponse;
        switch (message.what) {
            case 65544:
            case 65556:
                if (message.arg1 == 0) {
                    // arg2 10006 carries the AliyunDeviceBean directly. The device list gets 65707
                    // with arg1 0 for an NVR and 1 otherwise, and then the first name edit opens.
                    if (message.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) message.obj;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707,
                                DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        // Other successes carry a ParcelablePoolObject whose bundle holds the
                        // response under "success_msg". Its data is parsed from JSON into a
                        // DeviceInfoBean, which goes to the device list with 1048664 and the same
                        // NVR/other flag.
                        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
                        Bundle bundle = parcelablePoolObject.getData();
                        AliyunIoTResponse response = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(response.getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664,
                                DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, deviceInfoBean));
                        ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                    }
                } else {
                    // arg2 -1 means obj is a ready message string to show as a toast. Otherwise
                    // obj is read as an AliyunDevice_IoTResponseBean: code 2064 opens no failure
                    // screen, and a null response only shows a toast.
                    if (message.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                    } else {
                        aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                        if (null != aliyunIoTResponse) {
                            if (aliyunIoTResponse.getCode() != 2064)
                                ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                        } else
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
            case 1048658:
                // arg1 0 passes the bound user's account and vendor to the failure screen, and
                // other values pass empty strings; a null response passes a null IoT response.
                if (message.arg1 == 0) {
                    AliyunDevice_IoTResponseBean response = ((AliyunDevice_IoTResponseBean) message.obj);
                    String account = null != response ? response.getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = null != response ? response.getmDeviceBindedUserInfoBean().getVendor() : "";
                    AliyunIoTResponse iTesponse = null != response ? response.aliyunIoTResponse : null;
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(iTesponse, account, vendor);
                } else {
                    AliyunDevice_IoTResponseBean response = ((AliyunDevice_IoTResponseBean) message.obj);
                    AliyunIoTResponse iTesponse = null != response ? response.aliyunIoTResponse : null;
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(iTesponse, "", "");
                }
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_for_device_type_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press; unlike the hotspot fragment, nothing here blocks
        // back while an add is running.
        return false;
    }
}
