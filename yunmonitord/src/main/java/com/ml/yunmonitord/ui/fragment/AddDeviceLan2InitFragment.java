/*
 * Shows one step of adding a device over the local network: it fills in the title and instruction
 * text with the device type name and plays a spoken prompt chosen by device type and language
 * through a shared SoundPool. The soundflag field controls playback: initCreat sets it, and moving
 * on to the next step or destroying the view clears it after stopping the stream, so a load that
 * finishes late cannot start the prompt. On each resume a confirm-only dialog with tag 2 appears
 * if Wi-Fi is off, and selectSure handles tag 2 by opening the system Wi-Fi screen. Tapping next
 * checks Wi-Fi again, stops the prompt and asks the parent fragment to open LAN adding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.media.SoundPool;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.model.AddDeviceChooseBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;

public class AddDeviceLan2InitFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    public static final String TAG = "AddDeviceLan2InitFragment";

    @BindView(R.id.title)
    TitleView    title;
    @BindView(R.id.tv)
    TextView     tv;
    @BindView(R.id.tv1)
    TextView     tv1;
    @BindView(R.id.next)
    TextView     next;



    AddDeviceChooseBean fatherBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_lan2_init_layout;
    }

    /**
     * True while the prompt may still start or play; cleared whenever the stream is stopped so the
     * load listener does nothing afterwards.
     */
    boolean  soundflag=true;
    /**
     * Sample id returned by load, used to play and later unload the prompt; streamId comes from
     * play and is what stop needs, and it stays 0 until playback starts.
     */
    int voiceId=0;
    int streamId=0;
    private void initSound() {
        // The generic prompt is the default, English unless the language check reports CN; types 0
        // to 4 switch to a type-specific file, while type 5 or any other value keeps the generic
        // one.
        int resid=R.raw.prepare_device;
        if(LanguageUtil.getLanguageToCN_EN2()=="CN"){
            resid=R.raw.prepare_device;
        }else{
            resid=R.raw.prepare_device_en;
        }
        if(fatherBean!=null){
            //0-wifi设备,1-IPC设备,2-4G设备,3-tk设备,4-NVR设备
            switch(fatherBean.getType()){
                case 0:
                    resid=LanguageUtil.getLanguageToCN_EN2()=="CN"?R.raw.prepare_device_wifi:R.raw.prepare_device_wifi_en;
                    break;
                case 1:
                    resid=LanguageUtil.getLanguageToCN_EN2()=="CN"?R.raw.prepare_device_ipc:R.raw.prepare_device_ipc_en;
                    break;
                case 2:
                    resid=LanguageUtil.getLanguageToCN_EN2()=="CN"?R.raw.prepare_device_4g:R.raw.prepare_device_4g_en;
                    break;
                case 3:
                    resid=LanguageUtil.getLanguageToCN_EN2()=="CN"?R.raw.prepare_device_tk:R.raw.prepare_device_tk_en;
                    break;
                case 4:
                    resid=LanguageUtil.getLanguageToCN_EN2()=="CN"?R.raw.prepare_device_nvr:R.raw.prepare_device_nvr_en;
                    break;
                case 5:

                    break;
                default:

                    break;
            }
        }
        // Loading is asynchronous, so playback happens in the listener below rather than here; the
        // listener is set on the shared pool and replaces any listener set there before.
        voiceId= SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(),resid,1);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                // A status of 0 means the sample loaded; it then plays at full left and right
                // volume, priority 1, no loop, normal rate.
                if(i1==0){
                    if(soundflag){
                        streamId=soundPool.play(voiceId, 1, 1, 1, 0, 1);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        //停止播放
        if(soundflag){
            // Cleared before stopping so a load completing afterwards will not start the prompt on
            // a destroyed view.
            soundflag=false;
            SoundPoolController.getInstance().getSoundPool().stop(streamId);
        }
        // The listener is detached before unloading so the shared pool no longer calls back into
        // this fragment.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void initCreat() {
        // Each string carries a literal %d that is swapped by String.replace for a word, not
        // formatted; for example type 1 puts device_title[1] in all three texts.
        String title_s=mActivity.getResources().getString(R.string.prepare_device);
        String tv_s=mActivity.getResources().getString(R.string.Please_connect_the_device_power_adapter);
        String tv1_s=mActivity.getResources().getString(R.string.connect_device_same_network_phone);
        if(fatherBean!=null){
            String[] device_title=mActivity.getResources().getStringArray(R.array.device_type_title);
            String device=mActivity.getResources().getString(R.string.device);
            // A type outside 0 to 5 keeps the generic device word.
            switch(fatherBean.getType()){
                case 0:
                    device=device_title[0];//wifi
                    break;
                case 1:
                    device=device_title[1];//IPC
                    break;
                case 2:
                    device=device_title[2];//4G
                    break;
                case 3:
                    device=device_title[3];//tk
                    break;
                case 4:
                    device=device_title[4];//NVR
                    break;
                case 5:
                    device=device_title[5];
                    break;
            }
            title_s=title_s.replace("%d",device);
            tv_s=tv_s.replace("%d",device);
            tv1_s=tv1_s.replace("%d",device);
        }else{
            title_s=title_s.replace("%d",mActivity.getResources().getString(R.string.device));
            tv_s=tv_s.replace("%d",mActivity.getResources().getString(R.string.device));
            tv1_s=tv1_s.replace("%d",mActivity.getResources().getString(R.string.device));
        }

        // Re-armed here so the prompt plays again when the view is recreated after being
        // destroyed.
        soundflag=true;

        title.initTitleView(R.mipmap.arrow_left_white,title_s,this);
        tv.setText(tv_s);
        tv1.setText(tv1_s);
        next.setOnClickListener(this);

        initSound();
    }



    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from settings with Wi-Fi still off shows the
        // dialog again.
        if(!WifiUtil.checkWifiIsOpen()){
            creatDialog2(2,mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        }
    }

    private void creatDialog2(int tag,String content){
        SureCancleDialogFragment sureCancleDialogFragment=new SureCancleDialogFragment<AddDeviceLan2InitFragment>();
        // Only a confirm button remains; tag 2 is the value selectSure matches to open Wi-Fi
        // settings.
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(content,tag,false);
        sureCancleDialogFragment.show(getChildManager(),"SureCancleDialogFragment");
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch(v.getId()){
            case R.id.next:
                //检查wifi是否打开
                if(!WifiUtil.checkWifiIsOpen()){
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.check_if_wifi_turned_on));
                }else{
                    // The prompt is stopped before leaving so it does not keep playing over the
                    // next step.
                    if(soundflag){
                        soundflag=false;
                        SoundPoolController.getInstance().getSoundPool().stop(streamId);
                    }
                    //已打开wifi，跳转到局域网添加
                    getMyParentFragment().gotoLan();
                }
                break;
        }
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    public void setFatherBean(AddDeviceChooseBean fatherBean) {
        this.fatherBean = fatherBean;
    }

    public void selectSure(int tag){
        switch(tag){
            case 2:
                // Skipped when mActivity is null, so nothing is opened once the fragment has no
                // activity.
                if(mActivity!=null){
                    WifiUtil.openSystemWifi(mActivity);
                }
                break;
        }
    }
}
