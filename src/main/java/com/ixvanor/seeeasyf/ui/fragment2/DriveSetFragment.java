/*
 * Loads a device's light-board alarm settings, lets the user toggle the light and sound alarms and
 * set a duration, and saves the settings back. setInfoBean chooses the device and whether the ball
 * calls or the IPC/NVR calls are used. init requests the config, and handleMessage turns the reply
 * into a single DriveSetBean held in bean. The seek bar and the toggle clicks edit that same
 * object in place, and the title's save button sends it. After a successful save, the duration is
 * forwarded to "PreviewFragment" as bus message 20621.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DriveConfigBallBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DriveSetLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.DriveSetViewModel;

/**
 * 驱动灯板设置
 */
public class DriveSetFragment extends BaseViewModelFragment<DriveSetViewModel, DriveSetLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DriveSetFragment";
    /**
     * Default type, kept when setInfoBean is called without a type.
     */
    public static final int TYPE_IPC_NVR = 1;
    /**
     * Selects the ball config calls for both load and save.
     */
    public static final int TYPE_BALL = 2;

    @Override
    public Class<DriveSetViewModel> getModelClass() {
        return DriveSetViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.drive_set_layout;
    }

    private DeviceInfoBean infoBean;
    private int type = TYPE_IPC_NVR;

    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * Must be called before init; without a device, init only shows a data error toast and loads
     * nothing.
     */
    public void setInfoBean(DeviceInfoBean infoBean, int type) {
        this.infoBean = infoBean;
        this.type = type;
    }

    /**
     * Registration with the bus comes before the config request; the reply is handled in
     * handleMessage.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().lightAlarmCl.setOnClickListener(this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().alarmTimeCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // fromUser is ignored, so any progress change, including a programmatic one, is
                // written to the duration. Changes made before the config arrives are dropped.
                if (bean != null) {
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
        if (infoBean != null) {
            if (type == TYPE_BALL) {
                baseViewModel.getBallDriveConfig(infoBean.getDeviceId());
            } else {
                baseViewModel.getDriveSetBean(infoBean);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }

    private DriveSetBean bean;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 and 65593 open and close the activity's loading dialog, passing arg1 through
            // to it.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                return false;
            // On success the reply object becomes bean and is bound below. On failure an empty
            // DriveSetBean is bound so the page still has a bean, and a toast reports the error.
            case 65713://获取灯板配置信息
                if (msg.arg1 == 0) {
                    bean = (DriveSetBean) msg.obj;
                } else {
                    bean = new DriveSetBean();
                    getViewDataBinding().setBean(bean);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_drive_config_info));
                    return false;
                }
                break;
            // Ball reply: the DriveConfigBallBean fields are copied into a new DriveSetBean so the
            // rest of the page works with one type. On failure an empty bean is bound without a
            // toast.
            case 20870://获取灯板配置信息
                if (msg.arg1 == 0) {
                    DriveConfigBallBean ballBean=(DriveConfigBallBean) msg.obj;
                    bean=new DriveSetBean();
                    bean.setDuration(ballBean.getDuration());
                    bean.setEnableAudio(ballBean.getEnableAudio());
                    bean.setEnableLight(ballBean.getEnableLight());

                } else {
                    bean = new DriveSetBean();
                }
                break;
            // Save reply: on success the saved duration is sent to "PreviewFragment" as arg1 of
            // message 20621.
            case 20871://提交成功
                if (msg.arg1 == 0) {
                    if (bean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20621, bean.getDuration(), 0));
                    }
                }
                return false;
            case 65714://提交成功
                if (msg.arg1 == 0) {
                    if (bean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20621, bean.getDuration(), 0));
                    }
                }
                return false;
            default:
                return false;
        }
        // Reached only by the two load replies that break out of the switch.
        getViewDataBinding().setBean(bean);
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                if (bean != null && infoBean != null) {
                    if (bean.getEnableAudio() == 0 && bean.getEnableLight() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
                    } else {
                        if (type == TYPE_BALL) {
                            baseViewModel.setBallDriveConfig(infoBean.getDeviceId(), bean);
                        } else {
                            baseViewModel.setDriveSetBean(bean, infoBean);
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
            case R.id.light_alarm_cl:
                if (bean != null) {
                    // Toggle: 0 becomes 1 and any other value becomes 0; the change stays in bean
                    // until save.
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

    /**
     * Always returns false here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Clears bean and removes the bus registration before the base teardown runs.
     */
    @Override
    public void onDestroyView() {
        bean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
