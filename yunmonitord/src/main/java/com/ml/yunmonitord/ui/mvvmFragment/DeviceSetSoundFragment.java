/*
 * Reads and saves a device's microphone and speaker volume with two sliders. setDeviceInfoBean,
 * which must be called before init, picks the device type; init then reads the volumes either
 * through the view model's microphone call for IPC and WIFI devices or through a JSON command sent
 * to an NVR channel. A successful reply in handleMessage stores the returned bean and fills both
 * sliders. Pressing save builds a new bean from the slider values plus the stored bean's other
 * fields and sends it by the same route as the read.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentDeviceSetSoundLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.DeviceSetSoundFragmentViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceSetSoundFragment extends BaseViewModelFragment<DeviceSetSoundFragmentViewModel, FragmentDeviceSetSoundLayoutBinding> implements  LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "DeviceSetSoundFragment";

    /**
     * Device categories set by setDeviceInfoBean; init and save treat any type other than TYPE_IPC
     * and TYPE_WIFI as an NVR channel.
     */
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_WIFI = 3;
    /** 麦克风 音量*/
    ObservableField<Integer> mic = new ObservableField<>(0);
    /** 喇叭 音量*/
    ObservableField<Integer> trumpet = new ObservableField<>(0);
    /**
     * Last bean read from the device; save is refused while it is null, and its source, encoding
     * format, enable flag and frame length are copied into each save.
     */
    private MicrophoneVolumeBean mMicrophoneVolumeBean;
    /**0 WIFI设备  1 IPC设备  2 NVR下的设备*/
     private int type = TYPE_IPC;
    DeviceInfoBean mDeviceInfoBean;
    /**
     * notifyChange forces the bound views to refresh even when set sees the same object.
     */
    public void setMic(Integer m) {
        mic.set(m);
        mic.notifyChange();
    }


    public void setTrumpet(Integer t) {
        trumpet.set(t);
        trumpet.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_sound_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {

        // Registered under TAG, the same key that onDestroyView removes.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        //初始化标题
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);

        //绑定数据
        getViewDataBinding().setMic(mic);
        getViewDataBinding().setTrumpet(trumpet);
        getViewDataBinding().seekbarMic.setOnClickListener(this );
        getViewDataBinding().seekbarTrumpet.setOnClickListener(this );
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarTrumpet.setOnSeekBarChangeListener(this);


        //初始化进度

        if (type!=TYPE_IPC&&type!=TYPE_WIFI){
            // Devices typed as NVR read through the channel command; IPC and WIFI devices use the
            // direct volume call with the device id.
            getNVRSoundConfig(mDeviceInfoBean.getChannelNo());
        }else {
            baseViewModel.getMicrophoneVolume(mDeviceInfoBean.getDeviceId());
        }

    }
    /**
     * A non-empty parent id marks a channel under an NVR; otherwise the PK type decides between
     * WIFI and IPC.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            type = TYPE_NVR;
        }else{
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI){
                type = TYPE_WIFI;
            }else{
                type = TYPE_IPC;
            }
        }
    }

    //获取NVR下发的声音
    public void getNVRSoundConfig(int channel) {

        // Builds a map with Type 0, Dev 1, the channel number, Command frmAudioPara and an empty
        // Data map, serialises it with Gson, and passes the JSON string with its character length;
        // the reply is tagged 65709, the case handleMessage reads.
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map m = new HashMap();
            m.put("Type", 0);
            m.put("Dev", 1);
            m.put("Ch", channel);
            m.put("Command", "frmAudioPara");
            m.put("Data", new HashMap());
            String data = gson.toJson(m);
            baseViewModel.getOSDConfigForNvr(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 65709);
        }
    }

    //点击保存 设置声音
    public void setNVRSoundConfig(MicrophoneVolumeBean microphoneVolumeBean, int channel) {

        // Same envelope as the read, but with Type 1 and the new volume bean as Data; the request
        // is tagged 65710.
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map m = new HashMap();
            m.put("Type", 1);
            m.put("Dev", 1);
            m.put("Ch", channel);
            m.put("Command", "frmAudioPara");
            m.put("Data", microphoneVolumeBean);
            String data = gson.toJson(m);

            baseViewModel.setOSDConfigForNvr(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 65710);
        }
    }
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Saving needs the bean from an earlier successful read; without it the user only
                // gets a toast.
                if (mMicrophoneVolumeBean != null) {
                    MicrophoneVolumeBean m = new MicrophoneVolumeBean();
                    m.setAudioOutVol(trumpet.get());
                    m.setAudioInVol(mic.get());
                    m.setAudioSource(mMicrophoneVolumeBean.getAudioSource());
                    m.setAudioEncFormat(mMicrophoneVolumeBean.getAudioEncFormat());
                    m.setAudioEnable(mMicrophoneVolumeBean.getAudioEnable());
                    m.setFrameLen(mMicrophoneVolumeBean.getFrameLen());

                    if (type == TYPE_IPC||type==TYPE_WIFI) {//IPC 使用原来的方法
                        baseViewModel.setMicrophoneVolume(mDeviceInfoBean.getDeviceId(), m);
                    }else{//NVR的走NVR的配置

                        setNVRSoundConfig(m,mDeviceInfoBean.getChannelNo());
                    }
                }else{

                    //提示不能设置

                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class<DeviceSetSoundFragmentViewModel> getModelClass() {
        return DeviceSetSoundFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 65709:
                // arg1 of 0 marks success; the bean is kept for later saves and both sliders are
                // set from it.
                if (message.arg1 == 0) {
                    mMicrophoneVolumeBean = (MicrophoneVolumeBean) message.obj;
                    setMic(mMicrophoneVolumeBean.getAudioInVol());
                    setTrumpet(mMicrophoneVolumeBean.getAudioOutVol());
                }

                break;
            // Shows or hides the shared loading dialog, passing arg1 through to the activity.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),message.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(message.arg1);
                break;
        }

        // Returns false for every message.
        return false;
    }


    /**
     * Updates the fields only, and nothing is sent until save. Any slider other than the mic
     * slider is treated as the speaker.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        //设置seekbar的值
        switch (seekBar.getId()) {
            case R.id.seekbar_mic: //mic
                setMic(i);
                break;
            default:    //喇叭

                setTrumpet(i);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Releasing a slider sends nothing; the values go out only when save is pressed.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
