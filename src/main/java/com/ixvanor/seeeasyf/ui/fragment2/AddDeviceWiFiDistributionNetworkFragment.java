/*
 * Runs the hotspot step of adding a Wi-Fi camera: a tap starts the add through AddDeviceController
 * with the stored ssid and password, and the user may be sent to the system Wi-Fi settings to join
 * the camera's hotspot. When the fragment resumes after that trip, delayed checks look for an
 * IPCAM_ network and either show a progress dialog or stop the add. Results and errors come into
 * handleMessage from both the live data bus and AddDeviceController, and become dialogs, toasts or
 * screen changes on the host activity chosen by type. nowStatus and the onBackPressed flag carry
 * the state shared between these paths; registrations made in init are undone in onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.AliyunDevice_IoTResponseBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.controller.AcceptFromController;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SoundPoolController;
import com.ixvanor.seeeasyf.databinding.AddDeviceWifiDistributionNetworkLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardBigDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.WifiUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.ui.IpConnectionActivity;

/**
 * Every call into the host casts mActivity to IpConnectionActivity when type is I8_WIFI_ADD and to
 * MainAcitivty otherwise, so the fragment must sit in the activity that matches its type or the
 * cast throws.
 */
public class AddDeviceWiFiDistributionNetworkFragment extends BaseFragment<AddDeviceWifiDistributionNetworkLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult, AcceptFromController {
    public static final String TAG = "AddDeviceWiFiDistributionNetworkFragment";
    /**
     * Both stay empty until setWifi. With an empty ssid, contains("") is always true, so the SSID
     * test in case 65705 can never pass.
     */
    private String ssid = "";
    private String password = "";

    /**
     * True lets back stop the add and leave. A tap on tv3 sets it false, and each result or error
     * message sets it true again.
     */
    private boolean onBackPressed = true;
    /**
     * Chooses which host activity is cast to and whether addLocalDeviceI8 or addLocalDevice is
     * called.
     */
    private AddDeviceForDeviceInitFragment.AddDeviceType type = AddDeviceForDeviceInitFragment.AddDeviceType.WIFI_ADD;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_wifi_distribution_network_layout;
    }

    enum Status {
        no_connect,
        go_to_connect,
        connecting,
        connected,
    }

    /**
     * gotoWifi sets go_to_connect and the handler sets connecting. Case 65705 sets connected;
     * init, stopProgress and the failed resume check set no_connect.
     */
    private Status nowStatus = Status.no_connect;


    /**
     * Call this before the view is created, since init, clicks and messages all branch on type.
     */
    public void setType(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        this.type = type;
    }

    public void setWifi(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    // Handles messages from both the live data bus and the add-device controller
    @Override
    public boolean handleMessage(Message msg) {
        // Every path returns false, so the return value tells the caller nothing.
        switch (msg.what) {
            case 20891:
                onBackPressed = true;
                mActivity.onBackPressed();
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 20891, 0, 0));
                // falls through
            case 20892:
                // The extra 65592 message goes out only when case 65705 has set isPause in an I8
                // flow. Clearing isPause afterwards keeps a second 20892 from sending it again.
                if (isPause && type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 69649, 0));
                isPause = false;
                LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSetWifiInfoFragment", Message.obtain(null, 20892, (Object) 0));
                break;
            case 69648:
                gotoWifi();
                break;
            case 69649:
                showDialogFragment(mActivity.getResources().getString(R.string.Whetheto_manually_restore_WiFi_before_network_configuration), 69649);
                break;
            case 69646:
                onBackPressed = true;
                showDialogFragment(mActivity.getResources().getString(R.string.network_configuration_parameters_abnormal_restart_try_again), 69646);
                break;
            case 69650:
                onBackPressed = true;
                stopProgress();
                showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again), 69650);
                break;
            case 69653:
                onBackPressed = true;
                String reason = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
                // The code string is code followed by subcode and replaces %d in the failure text.
                // For any other object the text keeps its %d.
                if (msg.obj instanceof DCErrorCode) {
                    String code = ((DCErrorCode) msg.obj).code + ((DCErrorCode) msg.obj).subcode;
                    // This one result gets the location-service prompt instead of the generic
                    // failure dialog; the progress is stopped first, as on the other paths.
                    if (code.equals("10160560502")) {
                        stopProgress();
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
                        return false;
                    }
                    reason = reason.replace("%d", code);
                }
                // Here the dialog is shown before progress stops, the reverse of the order in the
                // location case above.
                showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), reason, 69646);
                stopProgress();
                break;
            // For arg1 0 outside I8 this reports success: the device list gets 0 for an NVR pk and
            // 1 for other pks, then fragments are cleared and the rename screen opens. Otherwise a
            // response object opens the failure screen (skipped for code 2064 or I8) and returns
            // without a toast.
            case 65672:
                onBackPressed = true;
                if (msg.arg1 == 0) {
                    if (type != AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        // On success msg.obj must be an AliyunDeviceBean, or both this cast and
                        // the ones below throw.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, DevicePkTypeUtil.isNvrDevice(((AliyunDeviceBean) msg.obj).pk) ? 0 : 1, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) msg.obj);
                    }
                } else {
                    if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            if (aliyunIoTResponse.getCode() != 2064) {
                                if (type != AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                                }
                            }
                            return false;
                        }
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                }
                break;
            case 1048658:
                onBackPressed = true;
                // This local int shadows the field, which is why this case reads the field as
                // this.type.
                int type = msg.arg1;
                AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                // For arg1 0 the bound user's account and vendor go to the failure screen; any
                // other arg1 passes empty strings. A null bean gives empty strings and a null
                // response.
                if (type == 0) {
                    String account = aliyunDevice_ioTResponseBean != null ? aliyunDevice_ioTResponseBean.getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = aliyunDevice_ioTResponseBean != null ? aliyunDevice_ioTResponseBean.getmDeviceBindedUserInfoBean().getVendor() : "";
                    if (this.type != AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                        ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_ioTResponseBean != null ? aliyunDevice_ioTResponseBean.aliyunIoTResponse : null, account, vendor);
                } else {
                    if (this.type != AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                        ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_ioTResponseBean != null ? aliyunDevice_ioTResponseBean.aliyunIoTResponse : null, "", "");
                }
                break;
            case 65705:
                // Set on every 65705, even when none of the checks below pass.
                isPause = true;
                WifiInfo info = WifiUtil.getNowWifiInfo();
                // Acts only when all of these hold: the phone is not on the configured SSID,
                // gotoWifi has run (go_to_connect or connecting), and the current SSID is an IPCAM_ hotspot.
                if (info != null && !info.getSSID().contains(ssid)) {
                    if (nowStatus == Status.go_to_connect || nowStatus == Status.connecting) {
                        if (isOnIpcamHotspot()) {
                            // Drops the pending resume check and the delayed dialog message, so
                            // the progress dialog doesn't appear after the hotspot is already
                            // confirmed.
                            handler.removeCallbacksAndMessages(null);
                            nowStatus = Status.connected;
                            // The I8 flow closes the dialog and hands off to IpConnectionActivity.
                            // The main flow opens the process fragment instead.
                            if (this.type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                                ((IpConnectionActivity) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                                onBackPressed = true;
                                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 69649, 0));
                                return false;
                            } else {
                                ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                                ((MainAcitivty) mActivity).creatAddDeviceForWifiProcessFragment();
                            }
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * The cancel button is hidden and the result comes back to selectResult with requestCode as
     * its state. showNow commits at once on the child manager, so the fragment must be attached.
     */
    public void showDialogFragment(String fristText, int requestCode) {
        StandardInterfaceDialogFragment standardDialog = new StandardInterfaceDialogFragment();
        standardDialog.hideCanle();
        standardDialog.initContent(fristText, requestCode, true);
        standardDialog.setInterface(this);
        standardDialog.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * Shows a title and a body text; state is handed to the dialog as is.
     */
    private void showDialogBigFragment(String fristText, String sendText, int state) {
        StandardBigDialogFragment standardBigDialog = new StandardBigDialogFragment();
        SpanUtil.getSpannableStringSize(sendText, 0, sendText.length(), R.dimen.font_size_16);
        standardBigDialog.initContent(fristText, sendText, state, true);
        standardBigDialog.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    @Override
    protected void init() {
        // Registers under TAG, matching the removeRegister call in onDestroyView. Both sources
        // then deliver into handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        // Resets the status so that a recreated view doesn't resume a hotspot check left over from
        // an earlier one.
        nowStatus = Status.no_connect;
        getViewDataBinding().deviceApLayoutTitle.setInit(mActivity.getResources().getString(R.string.wireless_hotspot_connection), this);

        getViewDataBinding().deviceApLayoutTv3.setOnClickListener(this);
        getViewDataBinding().deviceApLayoutTv4.setOnClickListener(this);
        getViewDataBinding().rood.setOnClickListener(this);

        // Must be true before the load finishes, or onLoadComplete won't play the prompt.
        soundflag = true;
        initSound();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.device_ap_layout_tv3:
                if (this.type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                    AddDeviceController.getInstance().addLocalDeviceI8(ssid, password);
                else
                    AddDeviceController.getInstance().addLocalDevice(ssid, password);
                // Locks back until a result or error message arrives, so back shows the wait toast
                // instead of exiting.
                onBackPressed = false;
                break;

            case R.id.device_ap_layout_tv4:
                //提示设备找到不解决方法
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_to_do_device_not_found), mActivity.getResources().getString(R.string.reasons_device_not_found), 0);
                break;
        }
    }

    /**
     * Does nothing unless attached, because mActivity and the host dialog need a live fragment. It
     * resets the status to no_connect and closes the 65706 dialog.
     */
    private void stopProgress() {
        if (isAdded()) {
            setNowStatus(Status.no_connect);
            if (this.type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                ((IpConnectionActivity) mActivity).cancleLoadDialogNoCheckIsShow(65706);
            else
                ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }

    /**
     * Runs on the main thread and ignores msg.what. It sets connecting before the null check, and
     * only outside I8 shows the 65706 load dialog.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            nowStatus = Status.connecting;
            if (mActivity == null)
                return;
            if (type != AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.check_distribution_network), 65706, 60);
        }
    };


    /**
     * The status is set before leaving so that onResume, on return, knows to run the hotspot
     * check.
     */
    public void gotoWifi() {
        nowStatus = Status.go_to_connect;
        WifiUtil.openSystemWifi(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Worked timing: on return the check runs at 500 ms, and if the phone is on a hotspot with
        // no process fragment, the dialog follows at 800 ms unless 65705 clears it first. If a
        // process fragment already exists, nothing happens and the status stays go_to_connect.
        if (nowStatus == Status.go_to_connect) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnIpcamHotspot()) {
                        if (checkWifiProcessNoAdd()) {
                            handler.sendEmptyMessageDelayed(0, 300);
                        }
                    } else {
                        if (mActivity != null)
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_WIFI_hotspot), 3000);
                        // 69650 is sent only when the process fragment exists; either way the add
                        // is stopped and back is unlocked.
                        if (!checkWifiProcessNoAdd())
                            LiveDataBusController.getInstance().sendBusMessage("AddDeviceForWifiProcessFragment", Message.obtain(null, 69650, (Object) 0));
                        nowStatus = Status.no_connect;
                        onBackPressed = true;
                        AddDeviceController.getInstance().stopAddDevice();
                    }
                }
            }, 500);
        }
    }

    /**
     * Reports whether Wi-Fi is on and the current SSID contains "IPCAM_". It changes nothing.
     */
    private boolean isOnIpcamHotspot() {
        if (WifiUtil.checkWifiIsOpen()) {
            WifiInfo info = WifiUtil.getNowWifiInfo();
            if (info != null) {
                String ssid = info.getSSID();
                if (!TextUtils.isEmpty(ssid)) {
                    if (ssid.contains("IPCAM_")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on both branches, so the activity never handles back itself. The exit
        // branch stops the add before asking the host to close the flow.
        if (onBackPressed) {
            AddDeviceController.getInstance().stopAddDevice();
            if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                ((IpConnectionActivity) mActivity).addDeviceForWifiExit();
            else
                ((MainAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Clears pending runnables first so no delayed check touches a destroyed view. Lowering
        // soundflag stops a late load from playing; the stream is then stopped and the sample
        // freed from the shared pool before both registrations are removed.
        handler.removeCallbacksAndMessages(null);
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void selectResult(boolean flag, int state) {
        // Acts only on confirm. Reopening Wi-Fi settings here doesn't set go_to_connect, unlike
        // gotoWifi, so no hotspot check runs on return.
        if (flag) {
            switch (state) {
                case 69648:
                case 69649:
                    WifiUtil.openSystemWifi(mActivity);
                    break;
                case 69646:
                case 69650:
                case 69653:
                    AddDeviceController.getInstance().stopAddDevice();
                    break;
            }
        }
    }

    /**
     * voiceId and streamId stay 0 until the load and the play return ids. soundflag gates
     * playback.
     */
    int voiceId = 0;
    int streamId = 0;
    boolean soundflag = true;

    public void setNowStatus(Status nowStatus) {
        this.nowStatus = nowStatus;
    }

    private void initSound() {
        // Loads a language-specific prompt into the shared pool. The returned id is needed later
        // to play and unload it.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), (LanguageUtil.getLanguageToCN_EN2() == "CN") ? R.raw.distribution_network : R.raw.distribution_network_en, 1);
        // Status 0 means the load succeeded; it then plays once at full volume on both channels,
        // with priority 1, no loop and normal rate.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if ((status == 0) && soundflag)
                    streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1);
            }
        });
    }

    /**
     * True when the host has no fragment tagged AddDeviceForWifiProcessFragment.
     */
    private boolean checkWifiProcessNoAdd() {
        Fragment mAddDeviceWifiProcess;
        if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
            mAddDeviceWifiProcess = ((IpConnectionActivity) mActivity).getFragment("AddDeviceForWifiProcessFragment");
        else
            mAddDeviceWifiProcess =
                    ((MainAcitivty) mActivity).getFragment("AddDeviceForWifiProcessFragment");
        return mAddDeviceWifiProcess == null;
    }

    /**
     * Set by case 65705 and cleared by case 20892, which also reads it.
     */
    boolean isPause = false;

    public boolean isPause() {
        return isPause;
    }
}
