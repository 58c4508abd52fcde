/*
 * Edits a device's drive settings: a light alarm switch, a sound alarm switch and a duration seek
 * bar. init registers on the bus, wires the title's save text, the rows and the seek bar, then
 * requests the current config. The read reply sets bean and binds it to the layout as BR.bean, and
 * every later edit changes that same object in place. Save sends the bean only when it exists and
 * at least one of the two alarm flags is non-zero. onDestroyView drops both the bean and the bus
 * registration.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDriveSetViewModel;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDriveSetLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 直连设备驱动灯板设置（frmOneKeyDriveCfg，20806 读 / 20807 写）
 */
public class I8HDriveSetFragment extends BaseViewModelFragment<I8HDriveSetViewModel, I8hDriveSetLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8HDriveSetFragment";

    private I8HDeviceInfo deviceInfo;
    /**
     * Shared by the binding, the seek bar listener and the click handlers. It is null before the
     * first read reply and after onDestroyView.
     */
    private DriveSetBean bean;

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Class<I8HDriveSetViewModel> getModelClass() {
        return I8HDriveSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_drive_set_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().lightAlarmCl.setOnClickListener(this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().alarmTimeCl.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 读到配置前的拖动不记录
                if (bean != null) {
                    // Any progress change, whether from the user or not, is written straight into
                    // the bean's duration.
                    bean.setDuration(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        baseViewModel.getDriveSetBean(deviceInfo);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20806://获取灯板配置信息
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // After a failed read a default DriveSetBean is used instead. bean is therefore
                // non-null after any read reply, and whether save goes ahead then depends only on
                // the two flags.
                if (msg.arg1 == 0 && ((I8HSettingsRequestBean) msg.obj).getResultData() instanceof DriveSetBean) {
                    bean = (DriveSetBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                } else {
                    bean = new DriveSetBean();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_drive_config_info));
                }
                // Binds whichever bean was chosen above, either the device's or the default one.
                getViewDataBinding().setVariable(BR.bean, bean);
                break;
            case 20807://提交
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                if (bean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                } else if (bean.getEnableAudio() == 0 && bean.getEnableLight() == 0) {
                    // 声音和灯光报警至少开一个
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
                } else {
                    // Reached only with a non-null bean whose audio or light flag is non-zero.
                    baseViewModel.setDriveSetBean(deviceInfo, bean);
                }
                break;
            case R.id.light_alarm_cl:
                if (bean != null) {
                    // Flips 0 to 1, and turns any non-zero value into 0.
                    bean.setEnableLight(bean.getEnableLight() == 0 ? 1 : 0);
                }
                break;
            case R.id.sound_alarm_cl:
                if (bean != null) {
                    bean.setEnableAudio(bean.getEnableAudio() == 0 ? 1 : 0);
                }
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
        // Once bean is cleared, seek bar changes and toggle clicks arriving afterwards change
        // nothing.
        bean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
