/*
 * Shows and edits a device's drive settings: a light-alarm toggle, a sound-alarm toggle and a
 * duration seek bar, all written into one DriveSetBean. setInfoBean must be called before init,
 * which registers for bus messages and asks the view model to load the settings for that device.
 * The loaded bean arrives through handleMessage and is bound to the layout. Clicks and seek moves
 * then change that bean, and the title's right button sends it back through the view model. The
 * bus registration is removed in onDestroyView.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentDeviceSetDriveSetLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.DeviceSetDriveSetFragmentViewModel;

public class DeviceSetDriveSetFragment extends BaseViewModelFragment<DeviceSetDriveSetFragmentViewModel, FragmentDeviceSetDriveSetLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DeviceSetDriveSetFragment";

    /**
     * Null until a successful load reply arrives; every edit path checks it, so input before
     * loading is dropped.
     */
    private DriveSetBean bean;

    /**
     * Without it init requests nothing and only shows a data error toast.
     */
    private DeviceInfoBean infoBean;

    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    @Override
    protected void init() {
        // Registering under TAG is what routes replies to handleMessage; it must match the
        // removeRegister call in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.light_bord_save),
                this);
        getViewDataBinding().lightAlarmCl.setOnClickListener(this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().alarmTimeCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek progress is stored as the duration unchanged, for example progress 15 sets
                // duration 15.
                if (bean!=null){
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
        if (infoBean!=null){
            baseViewModel.getDriveSetBean(infoBean);
        }else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_alarm_cl:
                if (bean!=null){
                    // Flips the flag: 0 becomes 1 and any other value becomes 0.
                    bean.setEnableLight(bean.getEnableLight() == 0 ? 1:0);
                }
                break;
            case R.id.sound_alarm_cl:
                if (bean!=null){
                    bean.setEnableAudio(bean.getEnableAudio() == 0 ? 1:0);
                }
                break;
            case R.id.tv_right:
                // Saving needs both the loaded settings and the device; otherwise a cannot-set
                // toast is shown.
                if (bean!=null&&infoBean!=null){
                    // At least one alarm must stay on, so both flags at 0 blocks the save.
                    if (bean.getEnableAudio() == 0 && bean.getEnableLight() == 0 ){
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
                    }else {
                        baseViewModel.setDriveSetBean(bean,infoBean);
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
            default:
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
    public Class<DeviceSetDriveSetFragmentViewModel> getModelClass() {
        return DeviceSetDriveSetFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The two dialog cases pass msg.arg1 to the activity's create and cancel calls, and the
        // casts need mActivity to be a HomeAcitivty.
        switch (msg.what) {

            /**
             * 请求的时候打开dialog
             */
            case 65592:

                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;

            /**
             * 请求结束的时候cancle dialog
             */
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;

            case 65713://驾驶设置
                // Only arg1 0 replaces the bean and rebinds; any other value keeps the previous
                // bean and view.
                if (msg.arg1 == 0 ){
                    bean = (DriveSetBean) msg.obj;
                    getViewDataBinding().setBean(bean);
                }

                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_drive_set_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returning the fragment scopes the view model to this fragment rather than to its
        // activity.
        return this;
    }
}
