/*
 * Shows and edits a device's human-shape detection settings: an on/off switch and a minimum size.
 * init registers with the LiveDataBus, tags the view model and requests frmVideoPersonPara with
 * type 0 under code 65792. handleMessage keeps the returned data and showPerson draws it. The
 * switch row and the seek bar edit that object in place, and the save click sends it back whole
 * under 65793. The bus registration made in init is removed in onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.HumanConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 人形检测：TransControlv2 frmVideoPersonPara 读（Type 0，65792）开关与最小尺寸，保存时连同读到的区域写回（Type 1，65793）。
 * 能力未初始化（UNINITIALIZED）的设备也可读取。
 */
public class HumanConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, HumanConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "HumanConfigFragment";
    private DeviceInfoBean deviceInfoBean;
    private DeviceAbilityBean.Type type = DeviceAbilityBean.Type.TRUE;
    /**
     * Null until a read succeeds; the toggle, the seek bar and save all need it.
     */
    private PersonBean.DataBean personData;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.human_config_layout;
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
        // Undone in onDestroyView with the same TAG and listener.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.humanoid_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().humanEnableCl.setOnClickListener(this);
        getViewDataBinding().seekbarMinSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the data. setProgress in showPerson also fires this
                // callback, with fromUser false, and must not write back.
                if (fromUser && personData != null) {
                    personData.setMinSize(progress);
                    getViewDataBinding().humanMinSizeTv.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Reads with type 0 and no payload; the reply arrives in handleMessage under 65792.
        baseViewModel.transControl(65792, deviceInfoBean.getDeviceId(), "frmVideoPersonPara", 0, 1, null);
    }

    private void showPerson() {
        // Enable counts as on only when it is exactly 1; any other value shows as off.
        getViewDataBinding().humanEnable.setChecked(personData.getEnable() == 1);
        getViewDataBinding().humanMinSizeTv.setText(String.valueOf(personData.getMinSize()));
        getViewDataBinding().seekbarMinSize.setProgress(personData.getMinSize());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65792:
                // A failed code, a different payload type or a bean with no data each show the
                // failure toast and keep the previous personData.
                if (msg.arg1 == 0 && msg.obj instanceof PersonBean && ((PersonBean) msg.obj).getData() != null) {
                    personData = ((PersonBean) msg.obj).getData();
                    showPerson();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.humanoid_detection_data_acquisition_failed));
                }
                break;
            case 65793:
                // arg1 0 shows the success text; any other value shows the failure text.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        // Back works without data, but the toggle and save do not.
        if (personData == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        switch (v.getId()) {
            case R.id.human_enable_cl:
                // Maps 1 to 0 and any other value to 1, so a stored 2 becomes 1.
                personData.setEnable(personData.getEnable() == 1 ? 0 : 1);
                showPerson();
                break;
            case R.id.tv_right:
                // Writes with type 1 and the whole data object serialised by Gson, so the fields
                // not shown here go back as they were read.
                baseViewModel.transControl(65793, deviceInfoBean.getDeviceId(), "frmVideoPersonPara", 1, 1, new Gson().toJsonTree(personData));
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
