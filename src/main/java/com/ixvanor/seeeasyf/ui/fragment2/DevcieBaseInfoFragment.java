/*
 * Shows the about-device rows in a list and copies a row's text to the clipboard when its copy
 * icon is tapped. Rows can arrive before or after init. setData keeps them in a field and pushes
 * them into the adapter only once init has created it, and init applies any rows already stored.
 * Taps on a row body or on a switch do nothing here.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DevcieBaseInfoAdapter;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.databinding.DevcieBaseInfoLayoutBinding;
import com.ixvanor.seeeasyf.util.ClipboardManagerUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import java.util.List;

/**
 * 关于设备。行由 DeviceSettingFragment 按设备类型用 DeviceSetFragmentHelp.createAboutDeviceList 生成后传入，
 * 带复制图标的行（序列号、设备ID、ICCID、IMEI）点击图标复制内容。
 */
public class DevcieBaseInfoFragment extends BaseFragment<DevcieBaseInfoLayoutBinding>
        implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click {
    public static final String TAG = "DevcieBaseInfoFragment";
    private List<AboutDeviceItemBean> aboutItems;
    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    private DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        devcieBaseInfoAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        // Covers setData having been called before the view existed, while the adapter was still
        // null.
        if (aboutItems != null) {
            devcieBaseInfoAdapter.setData(aboutItems);
        }
    }

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void setData(List<AboutDeviceItemBean> aboutItems) {
        this.aboutItems = aboutItems;
        // Before init the adapter is null, so the rows are only stored here and init applies them
        // later.
        if (devcieBaseInfoAdapter != null) {
            devcieBaseInfoAdapter.setData(aboutItems);
        }
    }

    @Override
    public void onImClick(AboutDeviceItemBean bean, int position) {
        // Only rows whose right image is the copy icon react, and any other icon is ignored. The
        // serial-number row gets its own toast, and every other copy row gets the generic
        // copy-success toast.
        if (bean.getRightImage() == R.mipmap.copy) {
            ClipboardManagerUtil.copy(bean.getContext());
            if (bean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_serial_number_copied));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.copy_success));
            }
        }
    }

    @Override
    public void onItemClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean bean, int position) {

    }

    @Override
    public void onSingleClick(View view) {
        if (view.getId() == R.id.back) {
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
}
