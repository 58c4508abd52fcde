/*
 * Collects the Wi-Fi name and password that a device being added should join. On resume, if phone
 * Wi-Fi is on and this page is the parent's current add step, it fills the SSID from the connected
 * network and restores the password saved for that SSID. Otherwise it shows a confirm-only dialog
 * whose type 2 leads selectSure to open system Wi-Fi settings. Next validates the fields and shows
 * a confirmation dialog of type 0. selectSure(0) then validates again, saves the password under
 * the SSID, hands both values to the parent fragment and asks it to open the next step.
 */
package com.ml.yunmonitord.ui.fragment;

import android.net.wifi.WifiInfo;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;

public class AddDeviceSetWifiFragment2 extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    /**
     * Starts false to match the hidden password field and flips on each eye-icon tap.
     */
    boolean isShowPassword = false;
    @BindView(R.id.add_device_set_wifi_layout_title)
    TitleView addDeviceSetWifiLayoutTitle;
    @BindView(R.id.add_device_set_wifi_layout_wifi_name)
    EditText addDeviceSetWifiLayoutWifiName;
    @BindView(R.id.add_device_set_wifi_layout_wifi_password)
    EditText addDeviceSetWifiLayoutWifiPassword;
    @BindView(R.id.add_device_set_wifi_layout_show_wifi_password)
    ImageView addDeviceSetWifiLayoutShowWifiPassword;
    @BindView(R.id.add_device_set_wifi_layout_search_wifi)
    ImageView addDeviceSetWifiLayoutSearchWifi;
    @BindView(R.id.add_device_set_wifi_layout_check_wifi)
    TextView addDeviceSetWifiLayoutCheckWifi;
    @BindView(R.id.add_device_set_wifi_layout_tv2)
    TextView addDeviceSetWifiLayoutTv2;
    @BindView(R.id.add_device_set_wifi_layout_next)
    TextView addDeviceSetWifiLayoutNext;
    /**
     * Connection info last read in setWifiInfo and used only there.
     */
    private WifiInfo nowWifiInfo;
    public static final String TAG = "AddDeviceSetWifiFragment2";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_set_wifi_layout2;
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns true, the back navigation is skipped, but super.leftClick
        // still runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        addDeviceSetWifiLayoutTitle.setTitleColor(R.color.white);
        addDeviceSetWifiLayoutTitle.setLayoutBg(R.color.base_blue);
        addDeviceSetWifiLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.connect_network), 0, false, this);

        addDeviceSetWifiLayoutShowWifiPassword.setOnClickListener(this);
        addDeviceSetWifiLayoutSearchWifi.setOnClickListener(this);
        addDeviceSetWifiLayoutCheckWifi.setOnClickListener(this);
        // Tapping this hint text opens ExplainDailogFragment.
        addDeviceSetWifiLayoutTv2.setOnClickListener(this);
        addDeviceSetWifiLayoutNext.setOnClickListener(this);
        // The resource may hold a longer sentence, so a value such as "A, B" is shown as "A".
        String str = mActivity.getResources().getString(R.string.please_not_connect_to_5G_band_wifi);
        int index_;
        index_ = str.indexOf(",");
        // Show only the part before the first comma
        if (index_ != -1) {
            str = str.substring(0, index_);
            addDeviceSetWifiLayoutTv2.setText(str);
        }
        else
            addDeviceSetWifiLayoutTv2.setText(str);
    }

    private void setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            nowWifiInfo = WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null) {
                String ssid = nowWifiInfo.getSSID();
                // Android returns UTF-8 SSIDs wrapped in double quotes, so "\"Home\"" becomes
                // "Home". The length check leaves a bare two-quote value unchanged.
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                addDeviceSetWifiLayoutWifiName.setText(ssid);
                // Fills the password field with the value stored for this exact SSID, so a known
                // network needs no retyping.
                checkwifiPassWord(ssid);
                // A network that is not 2.4 GHz is still filled in. The toast only warns the user
                // to pick another network.
                if (!WifiUtil.is24gWifi(nowWifiInfo)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_selection_24G_WIFI_re_select));
                }
            }

        }
        else
            addDeviceSetWifiLayoutWifiName.setText("");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (WifiUtil.checkWifiIsOpen()) {
            // Fills the fields only while this fragment is the parent's active add page, so a
            // resume while another step is shown leaves them untouched.
            if (getMyParentFragment().nowAddFragment() instanceof AddDeviceSetWifiFragment2) {
                setWifiInfo();
            }
        }
        else {
            // Type 2 ties this dialog's confirm to the branch in selectSure that opens system
            // Wi-Fi settings.
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        }
    }

    private void checkwifiPassWord(String wifiNameString) {
        // Passwords live in the "wifi_password" preferences, keyed by SSID.
        String wifiPassword = PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), wifiNameString);
        // Guards against the password view not being bound yet.
        if (addDeviceSetWifiLayoutWifiPassword != null) {
            addDeviceSetWifiLayoutWifiPassword.setText(wifiPassword);
        }
    }

    private void setWifi(String wifiName, String wifiPassword) {
        PreferenceController.setPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), wifiName, wifiPassword);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.add_device_set_wifi_layout_show_wifi_password:
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    // Changing the input type can move the cursor. setSelection puts it back at
                    // the end of the text in both branches.
                    addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    addDeviceSetWifiLayoutShowWifiPassword.setBackgroundResource(R.mipmap.show_password);
                    addDeviceSetWifiLayoutWifiPassword.setSelection(addDeviceSetWifiLayoutWifiPassword.getText().length());
                } else {
                    addDeviceSetWifiLayoutShowWifiPassword.setBackgroundResource(R.mipmap.hide_password);
                    addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    addDeviceSetWifiLayoutWifiPassword.setSelection(addDeviceSetWifiLayoutWifiPassword.getText().length());
                }
                break;
            case R.id.add_device_set_wifi_layout_tv2:
                creatExplainDailogFragment();
                break;
            case R.id.add_device_set_wifi_layout_next:
                String wifiName = addDeviceSetWifiLayoutWifiName.getText().toString().trim();
                String wifiPassword = addDeviceSetWifiLayoutWifiPassword.getText().toString().trim();
                // Both values are trimmed first, so a password made only of spaces counts as empty
                // and gets the empty-field toast, not the length toast.
                if (TextUtils.isEmpty(wifiName) || TextUtils.isEmpty(wifiPassword)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                } else if (wifiPassword.length() < 8) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                } else {
                    SureCancleDialogFragment sureCancleDialogFragment = SureCancleDialogFragment.getInstence();
                    // Type 0 given to initContent matches the branch in selectSure that saves the
                    // values and moves on.
                    String string = mActivity.getString(R.string.wifi_set_confirm);

                    // Only the CN language shows the text unstyled. Every other language gets the
                    // whole string sized to font_size_14 through a span.
                    if (LanguageUtil.getLanguageToCN_EN().equals("CN")) {
                        sureCancleDialogFragment.initContent(string, 0, true);
                    }
                    else {
                        sureCancleDialogFragment.initContent(SpanUtil.getSpannableStringSize(string, 0, string.length(), R.dimen.font_size_14), 0, true);
                    }

                    // Shown through the child fragment manager, with the same tag that
                    // creatDialog2 uses.
                    sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
                }
                break;
            case R.id.add_device_set_wifi_layout_search_wifi:
                if (mActivity != null) {
                    WifiUtil.openSystemWifi(mActivity);
                }
                break;
        }
    }

    private void creatExplainDailogFragment() {
        ExplainDailogFragment explainDailogFragment = new ExplainDailogFragment();
        explainDailogFragment.show(getChildManager(), "ExplainDailogFragment");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No message codes are handled. Returning false leaves every message unconsumed.
        switch (msg.what) {
            default:
                break;
        }
        return false;
    }

    private void creatDialog2(int type, String str) {
        // Unlike the Next dialog, this one is built with new, hides its cancel button and passes
        // false as the third initContent argument.
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(str, type, false);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so this fragment never consumes the back press.
        return false;
    }


    /**
     * Confirm handler, dispatched by the dialog type: 0 comes from the Next confirmation and 2
     * from the Wi-Fi-off prompt.
     */
    public void selectSure(int type) {
        if (type == 0) {
            String wifiName = addDeviceSetWifiLayoutWifiName.getText().toString().trim();
            // The password is checked in trimmed form but saved and passed on untrimmed. For
            // example, " abcdefgh " passes the 8-character check and is stored with its spaces.
            String wifiPassword = addDeviceSetWifiLayoutWifiPassword.getText().toString();
            if (TextUtils.isEmpty(wifiName) || TextUtils.isEmpty(wifiPassword.trim())) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
            } else if (wifiPassword.trim().length() < 8) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
            } else {
                // Saving under the SSID before leaving lets checkwifiPassWord refill the field the
                // next time this network is shown.
                setWifi(wifiName, wifiPassword);
                getMyParentFragment().setWifi(wifiName, wifiPassword);
                // The parent receives the credentials first, then builds the next add-device
                // fragment.
                getMyParentFragment().creatAddDevicceLANDeviceWifiFragment();
            }
        } else if (type == 2) {
            // Only opens settings while the fragment is still attached to an activity.
            if (mActivity != null) {
                WifiUtil.openSystemWifi(mActivity);
            }
        }
    }
}
