/*
 * Edits the multicast part of a GB28181ParameterBean, meaning an on/off toggle, an address and a
 * port. All three are held in memory until save sends the whole bean through the view model.
 * setData must run before init. The toggle changes the bean directly. Address and port go through
 * one reused edit dialog in R.id.edit_fl, whose result arrives in typeSelectResult and is stored
 * in the bean, and then showValues redraws the rows.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.databinding.Gb28181MulticastLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.EditHasTitleDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.GB28181ParameterViewModel;

/**
 * GB28181 组播：开关、组播地址与端口，保存时整个参数经 GB28181ParameterViewModel 写回。端口须是数字。
 */
public class GB28181MulticastConfigurationFragment extends BaseViewModelFragment<GB28181ParameterViewModel, Gb28181MulticastLayoutBinding>
        implements TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "MulticastConfigurationFragment";
    private GB28181ParameterBean mGB28181ParameterBean;
    private DeviceInfoBean info;
    private EditHasTitleDialogFragment editDialog;

    public void setData(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean info) {
        this.mGB28181ParameterBean = gb28181ParameterBean;
        this.info = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gb28181_multicast_layout;
    }

    @Override
    public Class<GB28181ParameterViewModel> getModelClass() {
        return GB28181ParameterViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.gb28181_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().multicastEnableLy.setOnClickListener(this);
        getViewDataBinding().multicastAddrLy.setOnClickListener(this);
        getViewDataBinding().multicastPortLy.setOnClickListener(this);
        showValues();
    }

    /**
     * Called after every change, so the views always mirror the bean. A null enable shows as
     * unchecked, and a null address or port shows blank.
     */
    private void showValues() {
        Integer enable = mGB28181ParameterBean.getMulticastEnable();
        getViewDataBinding().multicastEnable.setChecked(enable != null && enable == 1);
        getViewDataBinding().multicastAddrText.setText(mGB28181ParameterBean.getMulticastAddr() == null ? "" : mGB28181ParameterBean.getMulticastAddr());
        getViewDataBinding().multicastPortText.setText(mGB28181ParameterBean.getMulticastPort() == null ? "" : String.valueOf(mGB28181ParameterBean.getMulticastPort()));
    }

    /**
     * Reuses one dialog and adds it only when it is not already shown, so repeated taps open at
     * most one.
     */
    private void creatEditDialog(int id, String content) {
        if (editDialog == null) {
            editDialog = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDialog)) {
            String title = mActivity.getResources().getString(R.string.gb28181_configuration);
            editDialog.setInit(title, content, title,
                    new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, id, this);
            addNoAnimFragment(editDialog, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    @Override
    public void typeSelectResult(int id, int position, String value) {
        if (id == R.id.multicast_addr_ly) {
            // The address is stored as typed, with no format check.
            mGB28181ParameterBean.setMulticastAddr(value);
        } else if (id == R.id.multicast_port_ly) {
            // The empty check comes first because isDigitsOnly accepts the empty string. Input
            // with any non-digit, such as "80a", keeps the dialog open and shows the port prompt.
            if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_the_port));
                return;
            }
            try {
                // An all-digit value too large for an int, such as "99999999999", throws here and
                // is rejected the same way.
                mGB28181ParameterBean.setMulticastPort(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_the_port));
                return;
            }
        }
        // Any other id only refreshes the rows and closes the dialog.
        showValues();
        onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Sends the whole bean, including the toggle state.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
            case R.id.multicast_enable_ly:
                Integer enable = mGB28181ParameterBean.getMulticastEnable();
                // Null or any value other than 1 turns multicast on (1), and 1 turns it off (0).
                // Only the bean changes here; the device is updated on save.
                mGB28181ParameterBean.setMulticastEnable(enable != null && enable == 1 ? 0 : 1);
                showValues();
                break;
            case R.id.multicast_addr_ly:
                // Prefilled from the shown text, which showValues keeps equal to the bean.
                creatEditDialog(v.getId(), getViewDataBinding().multicastAddrText.getText().toString());
                break;
            case R.id.multicast_port_ly:
                creatEditDialog(v.getId(), getViewDataBinding().multicastPortText.getText().toString());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open edit dialog first and counts as handled.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
}
