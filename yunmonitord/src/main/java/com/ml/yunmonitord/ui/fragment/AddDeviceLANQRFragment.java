/*
 * Sends Wi-Fi credentials to a device by picture and sound. initCreat reads the ssid and password
 * from the parent fragment and the region id from IoTSmart, builds four QR codes and lets the
 * handler cycle them once a second. It also plays the same data through JzwavePlayer after trying
 * to raise the music volume; if that fails a hint appears and checkVolem polls until the volume is
 * high enough. Next stops the cycle, hands the token to the parent and opens the load screen.
 * onDestroyView stops the player, puts the saved volume back, clears the handler and releases the
 * screen-on request.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.libra.jzwave.JzwavePlayer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.SHA256withRSAUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

import org.json.JSONObject;

public class AddDeviceLANQRFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    public static final String TAG = "AddDeviceLANQRFragment";
    @BindView(R.id.add_deicce_lan_qr_layout_im)
    ImageView addDeviceMethodQr;
    @BindView(R.id.add_deicce_lan_qr_layout_title)
    TitleView adddeviceLanTitle;
    @BindView(R.id.add_deicce_lan_qr_layout_tv)
    TextView adddeviceLanTv;
    @BindView(R.id.add_deicce_lan_qr_layout_tv3)
    TextView adddeviceLanTv3;
    @BindView(R.id.next)
    TextView next;
    /**
     * Built once in initCreat: the combined code and one each for ssid, password and region.
     */
    private Bitmap qrCodeA;
    private Bitmap qrCodeS;
    private Bitmap qrCodeP;
    private Bitmap qrCodeR;
    private JzwavePlayer jzwavePlayer;
    private AudioManager mAudioManager;
    /**
     * Gates the replay in onResume; cleared there and in onDestroyView so a replay happens at most
     * once per setting.
     */
    private boolean applyPermission=false;
    /**
     * Computed in initCreat and given to the parent when Next is tapped.
     */
    private String token;
    // cycles through the combined, ssid, password and region QR codes every second
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what % 4 picks the code: 0 combined, 1 ssid, 2 password, 3 region. initCreat shows
            // the combined code at once and sends what 1, so the order is ssid at 1 s, password at
            // 2 s, region at 3 s, then combined at 4 s because 4 % 4 is 0.
            switch (msg.what % 4) {
                case 0:
                    // The view field is nulled on unbind, so a message still queued after the view
                    // is gone draws nothing.
                    if (qrCodeA != null&&addDeviceMethodQr!=null) {
                        addDeviceMethodQr.setImageBitmap(qrCodeA);
                    }
                    break;
                case 1:
                    if (qrCodeS != null&&addDeviceMethodQr!=null) {
                        addDeviceMethodQr.setImageBitmap(qrCodeS);
                    }
                    break;
                case 2:
                    if (qrCodeP != null&&addDeviceMethodQr!=null) {
                        addDeviceMethodQr.setImageBitmap(qrCodeP);
                    }
                    break;
                case 3:
                    if (qrCodeR != null&&addDeviceMethodQr!=null) {
                        addDeviceMethodQr.setImageBitmap(qrCodeR);
                    }
                    break;
            }
            // Reschedules itself with the next counter; the loop ends only when
            // removeCallbacksAndMessages runs in onSingleClick or onDestroyView.
            handler.sendEmptyMessageDelayed(++msg.what, 1000);

        }
    };
    /**
     * -1 means no volume has been saved, so onDestroyView has nothing to restore.
     */
    private int lastStreamVolume = -1;

    @Override
    public void initCreat() {
        // Paired with stopScreenLight in onDestroyView.
        if (mActivity!=null){
            ((HomeAcitivty)mActivity).keepScreenLight();
        }
        adddeviceLanTitle.initTitleView(R.mipmap.arrow_left_white,
                mActivity.getResources().getString(R.string.scan_qr_code), this);
        String ssid = getMyParentFragment().getSSID();
        String psw = getMyParentFragment().getPassword();
        getMyParentFragment().getBssid();
        adddeviceLanTv.setText(mActivity.getResources().getString(R.string.when_you_hear_received_wifi_password_click_next));
        adddeviceLanTv.setOnClickListener(this);
        JSONObject jSSID = new JSONObject();
        JSONObject jPSW = new JSONObject();
        JSONObject jMAC = new JSONObject();
        JSONObject jAll = new JSONObject();
        try {
            jSSID.put("s", ssid);
            jPSW.put("p", psw);
            // Any exception from parsing the short region id, such as a null or non-numeric value,
            // is swallowed and leaves r at 0.
            int r = 0;
            try{
                r=Integer.parseInt(IoTSmart.getShortRegionId());
            }catch (Exception e){
            }
            // The fourth object carries only the region under key r.
            jMAC.put("r", r);
            // Combined payload with keys s, p and r; ssid home, password pw and region 0 give s
            // "home", p "pw", r 0.
            jAll.put("s", ssid);
            jAll.put("p", psw);
            jAll.put("r", r);
            qrCodeA = EncodingHandler.createQRCode(jAll.toString(), 1000);
            qrCodeS = EncodingHandler.createQRCode(jSSID.toString(), 1000);
            qrCodeP = EncodingHandler.createQRCode(jPSW.toString(), 1000);
            qrCodeR = EncodingHandler.createQRCode(jMAC.toString(), 1000);
            if (qrCodeA != null) {
                addDeviceMethodQr.setImageBitmap(qrCodeA);
            }
            // Starts the cycle one second after the combined code is drawn, beginning with the
            // ssid code.
            handler.sendEmptyMessageDelayed(1, 1000);
            // creatToken passes only the app key, project id and password to
            // SHA256withRSAUtils.token and upper-cases the result; the ssid argument does not
            // enter it.
            token=creatToken("123456789abc",ssid,"ccbbaa",psw);
            jzwavePlayer=new JzwavePlayer();
            // If the volume could not be raised to maximum, tv3 appears after a second and
            // checkVolem starts polling; otherwise tv3 stays hidden.
            if (!setTryMaxStreamMusic()){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adddeviceLanTv3.setVisibility(View.VISIBLE);
                        checkVolem();
                    }
                },1000);

            }else {
                adddeviceLanTv3.setVisibility(View.GONE);
            }
            // Sound payload joins the fields with <|>; the example above gives
            // "s:home<|>p:pw<|>r:0".
            jzwavePlayer.play("s:"+ssid+"<|>"+"p:"+psw+"<|>"+"r:"+r);
        } catch (Exception e) {
            // Any exception in the block, for example from JSON or QR creation, skips its
            // remaining steps including playback; the lines below still run.
            e.printStackTrace();
        }
        soundflag = true;
        initSound();
        next.setOnClickListener(this);
}

    /**
     * Polls once a second while music volume is below 10% of max and hides tv3 once it reaches
     * that; with max 15 the bound is 1.5, so 1 keeps polling and 2 hides it. The local
     * lastStreamVolume shadows the field, so the restore value is untouched.
     */
    private void checkVolem() {
            AudioManager audioManager= (AudioManager) mActivity.getSystemService(mActivity.AUDIO_SERVICE);
            int lastStreamVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamMaxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (lastStreamVolume<streamMaxVolume*0.1){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkVolem();
                    }
                },1000);
            }else {
                adddeviceLanTv3.setVisibility(View.GONE);
            }

    }

    /**
     * Saves the current music volume into the field for restoring later. At 70% of max or more it
     * returns true and changes nothing; max 15 gives 10.5, so 11 passes and 10 is raised.
     * Otherwise it sets the maximum with no UI flags and reports whether the read-back volume
     * equals it.
     */
    private boolean setTryMaxStreamMusic() {
        mAudioManager= (AudioManager) mActivity.getSystemService(mActivity.AUDIO_SERVICE);
        lastStreamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (lastStreamVolume>=streamMaxVolume*0.7){
            return true;
        }else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,streamMaxVolume,0);
            return (streamMaxVolume==mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    /**
     * Saves the current volume as the restore value, then sets music to max without checking the
     * result.
     */
    private void setMaxStreamMusic() {
        mAudioManager= (AudioManager) mActivity.getSystemService(mActivity.AUDIO_SERVICE);
        lastStreamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,streamMaxVolume,0);

    }

    /**
     * On API 23 and up this asks whether Do Not Disturb policy access is granted; older versions
     * have no such access, so it returns true.
     */
    private boolean getNotificationPolicyAccess() {
        NotificationManager notificationManager=(NotificationManager) mActivity.getSystemService(mActivity.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>=23){
            return notificationManager.isNotificationPolicyAccessGranted();
        }else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the sound at maximum volume only when the flag is set and access is granted,
        // then clears the flag.
        if (applyPermission&&getNotificationPolicyAccess()){
            if (jzwavePlayer!=null){
                String ssid = getMyParentFragment().getSSID();
                String psw = getMyParentFragment().getPassword();
                int r = 0;
                try{
                    r=Integer.parseInt(IoTSmart.getShortRegionId());
                }catch (Exception e){
                }
                setMaxStreamMusic();
                jzwavePlayer.play("s:"+ssid+"<|>"+"p:"+psw+"<|>"+"r:"+r);
            }
            applyPermission=false;
        }
    }

    @Override
    public void onDestroyView() {
        applyPermission=false;
        if (jzwavePlayer!=null){
            jzwavePlayer.stop();
        }
        // Puts back the volume saved before raising it and resets the sentinel, so a second
        // teardown does nothing.
        if (mAudioManager!=null&&lastStreamVolume!=-1){
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,lastStreamVolume,0);
            lastStreamVolume=-1;
        }
        // Clears the QR cycle, the volume polling and the delayed hint in one call.
        handler.removeCallbacksAndMessages(null);
        if (mActivity!=null){
            ((HomeAcitivty)mActivity).stopScreenLight();
        }
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        // Asks the parent to drop its pending message 65704.
        getMyParentFragment().cleanMessage(65704);
        super.onDestroyView();
    }

    private void initSound() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_lan_qr_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    int voiceId = 0;
    boolean soundflag = true;

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.next:
                // Stops the QR cycle and volume polling before leaving the screen.
                handler.removeCallbacksAndMessages(null);
                // The token goes to the parent before the load fragment is created.
                getMyParentFragment().getPKDNtoTaken(token);
                getMyParentFragment().creatAddDeviceLoadFragment();
                break;
        }
    }


    private void showDialogBigFragment(String title, String content, int rId) {
        SureCancleBigDialogFragment<AddDeviceLANQRFragment> sureCancleDialogBigFragment = new SureCancleBigDialogFragment<>();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_18);
        sureCancleDialogBigFragment.initContent(title, content, rId, true);
        sureCancleDialogBigFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    private String creatToken(String appKey, String productKey, String projectId,String passWord) {
        return SHA256withRSAUtils.token(appKey, projectId, passWord).toUpperCase();
    }

    /**
     * Shows a one-button timeout dialog; selectSure, below, navigates back.
     */
    public void QRTimeOut() {
        showDialogFragment(mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired), 0);
    }

    public void showDialogFragment(String content, int rId) {
        SureCancleDialogFragment<AddDeviceLANQRFragment> sureCancleDialogFragment = new SureCancleDialogFragment<>();
        // Hides the cancel button so only confirm remains.
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(content, rId, true);
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * rId is ignored; every call navigates back through leftClick.
     */
    public void selectSure(int rId) {
        leftClick();
    }

}
