/*
 * Reads and writes a device's microphone and speaker volume. The type set in setDeviceInfoBean
 * picks one of three paths: a direct frmAudioPara transControl to the device, the same command
 * forwarded through the parent device's frmTranIPCCmd for an NVR channel, or the SoundConfig
 * service for type 4. init requests the current values, and handleMessage caches the reply bean
 * and moves both sliders. Dragging a slider changes only the bound fields, and the title's right
 * button writes them to the device. Saving is refused until a read has succeeded, and the write
 * reply decides which toast appears.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.SoundConfigBallBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceSoundConfigLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声音配置：麦克风与喇叭音量。
 * 直连设备经 TransControlv2 frmAudioPara 读写（65709/65710），NVR 通道经父设备 frmTranIPCCmd 转发，
 * 枪球（type 4）用 SoundConfig 服务 Method 1 读 / 2 写（20868/20869）。拖动只改本地值，保存才写入设备。
 */
public class DeviceSoundConfigFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceSoundConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "DeviceSoundConfigFragment";

    /**
     * Type 0 has no branch of its own and takes the default path, the same as TYPE_IPC.
     */
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_GUN_BALL = 4;

    /** 麦克风 音量*/
    private ObservableField<Integer> mic = new ObservableField<>(0);
    /** 喇叭 音量*/
    private ObservableField<Integer> trumpet = new ObservableField<>(0);
    /**
     * Last bean read on the direct or NVR path. The write sends this same object back with only
     * the two volumes changed, so other fields keep the values the device reported.
     */
    private MicrophoneVolumeBean mMicrophoneVolumeBean;
    /**
     * Set by a successful type 4 read. The write only checks that it is present and sends the two
     * volumes alone.
     */
    private SoundConfigBallBean mSoundConfigBallBean;
    /**
     * Stays TYPE_IPC when no setter is called.
     */
    private int type = TYPE_IPC;
    private DeviceInfoBean mDeviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
        // A device with no father id is treated as a direct IPC; any other device is treated as an
        // NVR channel addressed through its father.
        type = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? TYPE_IPC : TYPE_NVR;
    }

    /**
     * Used for types the father-id rule cannot tell apart, such as TYPE_GUN_BALL.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, int type) {
        mDeviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_sound_config_layout;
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
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        // The second title string is the right-hand save button, handled as tv_right in
        // onSingleClick.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setMic(mic);
        getViewDataBinding().setTrumpet(trumpet);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarTrumpet.setOnSeekBarChangeListener(this);
        // The read is sent once per init; until its reply arrives both sliders show 0 and saving
        // is refused.
        getSoundConfig();
    }

    private void getSoundConfig() {
        switch (type) {
            case TYPE_GUN_BALL:
                try {
                    JSONObject args = new JSONObject();
                    args.put("Method", 1);
                    baseViewModel.service(20868, mDeviceInfoBean.getDeviceId(), "SoundConfig", args);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_NVR:
                // Sent to the father device, with the channel number naming the NVR channel and
                // frmAudioPara as the forwarded command.
                baseViewModel.transControl(65709, mDeviceInfoBean.getFatherDeviceId(), "frmTranIPCCmd", 0, mDeviceInfoBean.getChannelNo(), "frmAudioPara", null);
                break;
            default:
                // A direct device uses its own id with channel 1; the save path makes the same
                // call with 1 in place of 0 and adds the data.
                baseViewModel.transControl(65709, mDeviceInfoBean.getDeviceId(), "frmAudioPara", 0, 1, null);
                break;
        }
    }

    /**
     * 保存需先读到设备当前值
     */
    private void saveSoundConfig() {
        if (type == TYPE_GUN_BALL) {
            if (mSoundConfigBallBean == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                return;
            }
            try {
                JSONObject args = new JSONObject();
                args.put("Method", 2);
                // The values come from the bound fields, which hold either the last slider
                // positions or the values read from the device.
                args.put("AudioInVol", mic.get());
                args.put("AudioOutVol", trumpet.get());
                baseViewModel.service(20869, mDeviceInfoBean.getDeviceId(), "SoundConfig", args);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        if (mMicrophoneVolumeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // The cached bean is changed in place before sending, so from here on it holds the slider
        // values whatever the write reply says.
        mMicrophoneVolumeBean.setAudioInVol(mic.get());
        mMicrophoneVolumeBean.setAudioOutVol(trumpet.get());
        // The bean is sent as a Gson JSON tree of all its fields.
        Object data = new Gson().toJsonTree(mMicrophoneVolumeBean);
        if (type == TYPE_NVR) {
            baseViewModel.transControl(65710, mDeviceInfoBean.getFatherDeviceId(), "frmTranIPCCmd", 1, mDeviceInfoBean.getChannelNo(), "frmAudioPara", data);
        } else {
            baseViewModel.transControl(65710, mDeviceInfoBean.getDeviceId(), "frmAudioPara", 1, 1, data);
        }
    }

    public void setMic(Integer m) {
        // Null becomes 0. setProgress triggers onProgressChanged with fromUser false, and that
        // listener ignores it, so the field is not written twice.
        mic.set(m == null ? 0 : m);
        mic.notifyChange();
        getViewDataBinding().seekbarMic.setProgress(mic.get());
    }

    public void setTrumpet(Integer t) {
        trumpet.set(t == null ? 0 : t);
        trumpet.notifyChange();
        getViewDataBinding().seekbarTrumpet.setProgress(trumpet.get());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65709:
                // A read that fails or carries another object type is ignored without a toast,
                // which leaves the bean null and saving blocked.
                if (msg.arg1 == 0 && msg.obj instanceof MicrophoneVolumeBean) {
                    mMicrophoneVolumeBean = (MicrophoneVolumeBean) msg.obj;
                    setMic(mMicrophoneVolumeBean.getAudioInVol());
                    setTrumpet(mMicrophoneVolumeBean.getAudioOutVol());
                }
                break;
            case 20868:
                if (msg.arg1 == 0 && msg.obj instanceof SoundConfigBallBean) {
                    mSoundConfigBallBean = (SoundConfigBallBean) msg.obj;
                    setMic(mSoundConfigBallBean.getAudioInVol());
                    setTrumpet(mSoundConfigBallBean.getAudioOutVol());
                }
                break;
            case 65710:
            case 20869:
                // Starts from arg1; the payload checks below can still turn a success into a
                // failure.
                boolean success = msg.arg1 == 0;
                if (success && msg.obj instanceof OSDPayloadBean) {
                    // For example, arg1 0 with an OSDPayloadBean whose result is null or 1 shows
                    // the failure toast; only a result of 0 passes.
                    success = ((OSDPayloadBean) msg.obj).getResult() != null && ((OSDPayloadBean) msg.obj).getResult() == 0;
                } else if (success && msg.obj instanceof SoundConfigBallBean) {
                    Integer code = ((SoundConfigBallBean) msg.obj).getResultCode();
                    // A type 4 reply counts as a success when its result code is missing or 0. For
                    // any other object type, arg1 alone decides.
                    success = code == null || code == 0;
                }
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(success ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setMic and setTrumpet are skipped here, since those methods already set
        // the fields.
        if (!fromUser) {
            return;
        }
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

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Saves what the sliders show; no write is sent while dragging.
                saveSoundConfig();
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
        // Pairs with the addRegister call in init under the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
