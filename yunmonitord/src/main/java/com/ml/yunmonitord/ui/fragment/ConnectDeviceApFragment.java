/*
 * Guides an AP-mode device setup: the user is sent to the system Wi-Fi settings, and on return the
 * fragment checks whether the phone is on a network whose SSID contains "IPCAM_" before the parent
 * continues. State moves through the Status enum. gotoWifi sets go_to_connect. onResume then waits
 * 500 ms and either queues the connecting step, which shows a loading dialog tagged 65706, or
 * resets to no_connect and stops the add flow. A message with what 65705 in handleMessage moves
 * the state to connected and opens the add-device process. A voice prompt is loaded on create;
 * onDestroyView removes pending handler work, stops the sound and unregisters from the bus.
 */
package com.ml.yunmonitord.ui.fragment;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;

/**
 * 连接设备
 * 如果是AP形式的设备,需要先连接设备的wifi
 * */
public class ConnectDeviceApFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    public static final String TAG = "ConnectDeviceApFragment";

    @BindView(R.id.device_ap_layout_title)
    TitleView addDeviceLanProcessLayoutTitle;
    @BindView(R.id.device_ap_layout_tv3)
    TextView addDeviceLanProcessLayoutNext;
    @BindView(R.id.device_ap_layout_tv4)
    TextView addDeviceLanProcessLayoutWhy;



    private String ssid = "";


    Status nowStatus = Status.no_connect;
    /**
     * Any message on this main-looper handler, whatever its what, marks the status connecting and
     * opens the loading dialog with tag 65706 and argument 60; onResume sends what 0 to it.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            nowStatus = Status.connecting;
            if (mActivity != null) {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.check_distribution_network), 65706, 60 );
            }
        }
    };


    public void setSsid(String ssid) {
        this.ssid = ssid;
    }


    /**
     * 第一步去连接该设备的ap热点
     */
    public void gotoWifi() {
        // Marking go_to_connect before leaving for settings is what lets onResume run its delayed
        // check on return.
        nowStatus = Status.go_to_connect;
        WifiUtil.openSystemWifi(mActivity);

    }


    /**
     * 第二步判断自己连接的wifi是不是IPCAM_XXX
     * 如果是,则进入下一步添加设备
     */


    @Override
    public boolean handleMessage(Message msg) {

        // Proceeds only in go_to_connect or connecting, while the current SSID does not contain the stored ssid.
        // Pending handler messages are removed first, so a delayed connecting step cannot fire
        // after the parent moves on.
        if (msg.what == 65705) {
            WifiInfo wifiInfo = WifiUtil.getNowWifiInfo();
            if (wifiInfo != null && (!wifiInfo.getSSID().contains(ssid))&&(nowStatus == Status.go_to_connect || nowStatus == Status.connecting)) {
                if (setWifiInfo()) {
                    messageHandler.removeCallbacksAndMessages(null);
                    nowStatus = Status.connected;
                    ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                    getMyParentFragment().creatAddDevicceProcessFragment();
                }
            }
        }
        return false;
    }



    @Override
    public void initCreat() {
        // Registering under TAG is paired with removeRegister under the same TAG in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);


        // The status is reset each time the view is created, so a rebuilt view starts from
        // no_connect.
        nowStatus = Status.no_connect;
        addDeviceLanProcessLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.wireless_hotspot_connection), this);

        addDeviceLanProcessLayoutNext.setOnClickListener(this);
        addDeviceLanProcessLayoutWhy.setOnClickListener(this);
        // soundflag is set before initSound, so the load listener is allowed to play the prompt.
        soundflag = true;

        initSound();
    }

    boolean soundflag = true;
    int voiceId = 0;
    int streamId = 0;

    private void initSound() {
        // The load id is kept in voiceId so the listener plays that sample and onDestroyView can
        // unload it; the language check picks the Chinese or the English clip.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.distribution_network : R.raw.distribution_network_en, 1);
        // The listener is set on the SoundPool held by SoundPoolController, and a SoundPool holds
        // one load listener, so this replaces any earlier one; onDestroyView clears it again.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                if (i1 == 0)//0为加载成功
                    if (soundflag) {
                        // Plays once at full volume on both channels, with no loop and at normal
                        // rate, and only while soundflag is still true; streamId is kept so
                        // onDestroyView can stop it.
                        streamId = soundPool.play(voiceId, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Pending handler work is dropped first so no loading dialog opens after the view is gone;
        // setting soundflag to false keeps a late load from playing.
        messageHandler.removeCallbacksAndMessages(null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back always stops the parent's add-device flow and then returns false.
        getMyParentFragment().stopAddDevice();
        return false;
    }

    /**
     * Returns true only when Wi-Fi is on, connection info is available and the SSID is non-empty
     * and contains "IPCAM_". For example, "\"IPCAM_1234\"" passes and "\"HomeNet\"" fails.
     */
    private boolean setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            WifiInfo wifiInfo = WifiUtil.getNowWifiInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                if (!TextUtils.isEmpty(ssid) && (ssid.contains("IPCAM_"))) {
                    return true;
                }
            }
        }
        return false;
    }


    public Status getNowStatus() {

        return nowStatus;

    }

    public void setNowStatus(Status nowStatus) {
        this.nowStatus = nowStatus;
    }


    /**
     * Set in onPause and cleared in onResume.
     */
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
        //从设置返回首页
        if (nowStatus == Status.go_to_connect) {
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (setWifiInfo()) {
                        messageHandler.sendEmptyMessageDelayed(0, 300);
                    } else {
                        if (mActivity != null) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_WIFI_hotspot), 3000);
                        }
                        nowStatus = Status.no_connect;
                        getMyParentFragment().stopAddDevice();

                    }
                }
            }, 500);


        }
    }


    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // The next button starts the parent's add flow; the help text opens a dialog on why a
            // device may not be found.
            case R.id.device_ap_layout_tv3:
                getMyParentFragment().startAddDevice();
                break;
            case R.id.device_ap_layout_tv4:
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_to_do_device_not_found), mActivity.getResources().getString(R.string.reasons_device_not_found), 0);
                break;
        }
    }


    private void showDialogBigFragment(String title, String content, int viewId) {
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        SureCancleBigDialogFragment sureCancleDialogFragment = new SureCancleBigDialogFragment();
        sureCancleDialogFragment.initContent(title, content, viewId, true);
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_device_ap_layout;
    }


    @Override
    public void leftClick() {
        // The base handling runs before the activity's back press.
        super.leftClick();
        mActivity.onBackPressed();
    }

    /**
     * no_connect moves to go_to_connect in gotoWifi, to connecting in messageHandler and to
     * connected in handleMessage; onResume can reset it to no_connect, and setNowStatus can set
     * any value.
     */
    enum Status {
        no_connect,
        go_to_connect,
        connecting,
        connected

    }
}
