/*
 * Collects the Wi-Fi name and password the device should join, pre-filling them from the phone's
 * current connection and from passwords remembered per SSID. init binds the two ObservableFields
 * to the layout, so the inputs and the fields stay in step and Next reads the fields directly.
 * Next checks that both are non-blank, stores the password under the name, and hands the name, the
 * password and the view model from setViewModel to MainAcitivty to open the sending step. Bus
 * message 20847 and the back key both unwind to the add options page.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.net.wifi.WifiInfo;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.databinding.BluetoothSetWifiLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.WifiUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.BluetoothAddDeviceViewModel;

/**
 * 蓝牙配网第二步：填写设备要连的 Wi-Fi 名称和密码，再交给 BluetoothAddDeviceFragment 通过同一个蓝牙连接发给设备。
 */
public class BluetoothSetWifiFragment extends BaseFragment<BluetoothSetWifiLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "BluetoothSetWifiFragment";
    /**
     * Passed on unchanged to the next step; this fragment never uses it itself.
     */
    private BluetoothAddDeviceViewModel viewModel;
    /**
     * Created in init, so setName and setPassword can only run after that.
     */
    private ObservableField<String> name;
    private ObservableField<String> password;
    /**
     * False shows the password masked and true shows it in clear text; each tap of the eye icon
     * flips it.
     */
    private boolean showHidePassword = false;

    /**
     * The view model that holds the Bluetooth connection made in BluetoothSearchFragment.
     */
    public void setViewModel(BluetoothAddDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bluetooth_set_wifi__layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().addDeviceSetWifiLayoutTitle.setInit(mActivity.getResources().getString(R.string.bluetooth_distribution_network), this);
        name = new ObservableField<>("");
        password = new ObservableField<>("");
        getViewDataBinding().setName(name);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().addDeviceSetWifiLayoutNext.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);
        // Runs after the fields are bound, so the pre-filled text appears in the inputs.
        setWifiInfo();
    }

    /**
     * Fills in the SSID the phone is connected to and the password saved for it.
     */
    private void setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            WifiInfo nowWifiInfo = WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null && nowWifiInfo.getSSID() != null) {
                String ssid = nowWifiInfo.getSSID();
                // Android reports a UTF-8 SSID wrapped in double quotes, so a quoted "Home"
                // becomes Home; the length check leaves a bare pair of quotes untouched.
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                setName(ssid);
                // Looks up the remembered password with the unquoted SSID, which is the same key
                // Next uses when it saves.
                setPassword(PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), ssid));
            }
        }
    }

    private void setName(String s) {
        name.set(s);
        // notifyChange redraws the field even when the new value equals the old one.
        name.notifyChange();
    }

    private void setPassword(String s) {
        // A missing saved password becomes an empty string, so the later get().length() and trim()
        // calls always have text to work on.
        password.set(s == null ? "" : s);
        password.notifyChange();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // BluetoothAddDeviceFragment gave up and reset the connection: this step is left as
            // well, back to the add options.
            case 20847:
                ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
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
            case R.id.add_device_set_wifi_layout_wifi_name_im:
                // Opens the system Wi-Fi settings; the name field is filled only by setWifiInfo,
                // which runs in init.
                WifiUtil.openSystemWifi(mActivity);
                break;
            case R.id.add_device_set_wifi_layout_wifi_password_im:
                showHidePassword = !showHidePassword;
                getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(showHidePassword ? R.mipmap.show_password : R.mipmap.hide_password);
                // TYPE_CLASS_TEXT must be combined with the variation, because a variation on its
                // own has no effect.
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        (showHidePassword ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Changing the input type can reset the cursor, so it is moved back after the last
                // character.
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get().length());
                break;
            case R.id.add_device_set_wifi_layout_next:
                // The name is trimmed but the password is sent as typed, while a password of only
                // spaces still counts as empty; "  " is rejected, and " ab " is kept with its
                // spaces.
                String name2 = name.get() == null ? "" : name.get().trim();
                String password2 = password.get() == null ? "" : password.get();
                if (TextUtils.isEmpty(name2) || TextUtils.isEmpty(password2.trim())) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                    return;
                }
                // Saved under the SSID, so a later visit pre-fills it.
                PreferenceController.setPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name2, password2);
                ((MainAcitivty) mActivity).creatBluetoothAddDeviceFragment(name2, password2, viewModel);
                break;
        }
    }
}
