/*
 * Collects the Wi-Fi name and password that a device will be given while it is being added. The
 * values are prefilled from the phone's current connection and from a password saved for that
 * network, then checked before they go to the next add-device screen. init binds two observable
 * fields to the layout, wires the click handlers, asks about GPS when it is off, and loads a voice
 * prompt that plays once loading finishes. onResume refreshes the network name each time the
 * screen returns. The Next button and the dialog answers all meet in selectResult, where the
 * report code picks the branch, and next saves the password and routes by type.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Intent;
import android.databinding.ObservableField;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceSetWifiInfoLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AddDeviceLANFragment;
import com.ml.yunmonitord.ui.fragment.SureBigDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogHasInterfaceFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class AddDeviceSetWifiInfoFragment extends BaseFragment<FragmentAddDeviceSetWifiInfoLayoutBinding> implements TitleViewForStandard.TitleClick, SureCancleDialogHasInterfaceFragment.SelectResult {
    public static final String TAG = "AddDeviceSetWifiInfoFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_set_wifi_info_layout;
    }

    /**
     * Both fields are created in init, so setName and setPassword rely on init having run first.
     */
    private ObservableField<String> name,password;
    public void setName(String wifi) {
        name.set(wifi);
        // ObservableField.set notifies only when the value changes, so notifyChange forces the
        // bound views to refresh even when the same string is set again.
        name.notifyChange();
    }
    public void setPassword(String wifiPassword) {
        password.set(wifiPassword);
        password.notifyChange();
    }

    /**
     * Set by setWifiInfo and read by the 2.4 GHz check in selectResult; it keeps its last value
     * when Wi-Fi is off.
     */
    private WifiInfo nowWifiInfo;
    /**
     * Defaults to QR_ADD; next uses it to choose which screen receives the credentials.
     */
    AddDeviceLANFragment.AddDevoceType type = AddDeviceLANFragment.AddDevoceType.QR_ADD;
    /**
     * True while the password field shows plain text; the eye icon click flips it.
     */
    private boolean showHidePassword;
    /**
     * Gates playback in the load callback; onDestroyView clears it so a load that finishes after
     * the view is gone does not play.
     */
    private boolean soundflag;
    int voiceId = 0;
    int streamId = 0;

    @Override
    protected void init() {
        getViewDataBinding().addDeviceSetWifiLayoutTitle.setInit(mActivity.getResources().getString(R.string.connect_network), this);
        showHidePassword = false;

        String string = mActivity.getResources().getString(R.string.please_not_connect_to_5G_band_wifi);
        // s is the index just past the first comma, and the text from there to the end is colored
        // and underlined. For "Abc,def" the comma is at 3, so s is 4 and "def" is styled. With no
        // comma, indexOf gives -1, s is 0 and the whole string is styled.
        int s = string.indexOf(",") + 1;
        SpannableString spannableStringColor = SpanUtil.getSpannableStringColor(string, s, string.length(), R.color.food_orange);
        SpannableString spannableStringLine = SpanUtil.getSpannableStringLine(spannableStringColor, s, string.length());
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setText(spannableStringLine);
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutCheckWifi.setOnClickListener(this);

        getViewDataBinding().addDeviceSetWifiLayoutNext.setOnClickListener(this);
        soundflag = true;
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.cannot_find_wifi)));
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setOnClickListener(this);

        getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);

        name = new ObservableField<>();
        password = new ObservableField<>();

        getViewDataBinding().setName(name);
        getViewDataBinding().setPassword(password);

        if (!Utils.isOPenGPS(mActivity)) {
            openGps();
        }
        initSound();
    }

    private void openGps() {
        SureCancleDialogFragment newInstance = new SureCancleDialogFragment<>();
        newInstance.initContent(mActivity.getResources().getString(R.string.opengps), 1);
        newInstance.showNow(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    /**
     * 初始化 声音
     */
    private void initSound(){
        // Loads the Chinese recording when LanguageUtil reports "CN" and the English one
        // otherwise. The returned sample id is needed later to play and unload it.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.raw.wifi:R.raw.wifi_en, 1);
        // The listener is set on the shared singleton pool, which replaces any listener set
        // earlier; onDestroyView removes it again.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A status of 0 means the sample loaded successfully; playback also requires the
                // screen to still be showing.
                if (0 == status) {
                    if(soundflag) {
                        //2.播放音频
                        streamId = soundPool.play(voiceId, //声音资源
                                1, 1, 1, //左右声道 优先级 循环播放次数
                                0, 1);// 回放速度
                    }
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        // Cleared first so a load callback that arrives during teardown cannot start playback.
        soundflag = false;
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        // The pool is a shared singleton, so the stream is stopped, the listener detached and the
        // sample unloaded here; otherwise they would outlive this screen.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }

    private void setWifiInfo() {
        // When Wi-Fi is off, only the name is cleared; the password and nowWifiInfo keep their
        // previous values.
        if (WifiUtil.checkWifiIsOpen()) {
            nowWifiInfo = WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null) {
                String name = nowWifiInfo.getSSID();
                // WifiInfo returns the SSID wrapped in double quotes when it decodes as text, so
                // the quotes are stripped. For example, "\"Home\"" (6 chars) becomes "Home". The
                // length check leaves a bare pair of quotes untouched.
                if (name.length() > 2 && name.charAt(0) == '"' && name.charAt(name.length() - 1) == '"') {
                    name = name.substring(1, name.length() - 1);
                }
                setName(name);
                // Prefills the password saved for this SSID in the "wifi_password" preferences,
                // which setWifi writes.
                checkwifiPassWord(name);
            }

        } else {
            setName("");
        }
    }

    private void checkwifiPassWord(String name) {
        String passwordWifi = PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name);
        setPassword(passwordWifi);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, including from the system Wi-Fi settings, so
        // the name follows the network the user switched to. When Wi-Fi is off, a single-button
        // dialog with report 2 is shown instead.
        if (WifiUtil.checkWifiIsOpen()) {
            setWifiInfo();
        } else {
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        }
    }

    /**
     * The confirm label offers switching networks and the cancel label offers continuing, which
     * matches report 2 in selectResult: true opens Wi-Fi settings and false calls next.
     */
    private void creatDialog(int report, String msg) {
        SureCancleDialogHasInterfaceFragment instance = new SureCancleDialogHasInterfaceFragment<>();
        instance.setSure(mActivity.getResources().getString(R.string.switch_network));
        instance.setCancle(mActivity.getResources().getString(R.string.continue_distribute_network));
        instance.initContent(msg, report, true);
        instance.setInterface(this);
        instance.show(getChildFragmentManager(), "SureCancleDialogHasInterfaceFragment");
    }

    /**
     * Only the confirm button is shown, so with report 2 the user can only go on to the Wi-Fi
     * settings.
     */
    private void creatDialog2(int report, String msg) {
        SureCancleDialogHasInterfaceFragment instance = new SureCancleDialogHasInterfaceFragment<>();
        instance.hideCanle();
        instance.initContent(msg, report, false);
        instance.setInterface(this);
        instance.show(getChildFragmentManager(), "SureCancleDialogHasInterfaceFragment");
    }

    /**
     * Offers only the switch-network button, so there is no way to continue on the current
     * network.
     */
    private void creatDialog3(int report, String msg) {
        SureCancleDialogHasInterfaceFragment instance = new SureCancleDialogHasInterfaceFragment<>();
        instance.setSure(mActivity.getResources().getString(R.string.switch_network));
        instance.hideCanle();
        instance.initContent(msg, report, true);
        instance.setInterface(this);
        instance.show(getChildFragmentManager(), "SureCancleDialogHasInterfaceFragment");
    }

    /**
     * ints carries the dialog's width and height in pixels, as both callers build it from two
     * dimension resources.
     */
    private void showDialogBigFragment(String title, String msg, int backEvent, int[] ints) {
        SureBigDialogFragment instance = new SureBigDialogFragment();
        SpanUtil.getSpannableStringSize(msg, 0, msg.length(), R.dimen.font_size_14);
        instance.initContent(title, msg, backEvent,true);
        instance.setInts(ints);
        instance.setLineSpacing(1.2);
        instance.showNow(getChildFragmentManager(), "SureDialogFragment");
    }

    @Override
    public boolean onBackPressed() {
        ((HomeAcitivty) mActivity).addDeviceForWifiExit();
        // Returning true consumes back presses, which always go to the activity's
        // addDeviceForWifiExit.
        return true;
    }

    private void setWifi(String name, String password) {
        // Saves the password under the network name, so checkwifiPassWord can prefill it on the
        // next visit to the same SSID.
        PreferenceController.setPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name, password);
    }

    public void setType(AddDeviceLANFragment.AddDevoceType type) {
        this.type = type;
    }

    @Override
    public void onFastClick(View v) {

    }
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.add_device_set_wifi_layout_next:
                boolean wifiStatus = WifiUtil.checkWifiIsOpen();
                if (!wifiStatus) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.check_if_wifi_turned_on));
                } else {
                    // Missing values count as empty. Both are trimmed, so whitespace-only input
                    // fails the emptiness check.
                    String name = this.name.get() == null ? "" : this.name.get().trim();
                    String password = this.password.get() == null ? "" : this.password.get().trim();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
                        // The length is measured after trimming: "1234567 " trims to 7 characters
                        // and gets the too-short toast.
                        if (password.length() >= 8) {
                            // Report 0 reruns the same checks in selectResult and then applies the
                            // band and camera-hotspot checks before going on.
                            selectResult(true,0);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                    }
                }
                break;
            case R.id.add_device_set_wifi_layout_no_find:
                showDialogBigFragment(mActivity.getResources().getString(R.string.cannot_find_wifi), mActivity.getResources().getString(R.string.cannot_find_wifi_explan), 0, new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)});
                break;
            case R.id.add_device_set_wifi_layout_tv2:
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing), mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan), 0, new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_400)});

                break;
            case R.id.add_device_set_wifi_layout_wifi_name_im:
                // Opens the system Wi-Fi settings; onResume picks up the new network when the user
                // comes back.
                if (mActivity != null) WifiUtil.openSystemWifi(mActivity);
                break;
            case R.id.add_device_set_wifi_layout_wifi_password_im:

                // Changing the input type moves the cursor, so setSelection puts it back at the
                // end of the password text.
                if (showHidePassword) {
                    showHidePassword = false;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.hide_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get().length());
                } else {
                    showHidePassword = true;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.show_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get().length());
                }
                break;
        }
    }

    @Override
    public void selectResult(boolean result, int report) {
        if (result) {
            // Report 0 comes from the Next button and repeats its validation before the network
            // checks.
            if (report == 0) {
                String name = this.name.get().trim();
                String password = this.password.get().trim();

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
                    if (password.length() >= 8) {
                        // Uses the connection captured by the last setWifiInfo. A network that is
                        // not 2.4 GHz gets a dialog that lets the user switch networks or
                        // continue.
                        if (!WifiUtil.is24gWifi(nowWifiInfo)) {
                            creatDialog(2, mActivity.getResources().getString(R.string.current_connection_5G));
                        } else {
                            // A name containing "IPCAM_" gets a dialog whose only button leads to
                            // the Wi-Fi settings, so next is not reached.
                            if (!TextUtils.isEmpty(name) && name.contains("IPCAM_")) {
                                creatDialog3(2, mActivity.getResources().getString(R.string.phone_connected_camera_wifi));
                            }else {
                                next();
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                }
            } else if (report == 1) {
                // Opens the system location settings screen.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                mActivity.startActivityForResult(intent, 0);
            } else if (report == 2) {
                if (mActivity != null) WifiUtil.openSystemWifi(mActivity);
            }
        } else {
            // A negative answer continues only for report 2, the "continue" choice in the 5 GHz
            // dialog; other codes do nothing.
            if (report == 2) {
                next();
            }
        }
    }


    private void next() {
        // Stops the voice prompt before leaving the screen.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        String name = this.name.get().trim();
        // Unlike the name, the password is not trimmed here, so the saved and forwarded value
        // keeps any spaces that validation ignored.
        String password = this.password.get();

        setWifi(name, password);
        // WIFI_ADD goes to the connect screen and QR_ADD to the QR screen; for any other type the
        // password is saved but nothing opens.
        if (type == AddDeviceLANFragment.AddDevoceType.WIFI_ADD) {
            ((HomeAcitivty) mActivity).creatAddDeviceConnectWifiFragment(name, password);
        } else if (type == AddDeviceLANFragment.AddDevoceType.QR_ADD) {
            ((HomeAcitivty) mActivity).creatAddDeviceLANQRFragment(name, password);
        }
    }

}
