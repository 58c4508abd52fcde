/*
 * Shows a device's about list through DeviceSetAboutAdapter, using the item list that setData
 * handed in before init runs. A null list shows a data error toast instead of filling the adapter.
 * Tapping the icon of a ccid, device serial number or device id item copies its text to the system
 * clipboard and shows a toast naming what was copied. The back button leaves through the
 * activity's back handling.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAboutAdapter;
import com.ml.yunmonitord.databinding.FragmentDevcieSetAboutLayoutBinding;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.AboutDeviceItemBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.List;

public class DevcieSetAboutFragment extends BaseFragment<FragmentDevcieSetAboutLayoutBinding> implements TitleViewForStandard.TitleClick, DeviceSetAboutAdapter.Click {
    public final static String TAG = "DevcieSetAboutFragment";
    DeviceInfoBean deviceInfoBean=null;
    /**
     * Read only once, in init, so setData has to be called before the view is created; a later
     * call does not refresh the list.
     */
    List<AboutDeviceItemBean> creatAboutDeviceItemBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_devcie_set_about_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        DeviceSetAboutAdapter aboutAdapter = new DeviceSetAboutAdapter();
        getViewDataBinding().rv.setAdapter(aboutAdapter);
        if (creatAboutDeviceItemBean!= null) {
            aboutAdapter.setData(creatAboutDeviceItemBean);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
        // The listener is attached whether or not data was set, so icon, switch and item clicks
        // all reach this fragment.
        aboutAdapter.setListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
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
            default:
                break;
        }
    }

    public void setInfo(DeviceInfoBean deviceInfoBean){
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onImClick(AboutDeviceItemBean aboutDeviceItemBean, int pos) {
        // Only these three item types are copied; icon taps on any other type do nothing.
        if (aboutDeviceItemBean.getType() == DeviceSetNewFragmentHelp.AboutDeviceType.ccid ||aboutDeviceItemBean.getType() == DeviceSetNewFragmentHelp.AboutDeviceType.device_sn ||aboutDeviceItemBean.getType() == DeviceSetNewFragmentHelp.AboutDeviceType.deviceid) {
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the item's getContext() text on the clipboard as plain text under a fixed
            // label, replacing whatever the clipboard held.
            ClipData mClipData = ClipData.newPlainText("Label", aboutDeviceItemBean.getContext());
            cm.setPrimaryClip(mClipData);
            // The toast names the copied field: the ICCID, serial number or cloud id, for the
            // three types in turn.
            if (aboutDeviceItemBean.getType() == DeviceSetNewFragmentHelp.AboutDeviceType.ccid) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.iccid_copied));
            } else if (aboutDeviceItemBean.getType() == DeviceSetNewFragmentHelp.AboutDeviceType.device_sn) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_serial_number_copied));
            } else if (aboutDeviceItemBean.getType() == DeviceSetNewFragmentHelp.AboutDeviceType.deviceid) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_cloud_id_copied));
            }else{
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.copy_success));
            }
        }
    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean aboutDeviceItemBean, int pos) {

    }

    @Override
    public void onItemClick(AboutDeviceItemBean aboutDeviceItemBean, int pos) {

    }


    public void setData(List<AboutDeviceItemBean> creatAboutDeviceItemBean) {
        this.creatAboutDeviceItemBean = creatAboutDeviceItemBean;
    }
}
