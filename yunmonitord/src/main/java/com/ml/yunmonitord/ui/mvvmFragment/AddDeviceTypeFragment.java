/*
 * Shows the list of ways to add a device, sends each choice to the matching add flow, and reacts
 * to add-device result messages. init registers the fragment with AddDeviceController and
 * LiveDataBusController and fills the RecyclerView from creatAddDeviceChooseBean. onDestroyView
 * removes both registrations. A tap on a row reaches onItemClick, which reads the row's type code
 * and either starts the QR scanner activity or asks HomeAcitivty to open another add screen, some
 * only after a permission or Wi-Fi check. handleMessage handles the results: on success it
 * notifies DeviceListNewFragment over the bus and clears the add screens, and on failure it shows
 * a toast or a failure dialog.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AddDeviceChooseAdapter;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceTypeLayoutBinding;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AddDeviceChooseBean;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AddDeviceLANFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceTypeFragment extends BaseFragment<FragmentAddDeviceTypeLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, AddDeviceChooseAdapter.onClick, TitleViewForStandard.TitleClick, AcceptFromController {
    public static final String TAG = "AddDeviceTypeFragment";

    private AddDeviceChooseAdapter addDeviceChooseAdapter;
    /**
     * Row icons in display order. The array's length sets how many rows creatAddDeviceChooseBean
     * builds, so both string arrays it reads must hold at least five entries or indexing them
     * throws.
     */
    int[] icons = {R.mipmap.add_device_qr, R.mipmap.add_device_ap,
            R.mipmap.add_device_san,  R.mipmap.add_device_sn, R.mipmap.add_device_sn2};

    @Override
    protected void init() {
        // These registrations are undone in onDestroyView, using the same TAG and this instance.
        AddDeviceController.getInstance().addAcceptFromController(this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addDeviceChooseAdapter = new AddDeviceChooseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewDataBinding().recycler.setLayoutManager(linearLayoutManager);
        getViewDataBinding().recycler.setAdapter(addDeviceChooseAdapter);
        addDeviceChooseAdapter.setListener(this);
        // Rows come out in icon order, each tagged with the type code that onItemClick switches
        // on.
        addDeviceChooseAdapter.setData(creatAddDeviceChooseBean());
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.how_add), this);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    /**
     * Builds one row per icon, taking the title and explanation at the same index from the two
     * string arrays. The index-to-type mapping is not the identity: index 0 gets type 1, 1 gets 2,
     * 2 gets 0, 3 gets 4 and 4 gets 3. So the third row becomes type 0 and opens the QR scanner in
     * onItemClick. Reordering rows means changing this switch.
     */
    private List<AddDeviceChooseBean> creatAddDeviceChooseBean() {
        String[] titles = mActivity.getResources().getStringArray(R.array.device_type_add);
        String[] contexts = mActivity.getResources().getStringArray(R.array.device_type_add_explain);

        List<AddDeviceChooseBean> addDeviceChooseBeanList = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            AddDeviceChooseBean addDeviceChooseBean = new AddDeviceChooseBean();
            addDeviceChooseBean.setIcon(icons[i]);
            switch (i) {
                case 0:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(1);
                    break;
                case 1:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(2);
                    break;
                case 2:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(0);
                    break;
                case 3:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(4);
                    break;
                case 4:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(3);
                    break;
                // Unreachable while icons has five entries. A sixth icon would give a row with
                // only its icon set.
                default:
                    break;
            }
            addDeviceChooseBeanList.add(addDeviceChooseBean);
        }
        return addDeviceChooseBeanList;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the back view id is handled, and it defers to the activity's back handling.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 65544 and 65556 share one handler. An arg1 of 0 takes the success branch. There,
        // an arg2 of 10006 means msg.obj is an AliyunDeviceBean; any other arg2 means it is a
        // pooled parcel.
        switch (msg.what) {
            case 65544:
            case 65556:
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // Sends code 65707 to DeviceListNewFragment, with arg1 0 when the product
                        // key maps to an NVR and 1 otherwise, and arg2 1. The add screens are then
                        // cleared and a first name edit is opened for the new device.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();

                        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        // msg.obj must be a ParcelablePoolObject whose bundle holds an
                        // AliyunIoTResponse under success_msg. That response's data string is
                        // parsed as JSON into a DeviceInfoBean, and any other object type fails
                        // the cast.
                        String deviceString = ((AliyunIoTResponse)((ParcelablePoolObject)msg.obj).getData().getParcelable("success_msg")).getData();

                        DeviceInfoBean deviceInfoBean = JSON.parseObject(deviceString, DeviceInfoBean.class);;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        // Unlike the 10006 path, this sends code 1048664 and carries the parsed
                        // DeviceInfoBean as msg.obj. arg1 follows the same rule: 0 for NVR, 1
                        // otherwise.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, deviceInfoBean));
                        ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                    }
                } else {
                    // On failure, an arg2 of -1 means msg.obj is a ready message string shown as a
                    // toast. Otherwise msg.obj is an AliyunDevice_IoTResponseBean.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Response code 2064 shows nothing, and any other code opens the
                            // failure dialog with empty account and vendor. A missing response
                            // falls back to the generic failure toast.
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }
                break;
            // Code 1048658 always opens the failure dialog. With arg1 0 it passes the bound user's
            // account and vendor when both the bean and its bound-user info exist, else empty
            // strings. A null bean passes a null response.
            case 1048658:
                if (msg.arg1 == 0) {
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    boolean hasBindedUser = aliyunDevice_IoTResponseBean != null && aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean() != null;
                    String account = hasBindedUser ? aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = hasBindedUser ? aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getVendor() : "";
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_IoTResponseBean != null ? aliyunDevice_IoTResponseBean.getAliyunIoTResponse() : null, account, vendor);
                } else {
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_IoTResponseBean != null ? aliyunDevice_IoTResponseBean.getAliyunIoTResponse() : null, "", "");
                }
                break;
        }
        // Returns false for every message, whether handled or not.
        return false;
    }

    @Override
    public void onItemClick(AddDeviceChooseBean addDeviceChooseBean) {
        // Switches on the type codes set in creatAddDeviceChooseBean. 0 scans a QR code with
        // request code 11002, and 1 and 2 open the LAN init screen in QR or Wi-Fi mode behind
        // location permission. 3 opens serial-number entry, and 4 opens LAN search only when Wi-Fi
        // is on.
        switch (addDeviceChooseBean.getType()) {
            case 0:
                startQRCode(11002);
                break;
            case 1:
                // If checkAppPermission returns false, no screen is opened on this tap.
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.QR_ADD);
                }
                break;
            case 2:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.WIFI_ADD);
                }
                break;
            case 3:
                ((HomeAcitivty) mActivity).creatAddDeviceForSerialNumberFragment();
                break;
            case 4:
                if (WifiUtil.checkWifiIsOpen()){
                    ((HomeAcitivty) mActivity).creatAddDeviceForSearchFragment();
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
                }
            default:
                break;
        }
    }

    private void creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType wifiAdd) {
        ((HomeAcitivty) mActivity).creatAddDeviceForLANInitFragment(wifiAdd);
    }

    /**
     * The same code goes in the intent extra and in the request code, so DefinedActivity and the
     * result handling see one value. Nothing starts without camera permission.
     */
    private void startQRCode(int code) {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, DefinedActivity.class);
            intent.putExtra("requestCode", code);
            mActivity.startActivityForResult(intent, code);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_type_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the caller.
        return false;
    }
}
