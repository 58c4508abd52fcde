/*
 * Edits a GB28181ParameterBean in memory and sends the whole bean when the title's save button is
 * pressed. setData must run before init, which binds the bean and fills the five value texts. A
 * row tap opens one reused edit dialog in R.id.edit_fl, prefilled with that row's current value.
 * The result comes back through typeSelectResult, which checks and stores the value, refreshes the
 * texts and closes the dialog through onBackPressed. Nothing reaches the device until save.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.databinding.Gb28181DeviceLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.EditHasTitleDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.GB28181ParameterViewModel;

/**
 * GB28181 设备参数：设备编号、本地端口、注册有效期、心跳周期、心跳超时次数逐项编辑，保存时整个参数经
 * GB28181ParameterViewModel 写回（GB28181Parameter Method 2）。数值项须是数字。
 */
public class GB28181DeviceFragment extends BaseViewModelFragment<GB28181ParameterViewModel, Gb28181DeviceLayoutBinding>
        implements TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "GB28181DeviceFragment";
    /**
     * This is the object handed in through setData, so edits here change that same object.
     */
    private GB28181ParameterBean mGB28181ParameterBean;
    private DeviceInfoBean info;
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;

    public void setData(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean info) {
        this.mGB28181ParameterBean = gb28181ParameterBean;
        this.info = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gb28181_device_layout;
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
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
        getViewDataBinding().deviceNumberLy.setOnClickListener(this);
        getViewDataBinding().localPortLy.setOnClickListener(this);
        getViewDataBinding().registrationValidityPeriodLy.setOnClickListener(this);
        getViewDataBinding().heartbeatPeriodLy.setOnClickListener(this);
        getViewDataBinding().numberHeartbeatTimeoutsLy.setOnClickListener(this);
        showValues();
    }

    /**
     * Turns null into an empty string so an unset value shows blank rather than "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Called from init and after every accepted edit, so the texts always mirror the bean.
     */
    private void showValues() {
        getViewDataBinding().deviceNumberText.setText(text(mGB28181ParameterBean.getsIPDeviceID()));
        getViewDataBinding().localPortText.setText(text(mGB28181ParameterBean.getLocalPort()));
        getViewDataBinding().registrationValidityPeriodText.setText(text(mGB28181ParameterBean.getExpires()));
        getViewDataBinding().heartbeatPeriodText.setText(text(mGB28181ParameterBean.getKeepalive()));
        getViewDataBinding().numberHeartbeatTimeoutsText.setText(text(mGB28181ParameterBean.getKeepaliveCnt()));
    }

    /**
     * One dialog instance is reused, and a tap while it is already added does nothing. The row id
     * goes to setInit so a result can be matched against the row ids in typeSelectResult.
     */
    private void creatEditDialog(int id, String title, String content) {
        if (mEditHasTitleDlogFragment == null) {
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            mEditHasTitleDlogFragment.setInit(title, content, title,
                    new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, id, this);
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    @Override
    public void typeSelectResult(int id, int position, String value) {
        // The device number is stored as typed, with no format check.
        if (id == R.id.device_number_ly) {
            mGB28181ParameterBean.setsIPDeviceID(value);
        } else {
            // isEmpty is needed because isDigitsOnly accepts the empty string. Signs and spaces
            // are rejected, so "-1" or " 80" shows the error and leaves the dialog open.
            if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                return;
            }
            int number;
            // All-digit input can still overflow an int. For example, "99999999999" passes the
            // digit check, throws here and is rejected the same way.
            try {
                number = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                return;
            }
            if (id == R.id.local_port_ly) {
                mGB28181ParameterBean.setLocalPort(number);
            } else if (id == R.id.registration_validity_period_ly) {
                mGB28181ParameterBean.setExpires(number);
            } else if (id == R.id.heartbeat_period_ly) {
                mGB28181ParameterBean.setKeepalive(number);
            } else if (id == R.id.number_heartbeat_timeouts_ly) {
                mGB28181ParameterBean.setKeepaliveCnt(number);
            }
        }
        // Refreshes the texts from the bean, then closes the dialog, which onBackPressed removes
        // from R.id.edit_fl.
        showValues();
        onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right://保存
                // Sends the whole bean, including rows left unchanged.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
            case R.id.device_number_ly:
            case R.id.local_port_ly:
            case R.id.registration_validity_period_ly:
            case R.id.heartbeat_period_ly:
            case R.id.number_heartbeat_timeouts_ly:
                View row = v;
                // The dialog is prefilled from the bean through currentText, not from the text
                // view.
                creatEditDialog(v.getId(), mActivity.getResources().getString(R.string.gb28181_configuration), currentText(row.getId()));
                break;
        }
    }

    /**
     * Any id not matched above falls back to the heartbeat timeout count.
     */
    private String currentText(int id) {
        if (id == R.id.device_number_ly) {
            return text(mGB28181ParameterBean.getsIPDeviceID());
        } else if (id == R.id.local_port_ly) {
            return text(mGB28181ParameterBean.getLocalPort());
        } else if (id == R.id.registration_validity_period_ly) {
            return text(mGB28181ParameterBean.getExpires());
        } else if (id == R.id.heartbeat_period_ly) {
            return text(mGB28181ParameterBean.getKeepalive());
        }
        return text(mGB28181ParameterBean.getKeepaliveCnt());
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open edit dialog and reports it as handled. With no dialog open it
        // returns false.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
}
