/*
 * Encodes the Wi-Fi name and password given by setWIFIData, plus a short region id, as JSON in
 * four QR bitmaps. init renders all four with the HMS ScanUtil builder, shows the combined code
 * and starts the handler chain, then derives the token from the password. setWIFIData has to run
 * before init, because init reads ssid and password only once. onDestroyView ends the rotation,
 * the screen-light mode and the sound, and unregisters from both controllers.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AcceptFromController;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SoundPoolController;
import com.ixvanor.seeeasyf.databinding.AddDeviceForShowQrLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.util.SHA256withRSAUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONObject;

/**
 * Passes the Wi-Fi credentials to the camera as rotating QR codes. Next stops the rotation and asks
 * AddDeviceController to resolve the token.
 */
public class AddDeviceForShowQRFragment extends BaseFragment<AddDeviceForShowQrLayoutBinding>
        implements
        TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult, AcceptFromController, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AddDeviceForShowQRFragment";
    /**
     * Empty until setWIFIData is called. init copies whatever is here into the payloads and the
     * token, so a later change does not alter a screen that is already built.
     */
    String ssid = "";
    String password = "";

    // Cycles the displayed QR code (combined, ssid, password, region) once per second.
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.what keeps growing, and only its remainder picks the bitmap: 4 shows the
            // combined code, 5 the ssid code, 6 the password code and 7 the region code. A null
            // bitmap or image view skips the update but not the next tick.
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
            // The next message is queued even when nothing was drawn, so the chain runs until its
            // callbacks are removed in onSingleClick or onDestroyView.
            handler.sendEmptyMessageDelayed(++msg.what, 1000);
        }
    };
    private Bitmap qrCodeA;
    private String token;
    private Bitmap qrCodeP;
    private Bitmap qrCodeR;
    private Bitmap qrCodeS;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_show_qr_layout;
    }

    @Override
    protected void init() {
        AddDeviceController.getInstance().addAcceptFromController(this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        if (mActivity != null) {
            ((MainAcitivty) mActivity).keepScreenLight();
        }
        getViewDataBinding().addDeicceLanQrLayoutTitle.setInit(mActivity.getResources().getString(R.string.scan_qr_code), this);
        getViewDataBinding().addDeicceLanQrLayoutTv.setText(mActivity.getResources().getString(R.string.when_you_hear_received_wifi_password_click_next));
        getViewDataBinding().addDeicceLanQrLayoutTv.setOnClickListener(this);
        // Falls back to 0 when the SDK call throws, so the r field is present in both the region
        // and the combined payloads.
        int httpServiceRegion;
        // ssidJson holds only the ssid, passwordJson only the password, regionJson only the region,
        // and allJson all three. Each is encoded into its own QR code.
        JSONObject ssidJson = new JSONObject();
        JSONObject passwordJson = new JSONObject();
        JSONObject regionJson = new JSONObject();
        JSONObject allJson = new JSONObject();
        try {
            ssidJson.put("s", ssid);
            passwordJson.put("p", password);
            try {
                httpServiceRegion = IoTSmart.getShortRegionId();
            } catch (Exception e) {
                httpServiceRegion = 0;
            }
            regionJson.put("r", httpServiceRegion);
            allJson.put("s", ssid);
            allJson.put("p", password);
            allJson.put("r", httpServiceRegion);
            // All four bitmaps are 1000 by 1000 pixels. createQRCode returns null on failure, and
            // the handler then skips that code.
            qrCodeA = createQRCode(allJson.toString(), 1000);
            qrCodeS = createQRCode(ssidJson.toString(), 1000);
            qrCodeP = createQRCode(passwordJson.toString(), 1000);
            qrCodeR = createQRCode(regionJson.toString(), 1000);
            if (qrCodeA != null) {
                getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(qrCodeA);
            }
            // Starts at 1 because the combined code, index 0, is already on screen. The first
            // switch happens after one second.
            handler.sendEmptyMessageDelayed(1, 1000);
            // creatToken builds the token only from its first, third and fourth arguments, so the
            // ssid passed here does not change the result.
            token = creatToken("123456789abc", ssid, "ccbbaa", password);
            getViewDataBinding().addDeicceLanQrLayoutTv3.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        soundflag = true;
        getViewDataBinding().next.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels the QR rotation, so it does not touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        if (mActivity != null) {
            ((MainAcitivty) mActivity).stopScreenLight();
        }
        soundflag = false;
        // Stops the sound stream whose id is held in voiceId.
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).addDeviceForWifiExit();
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
                // The rotation stops before the token request, so the image freezes on whichever
                // code was showing.
                handler.removeCallbacksAndMessages(null);
                AddDeviceController.getInstance().getPKDNtoTaken(token);
                ((MainAcitivty) mActivity).creatAddDeviceLoadFragment();
                break;
        }
    }

    private Bitmap createQRCode(String content, int width) {
        // A margin of 3 is set on the bitmap. width is used for both sides, which gives a square
        // code.
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
        try {
            return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, width, width, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String creatToken(String pk, String ssid, String n, String pawd) {
        // Upper-cases whatever SHA256withRSAUtils.token returns, and that upper-case string is
        // what next sends to the controller.
        String s = SHA256withRSAUtils.token(pk, n, pawd);
        return s.toUpperCase();
    }

    /**
     * Shows the expiry text in a dialog without a cancel button. selectResult ignores the answer.
     */
    public void QRTimeOut() {
        showDialogFragment(mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired), 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Ignores every message it receives and returns false.
        return false;
    }

    public void showDialogFragment(String content, int operation) {
        StandardInterfaceDialogFragment mSureCancleDialogFragment = new StandardInterfaceDialogFragment<>();
        mSureCancleDialogFragment.hideCanle();
        mSureCancleDialogFragment.initContent(content, operation, true);
        mSureCancleDialogFragment.setInterface(this);
        mSureCancleDialogFragment.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public void selectResult(boolean result, int operation) {

    }

    public void setWIFIData(String ssid, String pawd) {
        this.ssid = ssid;
        this.password = pawd;
    }

    boolean soundflag = true;
    int voiceId = 0;
}
