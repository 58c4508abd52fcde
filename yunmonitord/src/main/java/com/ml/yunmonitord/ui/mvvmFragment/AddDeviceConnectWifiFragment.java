/*
 * Guides the hotspot step of adding a camera. The user starts the add, is sent to the system Wi-Fi
 * settings, and on return the fragment checks whether the phone joined a hotspot whose SSID
 * contains "IPCAM_" before it opens the Wi-Fi process screen. Progress is kept in nowStatus:
 * gotoWifi sets go_to_connect, the main-thread handler sets connecting, and message 65705 sets
 * connected, while stopProgress and a failed resume check set it back to no_connect. Results
 * arrive as bus and controller messages in handleMessage, and the choice made in its dialogs comes
 * back through selectResult.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceConnectWifiLayoutBinding;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.SureCancleBigDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class AddDeviceConnectWifiFragment extends BaseFragment<FragmentAddDeviceConnectWifiLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick
        , SureCancleDialogHasInterfaceFragment.SelectResult, AcceptFromController {

    public static final String TAG = "AddDeviceConnectWifiFragment";
    private String ssid = "";
    private String password = "";
    /**
     * When true, back stops the add and leaves the flow. Tapping the start button sets it false,
     * so back then only shows a wait toast, and each result or error message sets it true again.
     */
    private boolean onBackPressed = true;

    Status nowStatus = Status.no_connect;

    /**
     * Any message here marks the flow as connecting and shows the loading dialog under id 65706,
     * the same id later used to cancel it. onResume posts to this handler 300 ms after it confirms
     * the hotspot, and 65705 and onDestroyView remove pending posts.
     */
    Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            nowStatus = Status.connecting;
            // mActivity is checked because the delayed message can run after the fragment is
            // detached.
            if (null != mActivity) {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.check_distribution_network), 65706, 60);
            }
        }
    };

    enum Status {
        no_connect, go_to_connect, connecting, connected
    }

    /**
     * Stores the credentials that the start button later hands to addLocalDevice; until this is
     * called, both stay empty strings.
     */
    public void setWifi(String wifi, String password) {
        this.ssid = wifi;
        this.password = password;
    }

    @Override
    protected void init() {
        // Registering under TAG and with AddDeviceController is how handleMessage receives
        // results; onDestroyView undoes both.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        nowStatus = Status.no_connect;
        getViewDataBinding().deviceApLayoutTitle.setInit(mActivity.getResources().getString(R.string.wireless_hotspot_connection), this);
        getViewDataBinding().deviceApLayoutTv3.setOnClickListener(this);
        getViewDataBinding().deviceApLayoutTv4.setOnClickListener(this);
        // soundflag is set again here because onDestroyView clears it; without this, a re-created
        // view would load the prompt but never play it.
        soundflag = true;
        initSound();
    }


    private void initSound() {
        // The load is asynchronous, so playback happens only in the completion listener, and only
        // when the load status is 0 and soundflag is still true.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.distribution_network : R.raw.distribution_network_en, 1);
        // The listener is set on the SoundPool shared through SoundPoolController, so
        // onDestroyView must clear it, or this fragment would keep reacting to other loads.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0 && soundflag)
                    streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1);
            }
        });
    }

    /**
     * voiceId and streamId keep the loaded sample and the playing stream so that onDestroyView can
     * stop and unload them; streamId stays 0 if playback never started.
     */
    boolean soundflag = true;
    int voiceId = 0;
    int streamId = 0;

    @Override
    public void onDestroyView() {
        // Drops the delayed resume check and any pending connecting message so neither can run
        // against a destroyed view.
        h.removeCallbacksAndMessages(null);
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        if (onBackPressed) {
            AddDeviceController.getInstance().stopAddDevice();
            ((HomeAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
        return true;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Returns true only when Wi-Fi is on, a current connection exists, and its non-empty SSID
     * contains "IPCAM_"; a failed step, a null connection or an empty SSID gives false.
     */
    private boolean setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            WifiInfo wifiInfo = WifiUtil.getNowWifiInfo();
            if (null != wifiInfo) {
                String wifi = wifiInfo.getSSID();
                if (!TextUtils.isEmpty(wifi)) {
                    if (wifi.contains("IPCAM_")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    boolean isPause = false;

    public boolean isPause() {
        return isPause;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Only a return from the settings screen opened by gotoWifi is checked, and the check runs
        // 500 ms after resuming.
        if (nowStatus == Status.go_to_connect) {
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (setWifiInfo()) {
                        // The connecting message is sent only if the process fragment is not
                        // already open, so a second resume cannot start it again.
                        if (checkWifiProcessNoAdd()) {
                            h.sendEmptyMessageDelayed(0, 300);
                        }
                    } else {
                        if (null != mActivity) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_WIFI_hotspot), 3000);
                        }
                        // If the process fragment is already open, it is sent message 69650 on the
                        // bus. The status, the back flag and the add are then reset so the user
                        // can start over.
                        if (!checkWifiProcessNoAdd()) {
                            LiveDataBusController.getInstance().sendBusMessage("AddDeviceForWifiProcessFragment", Message.obtain(null, 69650, 0));
                        }
                        nowStatus = Status.no_connect;
                        onBackPressed = true;
                        AddDeviceController.getInstance().stopAddDevice();
                    }
                }
            }, 500);
        }
    }

    /**
     * True when the activity holds no fragment under that tag; the cast assumes the host is
     * HomeAcitivty.
     */
    private boolean checkWifiProcessNoAdd() {
        return null == ((HomeAcitivty) mActivity).getFragment("AddDeviceForWifiProcessFragment");
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.device_ap_layout_tv3:
                // Starts the add with the stored credentials and blocks back until a result
                // message re-enables it.
                AddDeviceController.getInstance().addLocalDevice(ssid, password);
                onBackPressed = false;
                break;
            case R.id.device_ap_layout_tv4:
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_to_do_device_not_found),
                        mActivity.getResources().getString(R.string.reasons_device_not_found)
                        , 0);
                break;
        }
    }

    private void showDialogBigFragment(String title, String content, int start_dialog) {
        SureCancleBigDialogFragment fragment = new SureCancleBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        fragment.initContent(title, content, start_dialog, true);
        fragment.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_connect_wifi_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from the bus and AddDeviceController. 69648 moves to go_to_connect and opens
        // Wi-Fi settings, while the other codes report results or errors and mostly re-enable
        // back.
        switch (msg.what) {
            case 69648:
                gotoWifi();
                break;
            case 69646:
                onBackPressed = true;
                showDialogFragment(mActivity.getResources().getString(R.string.network_configuration_parameters_abnormal_restart_try_again), 69646);
                break;
            case 65672:
                onBackPressed = true;
                // On success arg1 is 0 and obj is the added AliyunDeviceBean. The device list is
                // sent 65707 with arg1 0 for an NVR and 1 otherwise, then the add screens are
                // removed and the first name edit opens.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707,
                            DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((HomeAcitivty) mActivity).creatFristEditName(((AliyunDeviceBean) msg.obj));
                } else {
                    if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // A response code of 2064 shows nothing and other codes open the
                            // failure screen, while a missing response or another obj type only
                            // shows a toast.
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((HomeAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
            case 65705: {
                // Hotspot switched away from the configured network: continue with the device's Wi-Fi process
                WifiInfo wifiInfo = WifiUtil.getNowWifiInfo();
                // All of these must hold: the SSID no longer contains the stored router SSID, the
                // flow is waiting or connecting, and the current network is an IPCAM_ hotspot.
                // Otherwise the message is ignored.
                if (wifiInfo != null && !wifiInfo.getSSID().contains(ssid)
                        && (nowStatus == Status.go_to_connect || nowStatus == Status.connecting) && setWifiInfo()) {
                    // Clearing pending posts stops a late connecting message from reopening the
                    // loading dialog that is closed here.
                    h.removeCallbacksAndMessages(null);
                    nowStatus = Status.connected;
                    ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                    ((HomeAcitivty) mActivity).creatAddDeviceForWifiProcessFragment();
                }
                break;
            }
            case 69649:
                showDialogFragment(mActivity.getResources().getString(R.string.Whetheto_manually_restore_WiFi_before_network_configuration), 69649);
                break;
            case 69650:
                onBackPressed = true;
                stopProgress();
                showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again), 69650);
                break;
            case 69653:
                onBackPressed = true;
                String failReason = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
                if (msg.obj instanceof DCErrorCode) {
                    // code and subcode are joined as text, and that text fills the %d slot of the
                    // failure template.
                    String errorCode = ((DCErrorCode) msg.obj).code + ((DCErrorCode) msg.obj).subcode;
                    // This one code asks the user to turn on the location service instead. The
                    // break leaves the switch, so the big failure dialog is not shown.
                    if (errorCode.equals("10160560502")) {
                        stopProgress();
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
                        break;
                    }
                    failReason = failReason.replace("%d", errorCode);
                }
                showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), failReason, 69646);
                stopProgress();
                break;
            case 1048658:
                onBackPressed = true;
                // With arg1 0 the bound user's account and vendor go to the failure screen, and
                // otherwise both are empty. A null response passes a null IoT response and empty
                // strings.
                if (msg.arg1 == 0) {
                    AliyunDevice_IoTResponseBean response = ((AliyunDevice_IoTResponseBean) msg.obj);
                    String account = null != response ? response.getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = null != response ? response.getmDeviceBindedUserInfoBean().getVendor() : "";
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(null != response ? response.aliyunIoTResponse : null, account, vendor);
                } else {
                    AliyunDevice_IoTResponseBean response = ((AliyunDevice_IoTResponseBean) msg.obj);
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(null != response ? response.aliyunIoTResponse : null, "", "");
                }
                break;
        }
        // Returns false for every code, whether it was handled or not.
        return false;
    }

    public void showDialogFragment(String message, int start_dialog) {
        SureCancleDialogHasInterfaceFragment fragment = new SureCancleDialogHasInterfaceFragment();
        // These dialogs show only the confirm button, and setInterface sends the choice to
        // selectResult with start_dialog as its requestCode.
        fragment.hideCanle();
        fragment.initContent(message, start_dialog, true);
        fragment.setInterface(this);
        fragment.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    private void stopProgress() {
        // The activity call needs the fragment to be attached; while detached, the status is left
        // as it is.
        if (isAdded()) {
            setNowStatus(Status.no_connect);
            ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }

    @Override
    public void selectResult(boolean isRight, int requestCode) {
        // Only confirmations act: the error dialogs stop the add, and the Wi-Fi dialogs open the
        // system settings.
        if (isRight) {
            switch (requestCode) {
                case 69646:
                case 69650:
                case 69653:
                    AddDeviceController.getInstance().stopAddDevice();
                    break;
                case 69649:
                case 69648:
                    WifiUtil.openSystemWifi(mActivity);
                    break;
            }
        }

    }

    public void gotoWifi() {
        // The status must be set before leaving, because onResume runs its hotspot check only in
        // go_to_connect.
        nowStatus = Status.go_to_connect;
        WifiUtil.openSystemWifi(mActivity);
    }

    public void setNowStatus(Status status) {
        nowStatus = status;
    }

}
