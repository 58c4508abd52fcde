/*
 * Hands Wi-Fi credentials to a device two ways at once: it shows QR codes on screen and plays an
 * audio signal with JzwavePlayer. setWIFIData must set ssid and password before init runs, because
 * init builds every payload from them. The handler then cycles four QR bitmaps, one per second,
 * and the music volume is raised while the audio plays. Tapping next or leaving the view stops
 * playback, restores the saved volume and clears the handler. Next also requests a device token
 * from AddDeviceController and opens the loading screen.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.libra.jzwave.JzwavePlayer;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceWifiQrLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.util.SHA256withRSAUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

import org.json.JSONObject;

public class AddDeviceForWIFIQRFragment extends BaseFragment<FragmentAddDeviceWifiQrLayoutBinding>
        implements
        TitleViewForStandard.TitleClick, SureCancleDialogHasInterfaceFragment.SelectResult, AcceptFromController, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AddDeviceForWIFIQRFragment";
    /**
     * Both stay empty unless setWIFIData is called before init.
     */
    String ssid = "";
    String password = "";
    /**
     * Plays the combined ssid/password/region string as sound; it is stopped on next and in
     * onDestroyView.
     */
    private JzwavePlayer jzwavePlayer;

    // Cycles the displayed QR code (combined, ssid, password, region) once per second.
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.what modulo 4 picks the bitmap, so what 5 gives 1 and shows qrCodeS; the order
            // is combined, ssid, password, region.
            switch (msg.what % 4) {
                case 0:
                    if (qrCodeA != null) {
                        if (getViewDataBinding().addDeicceLanQrLayoutIm != null) {
                            getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(qrCodeA);
                        }
                    }
                    break;
                case 1:
                    if (qrCodeS != null) {
                        if (getViewDataBinding().addDeicceLanQrLayoutIm != null) {
                            getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(qrCodeS);
                        }
                    }
                    break;
                case 2:
                    if (qrCodeP != null) {
                        if (getViewDataBinding().addDeicceLanQrLayoutIm != null) {
                            getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(qrCodeP);
                        }
                    }
                    break;
                case 3:
                    if (qrCodeR != null) {
                        if (getViewDataBinding().addDeicceLanQrLayoutIm != null) {
                            getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(qrCodeR);
                        }
                    }
                    break;
            }
            // Each message reposts itself with what+1 after one second, so the rotation never
            // stops by itself; only removeCallbacksAndMessages ends it.
            handler.sendEmptyMessageDelayed(++msg.what, 1000);
        }
    };
    /**
     * qrCodeA encodes all three keys s, p and r; qrCodeS, qrCodeP and qrCodeR each encode just one
     * of them.
     */
    private Bitmap qrCodeA;
    private String token;
    private Bitmap qrCodeP;
    private Bitmap qrCodeR;
    private Bitmap qrCodeS;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_wifi_qr_layout;
    }

    @Override
    protected void init() {
        AddDeviceController.getInstance().addAcceptFromController(this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // keepScreenLight here is paired with stopScreenLight in onDestroyView.
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).keepScreenLight();
        }
        getViewDataBinding().addDeicceLanQrLayoutTitle.setInit(mActivity.getResources().getString(R.string.scan_qr_code), this);
        getViewDataBinding().addDeicceLanQrLayoutTv.setText(mActivity.getResources().getString(R.string.when_you_hear_received_wifi_password_click_next));
        getViewDataBinding().addDeicceLanQrLayoutTv.setOnClickListener(this);
        int httpServiceRegion;
        JSONObject s1 = new JSONObject();
        JSONObject s2 = new JSONObject();
        JSONObject s3 = new JSONObject();
        JSONObject s4 = new JSONObject();
        try {
            s1.put("s", ssid);
            s2.put("p", password);
            try {
                // A region id that is not numeric, or a failed lookup, falls back to region 0.
                httpServiceRegion = Integer.parseInt(IoTSmart.getShortRegionId());
            } catch (Exception e) {
                httpServiceRegion = 0;
            }
            s3.put("r", httpServiceRegion);
            s4.put("s", ssid);
            s4.put("p", password);
            s4.put("r", httpServiceRegion);
            qrCodeA = EncodingHandler.createQRCode(s4.toString(), 1000);
            qrCodeS = EncodingHandler.createQRCode(s1.toString(), 1000);
            qrCodeP = EncodingHandler.createQRCode(s2.toString(), 1000);
            qrCodeR = EncodingHandler.createQRCode(s3.toString(), 1000);
            // Shows the combined code at once, so the image is not blank before the first rotation
            // tick.
            if (qrCodeA != null) {
                getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(qrCodeA);
            }
            // Starts the rotation at what 1; since the combined code is already shown, the next
            // image is the ssid code.
            handler.sendEmptyMessageDelayed(1, 1000);
            token = creatToken("123456789abc", ssid, "ccbbaa", password);
            jzwavePlayer = new JzwavePlayer();
            // If the volume could not be raised to its maximum, the low-volume hint is shown after
            // one second and checkVolem begins polling.
            if (!setTryMaxStreamMusic()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getViewDataBinding().addDeicceLanQrLayoutTv3.setVisibility(View.VISIBLE);
                        checkVolem();
                    }
                }, 1000);
            } else {
                getViewDataBinding().addDeicceLanQrLayoutTv3.setVisibility(View.GONE);
            }
            // The sound payload has the form "s:<ssid><|>p:<password><|>r:<region>".
            jzwavePlayer.play("s:" + ssid + "<|>p:" + password + "<|>r:" + httpServiceRegion);
        } catch (Exception e) {
            // Any failure in the setup above is only printed and the remaining steps are skipped;
            // the next listener below is still attached.
            e.printStackTrace();
        }
        soundflag = true;
        getViewDataBinding().next.setOnClickListener(this);
    }

    private AudioManager mAudioManager;
    private int lastStreamVolume = -1;
    /**
     * Rechecks once per second until music volume reaches 10% of its maximum, then hides the hint;
     * for example, with a maximum of 15 a volume of 2 is enough.
     */
    private void checkVolem() {
        AudioManager am = (AudioManager) mActivity.getSystemService(android.content.Context.AUDIO_SERVICE);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume >= maxVolume * 0.1) {
            getViewDataBinding().addDeicceLanQrLayoutTv3.setVisibility(View.GONE);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkVolem();
                }
            }, 1000);
        }
    }

    /**
     * Records the current volume, then returns true without changing it if it is already at least
     * 70% of the maximum (with a maximum of 15 that means 11 or more). Otherwise it sets the
     * volume to the maximum and returns whether the device accepted that level.
     */
    private boolean setTryMaxStreamMusic() {
        mAudioManager = (AudioManager) mActivity.getSystemService(android.content.Context.AUDIO_SERVICE);
        lastStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (lastStreamVolume >= streamMaxVolume * 0.7){
            return true;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
        int targetStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return streamMaxVolume == targetStreamVolume;
    }

    @Override
    public void onDestroyView() {
        if (jzwavePlayer != null) {
            jzwavePlayer.stop();
        }
        if (mAudioManager != null) {
            // -1 means there is nothing to restore; resetting it keeps next and onDestroyView from
            // both restoring.
            if (lastStreamVolume != -1) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastStreamVolume, 0);
                lastStreamVolume = -1;
            }
        }
        // Clears both the QR rotation and any pending volume checks posted on this handler.
        handler.removeCallbacksAndMessages(null);
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).stopScreenLight();
        }
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        ((HomeAcitivty) mActivity).addDeviceForWifiExit();
        // Returning true consumes the back press; the activity's addDeviceForWifiExit handles
        // leaving.
        return true;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.next:
                // Stops the sound, restores the volume and stops the rotation before asking the
                // controller to resolve the token.
                if (jzwavePlayer != null) {
                    jzwavePlayer.stop();
                }
                if (mAudioManager != null) {
                    if (lastStreamVolume != -1) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastStreamVolume, 0);
                        lastStreamVolume = -1;
                    }
                }
                handler.removeCallbacksAndMessages(null);
                AddDeviceController.getInstance().getPKDNtoTaken(token);
                ((HomeAcitivty) mActivity).creatAddDeviceLoadFragment();
                break;
        }
    }

    private String creatToken(String pk, String ssid, String n, String pawd) {
        // The token is built only from pk, n and pawd, and its result is upper-cased.
        String s = SHA256withRSAUtils.token(pk, n, pawd);
        return s.toUpperCase();
    }

    public void QRTimeOut() {
        // Shows the expired-code dialog with operation 0 and its cancel button hidden.
        showDialogFragment(mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired), 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void showDialogFragment(String content, int operation) {
        SureCancleDialogHasInterfaceFragment mSureCancleDialogFragment = new SureCancleDialogHasInterfaceFragment<>();
        mSureCancleDialogFragment.hideCanle();
        mSureCancleDialogFragment.initContent(content, operation, true);
        mSureCancleDialogFragment.setInterface(this);
        // showNow adds the dialog synchronously under the fixed tag "SureCancleDialogFragment".
        mSureCancleDialogFragment.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public void selectResult(boolean result, int operation) {

    }

    /**
     * Must run before init, because init reads ssid and password to build the QR codes, the token
     * and the sound payload.
     */
    public void setWIFIData(String ssid, String pawd) {
        this.ssid = ssid;
        this.password = pawd;
    }

    /**
     * Set to true in init and to false in onDestroyView.
     */
    boolean soundflag = true;
    /**
     * Passed to SoundPool.stop in onDestroyView.
     */
    int voiceId = 0;
}
