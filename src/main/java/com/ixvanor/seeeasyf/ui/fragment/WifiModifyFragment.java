/*
 * Changes the network a device joins. On init it asks the device for the networks it sees and
 * shows them in a list. Tapping a row remembers that network and opens a password dialog in the
 * R.id.fl container. The dialog's result builds the AuthCfg arguments and sends them to the
 * device. Both replies are processed in handleMessage, while this fragment is registered on the
 * bus under TAG from init until onDestroyView. setDeviceInfoBean has to be called before init,
 * because the requests use the device id.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.WifiModifyAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.FacePicBean;
import com.ixvanor.seeeasyf.bean.WifIChangeBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.WifiModifyLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.ContextEditDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换设备 Wi-Fi：GetWifiInfo 读设备扫描到的网络（1048704），选一个输入密码后 ModifyWifi 下发（1048705）。
 */
public class WifiModifyFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, WifiModifyLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, ContextEditDialogFragment.ContextResult {
    public static final String TAG = "WifiModifyFragment";
    private DeviceInfoBean deviceInfoBean;
    /**
     * Shared by the adapter and the row click handler; a clicked position indexes straight into
     * this list.
     */
    private final List<WifIChangeBean.WifiScanListDTO> mList = new ArrayList<>();
    /**
     * Set when a row is tapped and read when the password comes back, so it always refers to the
     * most recently tapped network.
     */
    private WifIChangeBean.WifiScanListDTO mCurBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_modify_layout;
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
        // Registration happens before the scan request, so the reply has a receiver.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.switch_wifi), this);
        // Shows an empty list until the scan reply fills mList.
        showList();
        getViewDataBinding().wifiModifyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index, which requires that the list view
                // adds no header rows.
                mCurBean = mList.get(position);
                ContextEditDialogFragment editDialog = new ContextEditDialogFragment();
                editDialog.setInit(mCurBean.getSsid(), "", R.id.wifi_modify_lv, false, true, WifiModifyFragment.this);
                addNoAnimFragment(editDialog, R.id.fl, ContextEditDialogFragment.TAG);
            }
        });
        // The scan request takes no arguments, so an empty JSON object is sent.
        baseViewModel.service(1048704, deviceInfoBean.getDeviceId(), "GetWifiInfo", new JSONObject());
    }

    private void showList() {
        // A new adapter is built over mList on each call, instead of notifying the old one of the
        // change.
        getViewDataBinding().wifiModifyLv.setAdapter(new WifiModifyAdapter(mActivity, mList, ""));
    }

    @Override
    public void contextResult(int id, String psw) {
        // The dialog is removed first, so it closes even when no network was chosen.
        removeNoAnimFragment(R.id.fl);
        if (mCurBean == null) {
            return;
        }
        try {
            JSONObject authCfg = new JSONObject();
            // The request has the shape {"AuthCfg":{"Ssid":..,"Psk":..,"AuthType":..}}, and the
            // password is sent exactly as entered, including an empty one.
            authCfg.put("Ssid", mCurBean.getSsid());
            authCfg.put("Psk", psw);
            authCfg.put("AuthType", mCurBean.getAuthType());
            JSONObject args = new JSONObject();
            args.put("AuthCfg", authCfg);
            baseViewModel.service(1048705, deviceInfoBean.getDeviceId(), "ModifyWifi", args);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048704:
                // A non-zero arg1, another object type or a null scan list shows the failure toast
                // and keeps the previous list.
                if (msg.arg1 == 0 && msg.obj instanceof WifIChangeBean && ((WifIChangeBean) msg.obj).getWifiScanList() != null) {
                    mList.clear();
                    mList.addAll(((WifIChangeBean) msg.obj).getWifiScanList());
                    showList();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 1048705:
                // Success needs arg1 0, and when the reply is a FacePicBean, its result code must
                // also be 0. For example, arg1 0 with result code 3 is a failure, while arg1 0
                // with any other object type is a success.
                boolean success = msg.arg1 == 0 && (!(msg.obj instanceof FacePicBean) || ((FacePicBean) msg.obj).getResultCode() == 0);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(success ? R.string.SET_SUCCESS : R.string.set_failed));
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
        // Back first closes the password dialog when one is open and consumes the press; otherwise
        // it is not consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
