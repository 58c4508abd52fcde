/*
 * Shows and edits a device's microphone and speaker volumes. init registers the fragment on the
 * bus, wires the title's save text and both seek bars, and asks the view model for the current
 * values. The read reply arrives in handleMessage, which keeps the returned bean and pushes both
 * values into the observable fields and the seek bars. Dragging a seek bar changes only the
 * matching field. Save copies both fields into the kept bean and sends it as JSON, so saving
 * before a successful read is refused.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HDeviceSoundConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDeviceSoundConfigLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 直连设备声音配置：麦克风与喇叭音量（frmAudioPara，20795 读 / 20796 写）。拖动只改本地值，保存才写入设备
 */
public class I8HDeviceSoundConfigFragment extends BaseViewModelFragment<I8HDeviceSoundConfigViewModel, I8hDeviceSoundConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "I8HDeviceSoundConfigFragment";

    /** 麦克风 音量*/
    private ObservableField<Integer> mic = new ObservableField<>(0);
    /** 喇叭 音量*/
    private ObservableField<Integer> trumpet = new ObservableField<>(0);
    /**
     * Bean from the last successful read; null until then. Save reuses it as its base, so any
     * other fields it carries go back to the device as they were read.
     */
    private MicrophoneVolumeBean mMicrophoneVolumeBean;
    /**
     * Passed unchanged to both the read and the write call.
     */
    private I8HDeviceInfo mDeviceInfo;

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_sound_config_layout;
    }

    @Override
    public Class<I8HDeviceSoundConfigViewModel> getModelClass() {
        return I8HDeviceSoundConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Lets handleMessage receive the read and write replies; undone by removeRegister in
        // onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setMic(mic);
        getViewDataBinding().setTrumpet(trumpet);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarTrumpet.setOnSeekBarChangeListener(this);
        // The reply to this read is handled by the first case of handleMessage.
        baseViewModel.getMicrophoneVolume(mDeviceInfo);
    }

    /**
     * 保存需先读到设备当前值
     */
    private void saveSoundConfig() {
        // A failed read leaves the bean null, so the user has to reopen the screen before saving
        // is possible.
        if (mMicrophoneVolumeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // Neither field ever holds null: both start at 0, the setters replace null with 0, and the
        // seek bar stores an int. The unboxing here therefore gets either the last dragged value
        // or the last value read from the device.
        mMicrophoneVolumeBean.setAudioInVol(mic.get());
        mMicrophoneVolumeBean.setAudioOutVol(trumpet.get());
        baseViewModel.setMicrophoneVolume(mDeviceInfo, new Gson().toJson(mMicrophoneVolumeBean));
    }

    /**
     * A null from the device shows as 0. notifyChange forces a rebind even when the value is
     * unchanged. The setProgress call reaches onProgressChanged with fromUser false, so the value
     * is not written back.
     */
    public void setMic(Integer m) {
        mic.set(m == null ? 0 : m);
        mic.notifyChange();
        getViewDataBinding().seekbarMic.setProgress(mic.get());
    }

    public void setTrumpet(Integer t) {
        trumpet.set(t == null ? 0 : t);
        trumpet.notifyChange();
        getViewDataBinding().seekbarTrumpet.setProgress(trumpet.get());
    }

    /**
     * Both cases first post a bus message to the activity carrying msg.what. A read counts as
     * successful only when arg1 is 0 and the result data is a MicrophoneVolumeBean; otherwise the
     * kept bean is not touched. Every case returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20795:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0 && ((I8HSettingsRequestBean) msg.obj).getResultData() instanceof MicrophoneVolumeBean) {
                    mMicrophoneVolumeBean = (MicrophoneVolumeBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    setMic(mMicrophoneVolumeBean.getAudioInVol());
                    setTrumpet(mMicrophoneVolumeBean.getAudioOutVol());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20796:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    /**
     * Skips changes that do not come from the user, such as the setProgress calls in setMic and
     * setTrumpet.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        // Any bar other than the microphone bar is treated as the speaker bar. Only these two bars
        // are given this listener.
        if (seekBar.getId() == R.id.seekbar_mic) {
            mic.set(progress);
            mic.notifyChange();
        } else {
            trumpet.set(progress);
            trumpet.notifyChange();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the back button and the title's right-hand save text are handled; other ids do nothing.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                saveSoundConfig();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Always returns false, so this fragment never consumes a back press itself.
     */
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
