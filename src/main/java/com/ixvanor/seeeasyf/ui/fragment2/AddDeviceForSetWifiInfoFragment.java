/*
 * Collects the Wi-Fi name and password for adding a device, validates them, saves the password
 * under the SSID and passes both to the next add-device screen. The add type picks the screen and
 * the cast of mActivity: I8_WIFI_ADD uses IpConnectionActivity, the other types use MainAcitivty.
 * init binds two observable fields, plays a spoken hint and requests location permission after 300
 * ms; a grant comes back to handleMessage as 12322, and onResume also fills in the current
 * network. The next button and each dialog button end in selectResult, which shows another dialog,
 * opens settings or calls next().
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.SoundPoolController;
import com.ixvanor.seeeasyf.databinding.AddDeviceForSetWifiInfoLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardKnowDialogFragment;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.util.WifiUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.ui.IpConnectionActivity;

public class AddDeviceForSetWifiInfoFragment extends BaseFragment<AddDeviceForSetWifiInfoLayoutBinding> implements TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack {

    /**
     * Cleared in onDestroyView so a sound sample that finishes loading after the view is gone is
     * not played.
     */
    private boolean soundFlag;
    /**
     * Two-way bound to the layout's name and password inputs in init; read by the click handler,
     * selectResult and next(), and written through setName and setPassword.
     */
    private ObservableField<String> name;
    private ObservableField<String> password;
    /**
     * Network the phone is on when setWifiInfo last ran, or null if no network info was returned;
     * is24gWifi checks it in selectResult.
     */
    private WifiInfo nowWifiInfo;
    public final static String TAG = "AddDeviceForSetWifiInfoFragment";
    /**
     * Defaults to QR_ADD unless setType is called. The delayed permission request in init reads
     * this field 300 ms later.
     */
    private AddDeviceForDeviceInitFragment.AddDeviceType type = AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD;

    /**
     * True while the password is shown as plain text; init starts it at false, matching the
     * hidden-password input type.
     */
    private boolean showHidePassword;
    /**
     * Set only by message 20892 in handleMessage; once true, onResume no longer checks Wi-Fi or
     * refills the fields.
     */
    private boolean isResume = false;
    /**
     * Holds the delayed permission request; onDestroyView clears it so the runnable cannot cast
     * mActivity after the view is gone.
     */
    private Handler handler;

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Opens the system Wi-Fi screen so the user can pick another network; the name is read
            // again on the next onResume.
            case R.id.add_device_set_wifi_layout_wifi_name_im:
                if (null != mActivity) {
                    WifiUtil.openSystemWifi(mActivity);
                }
                break;
            // Switches between hidden and visible password input and swaps the icon to match.
            case R.id.add_device_set_wifi_layout_wifi_password_im:
                if (showHidePassword) {
                    showHidePassword = false;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.hide_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    showHidePassword = true;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.show_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes; uses 0
                // when the field has never been set.
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get() == null ? 0 : password.get().length());
                break;
            case R.id.add_device_set_wifi_layout_next:
                getViewDataBinding().addDeviceSetWifiLayoutWifiName.clearFocus();
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.clearFocus();
                // Checked before the field values, so with Wi-Fi off only the Wi-Fi toast shows.
                if (!WifiUtil.checkWifiIsOpen()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.check_if_wifi_turned_on));
                    return;
                }

                // Empty and whitespace-only values count as missing. For example, a name of "  "
                // trims to "" and shows the empty-field toast.
                String name2 = name.get() == null ? "" : name.get().trim();
                String password2 = password.get() == null ? "" : password.get().trim();
                if (TextUtils.isEmpty(name2) || TextUtils.isEmpty(password2)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                    return;
                }
                // Counts the trimmed length. "  abc1234 " trims to 7 characters and is rejected,
                // while "abcd1234" has 8 and passes.
                if (password2.length() < 8) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                    return;
                }

                // Runs the same path as a confirm with messageType 0, so the 2.4G and camera
                // hotspot checks in selectResult run next.
                selectResult(true, 0);

                break;
            case R.id.add_device_set_wifi_layout_tv2:
                showDialogBigFragment(
                        mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing),
                        mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan),
                        0,
                        new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_400)}
                );
                break;
            // Shows a help dialog with the same width as the one above but a height of dp_200
            // instead of dp_400.
            case R.id.add_device_set_wifi_layout_no_find:
                showDialogBigFragment(
                        mActivity.getResources().getString(R.string.cannot_find_wifi),
                        mActivity.getResources().getString(R.string.cannot_find_wifi_explan),
                        0,
                        new int[]{AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)}
                );
                break;
        }
    }

    @Override
    protected void init() {
        // Registered under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().addDeviceSetWifiLayoutTitle.setInit(mActivity.getResources().getString(R.string.connect_network), this);
        showHidePassword = false;

        String confirm = mActivity.getResources().getString(R.string.please_not_connect_to_5G_band_wifi);
        // Colors and underlines the text after the first comma. With no comma, indexOf gives -1,
        // start becomes 0 and the whole string is styled.
        int start = confirm.indexOf(",") + 1;
        SpannableString spannableString = SpanUtil.getSpannableStringColor(confirm, start, confirm.length(), R.color.food_orange);
        SpannableString spannableStringLine = SpanUtil.getSpannableStringLine(spannableString, start, confirm.length());
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setText(spannableStringLine);
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutCheckWifi.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutNext.setOnClickListener(this);
        soundFlag = true;

        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.cannot_find_wifi)));
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);

        // Created here before any setName or setPassword call; calling either one before init
        // would hit a null field.
        name = new ObservableField<>();
        password = new ObservableField<>();
        getViewDataBinding().setName(name);
        getViewDataBinding().setPassword(password);

        handler = new Handler();
        // The 300 ms delay schedules the permission request instead of running it inside init; the
        // permission request code 12322 is the same value handleMessage handles.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 12322 is delivered back to handleMessage once the location permission is granted
                if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                    ((IpConnectionActivity) mActivity).checkAppPermission(true, AddDeviceForSetWifiInfoFragment.this,
                            12322, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                } else {
                    ((MainAcitivty) mActivity).checkAppPermission(true, AddDeviceForSetWifiInfoFragment.this,
                            12322, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }   
        }, 300);
        // Asks the user to turn on location services when they are off. The dialog is shown at
        // once, while the permission request waits 300 ms.
        if (!Utils.isOPenGPS(mActivity)) {
            openGps();
        }
        // Starts loading the voice prompt; it plays when loading completes.
        initSound();
    }

    //初始化声音
    int voiceId = 0;
    /**
     * voiceId is the sample id returned by load and is unloaded in onDestroyView; streamId comes
     * from play and is stopped in next() and onDestroyView.
     */
    int streamId = 0;

    /**
     * Loads the Chinese or English voice prompt, based on the language check, into the shared
     * SoundPool. The load-complete listener plays it once, at full volume with no loop, only if
     * loading succeeded (status 0) and the view still exists.
     */
    private void initSound() {
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.wifi : R.raw.wifi_en, 1);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0 && soundFlag) {
                    streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1.0f);
                }
            }
        });
    }

    /**
     * Fills the password field with the password saved for this SSID in the "wifi_password"
     * preferences; setWifi writes the same store.
     */
    private void checkwifiPassWord(String name) {
        setPassword(PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name));
    }

    /**
     * Reads the connected network into nowWifiInfo and fills the name and saved password. With
     * Wi-Fi off it only clears the name, so a password typed earlier stays.
     */
    private void setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            nowWifiInfo = WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null) {
                String ssid = nowWifiInfo.getSSID();
                // Strips surrounding quotes: "\"Home\"" (length 6) becomes "Home". A two-character
                // "\"\"" is left unchanged because of the length > 2 test.
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                setName(ssid);
                checkwifiPassWord(ssid);
            }
        } else {
            setName("");
        }
        // Removes focus from both inputs so that setting the fields does not leave one in edit
        // mode.
        getViewDataBinding().addDeviceSetWifiLayoutWifiName.clearFocus();
        getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.clearFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_set_wifi_info_layout;
    }

    /**
     * Back leaves the whole add-by-Wi-Fi flow through the host activity instead of popping only
     * this fragment.
     */
    @Override
    public boolean onBackPressed() {
        if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
            ((IpConnectionActivity) mActivity).addDeviceForWifiExit();
        } else {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After message 20892 this skips the refresh, so returning to the screen keeps the values
        // the user typed.
        if (isResume) return;

        if (!WifiUtil.checkWifiIsOpen()) {
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        } else {
            setWifiInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message, including the delayed
        // permission request.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        soundFlag = false;


        if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
            ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        } else {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
        // Stops the prompt if it is playing, then clears the listener and unloads the sample so
        // the shared SoundPool does not keep this screen's sound.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);

        super.onDestroyView();
    }

    /**
     * Two-button dialog: sure ("switch network") comes back as selectResult(true, 2) and opens
     * Wi-Fi settings, while cancel ("continue") comes back as (false, 2) and proceeds with next().
     */
    private void creatDialog(int messageType, String s) {
        StandardInterfaceDialogFragment<AddDeviceForSetWifiInfoFragment> standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        standardInterfaceDialogFragment.setCancle(mActivity.getResources().getString(R.string.continue_distribute_network));
        standardInterfaceDialogFragment.initContent(s, messageType, true);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    /**
     * Single-button dialog used when Wi-Fi is off; its only button comes back to selectResult and,
     * with messageType 2, opens Wi-Fi settings.
     */
    private void creatDialog2(int messageType, String s) {
        StandardInterfaceDialogFragment<AddDeviceForSetWifiInfoFragment> standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(s, messageType, false);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    /**
     * Like creatDialog but with the cancel button hidden, so the user can only switch networks and
     * cannot continue.
     */
    private void creatDialog3(int messageType, String s) {
        StandardInterfaceDialogFragment<AddDeviceForSetWifiInfoFragment> standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(s, messageType, true);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    /**
     * Handles every result. With tag true, type 0 runs the final checks and then next(), type 1
     * opens location settings, type 2 opens Wi-Fi settings, and any other type is ignored. With
     * tag false, only type 2 continues to next().
     */
    @Override
    public void selectResult(boolean tag, int messageType) {
        if (tag) {
            if (messageType == 0) {
                String name2 = name.get().trim();
                String password2 = password.get().trim();
                if (TextUtils.isEmpty(name2) || TextUtils.isEmpty(password2)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                    return;
                }
                if (password2.length() < 8) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                    return;
                }

                // A 5G network shows a warning dialog; choosing continue there still reaches
                // next() through the tag false, type 2 branch.
                if (!WifiUtil.is24gWifi(nowWifiInfo)) {
                    creatDialog(2, this.mActivity.getResources().getString(R.string.current_connection_5G));
                    return;
                }
                // A name containing "IPCAM_" means the phone is on a camera hotspot, and the
                // dialog offers only switching networks, so next() is not reached.
                String tempWifiName = name.get();
                if (!TextUtils.isEmpty(tempWifiName)) {
                    if (tempWifiName.contains("IPCAM_")) {
                        creatDialog3(2, mActivity.getResources().getString(R.string.phone_connected_camera_wifi));
                        return;
                    }
                }
            } else if (messageType == 1) {
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivity.startActivityForResult(intent, 0);

                return;
            } else if (messageType == 2) {
                if (null != mActivity) {
                    WifiUtil.openSystemWifi(mActivity);
                }
                return;
            } else {
                return;
            }
        } else if (messageType != 2) {
            return;
        }

        // Reached from a confirm with type 0 that passed every check, or from a cancel with type
        // 2.
        next();
    }

    /**
     * Opens the system location settings; messageType is not used.
     */
    public void selectSure(int messageType) {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mActivity.startActivityForResult(intent, 0);
    }

    /**
     * Stops the voice prompt, saves the password under the trimmed name, then opens the next
     * screen for the add type.
     */
    private void next() {
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        String name2 = name.get().trim();
        // The password is not trimmed, so it is saved and passed on with any spaces the user
        // entered; the 8-character check applied only to its trimmed form.
        String password2 = password.get();
        setWifi(name2, password2);
        // Each type reaches its own activity method. An add type other than these three gets the
        // password saved but no new screen.
        if (type == AddDeviceForDeviceInitFragment.AddDeviceType.WIFI_ADD) {
            ((MainAcitivty) mActivity).creatAddDeviceConnectWifiFragment(name2, password2);
        } else if (type == AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD) {
            ((MainAcitivty) mActivity).creatAddDeviceLANQRFragment(name2, password2);
        } else if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
            ((IpConnectionActivity) mActivity).createAddDeviceConnectWifiFragment(type, name2, password2);
        }
    }

    private void setWifi(String name, String password) {
        PreferenceController.setPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name, password);
    }

    /**
     * Chooses the next screen and the cast of mActivity. The delayed request in init reads the
     * type after 300 ms, and the other readers run later.
     */
    public void setType(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        this.type = type;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 12322 is the permission request code from init. Returning false leaves the message for
        // other handlers.
        switch (msg.what) {
            case 12322:
                setWifiInfo();
                break;
            case 20892:
                isResume = true;
                break;
        }
        return false;
    }

    /**
     * Shown at once with showNow and message type 1.
     */
    private void openGps() {
        StandardDialogFragment<AddDeviceForSetWifiInfoFragment> standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(mActivity.getResources().getString(R.string.opengps), 1);
        standardDialogFragment.showNow(getChildFragmentManager(), StandardDialogFragment.class.getSimpleName());
    }

    /**
     * Opens a text dialog with the given title, content, gravity and size array {width, height} in
     * pixels, with line spacing 1.2.
     */
    private void showDialogBigFragment(String title, String contentString, int gravity, int[] ints) {
        StandardKnowDialogFragment standardKnowDialogFragment = new StandardKnowDialogFragment();
        SpannableString spannableString3 = SpanUtil.getSpannableStringSize(contentString, 0, contentString.length(), R.dimen.font_size_14);
        standardKnowDialogFragment.initContent(title, contentString, gravity, true);
        standardKnowDialogFragment.setInts(ints);
        standardKnowDialogFragment.setLineSpacing(1.2);
        standardKnowDialogFragment.showNow(getChildFragmentManager(), StandardKnowDialogFragment.class.getSimpleName());
    }

    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces the layout
     * to rebind even when the same value is set again.
     */
    public void setName(String str) {
        name.set(str);
        name.notifyChange();
    }

    /**
     * Like setName, it forces a rebind; checkwifiPassWord fills the password this way from the
     * saved value.
     */
    public void setPassword(String str) {
        password.set(str);
        password.notifyChange();
    }
}
