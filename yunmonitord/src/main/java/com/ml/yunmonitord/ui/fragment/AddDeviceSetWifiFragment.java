/*
 * Screen in the add-device flow where the user enters the Wi-Fi name and password the device
 * should join. On resume it reads the phone's current network, strips the SSID's quotes, and fills
 * in a password stored for that SSID in the "wifi_password" preferences. The next button checks
 * the fields, then warns about a non-2.4 GHz network or an "IPCAM_" network, and next() saves the
 * password and gives the credentials to the parent fragment, which opens the AP or QR step chosen
 * by type. A voice prompt is loaded into the shared SoundPool when the view is created, plays once
 * loading completes, and is stopped and unloaded in onDestroyView. The flag each dialog is created
 * with matches a branch of selectSure or selectCancle.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;

/**
 * The type argument is the parent fragment that getMyParentFragment() returns; it receives the
 * credentials and opens the next step.
 */
public class AddDeviceSetWifiFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {

    public static final String TAG = "AddDeviceSetWifiFragment";
    @BindView(R.id.add_device_set_wifi_layout_title)
    TitleView addDeviceSetWifiLayoutTitle;
    @BindView(R.id.add_device_set_wifi_layout_tv2)
    TextView addDeviceSetWifiLayoutTv2;
    @BindView(R.id.add_device_set_wifi_layout_wifi_name)
    EditText addDeviceSetWifiLayoutWifiName;
    @BindView(R.id.add_device_set_wifi_layout_wifi_name_im)
    ImageView addDeviceSetWifiLayoutWifiNameIm;
    /**
     * Set through setType; next() compares it with WIFI_ADD and QR_ADD, and if it matches neither,
     * next() only saves the password and opens no step.
     */
    private AddDeviceLANFragment.AddDevoceType type;
    @BindView(R.id.add_device_set_wifi_layout_wifi_password)
    EditText addDeviceSetWifiLayoutWifiPassword;
    @BindView(R.id.add_device_set_wifi_layout_wifi_password_im)
    ImageView addDeviceSetWifiLayoutWifiPasswordIm;
    @BindView(R.id.add_device_set_wifi_layout_check_wifi)
    TextView addDeviceSetWifiLayoutCheckWifi;
    @BindView(R.id.add_device_set_wifi_layout_next)
    TextView addDeviceSetWifiLayoutNext;
    @BindView(R.id.add_device_set_wifi_layout_no_find)
    TextView addDeviceSetWifiLayoutFind;
    /**
     * Filled by setWifiInfo; is24gWifi reads it and next() takes the BSSID from it. It stays null
     * if Wi-Fi is off or no info was returned.
     */
    private WifiInfo nowWifiInfo;
    /**
     * True while the password is shown as plain text; initCreat resets it so a recreated view
     * starts masked.
     */
    boolean showHidePassword = false;
    /**
     * Gates the load-complete callback so the prompt cannot start after onDestroyView has cleared
     * it.
     */
    boolean soundflag = true;
    int voiceId = 0;
    int streamId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_set_wifi_layout;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void leftClick() {
        // Navigation runs only when flagLeftClick() returns false. super.leftClick() runs in every
        // case.
        if(!flagLeftClick()) {
            // Both branches go back. The first also resets the activity's close flag before doing
            // so.
            if (((HomeAcitivty) mActivity).isCloseAddDeviceChooseAddTypeFragment()) {
                ((HomeAcitivty) mActivity).setCloseAddDeviceChooseAddTypeFragment();
                mActivity.onBackPressed();
            } else {
                mActivity.onBackPressed();
            }
        }
       super.leftClick();
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        addDeviceSetWifiLayoutTitle.setTitleColor(R.color.white);
        addDeviceSetWifiLayoutTitle.setLayoutBg(R.color.base_blue);
        addDeviceSetWifiLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.connect_network), this);
         showHidePassword=false;
        String string=mActivity.getResources().getString(R.string.please_not_connect_to_5G_band_wifi);
        // Text after the first comma is drawn orange and underlined, and the part up to the comma
        // stays plain. With no comma, indexOf gives -1, splic becomes 0, and the whole string is
        // styled.
        int splic=string.indexOf(",")+1;
        SpannableString spannableString= SpanUtil.getSpannableStringLine(SpanUtil.getSpannableStringColor(string,splic,string.length(), R.color.food_orange),splic,string.length());
        addDeviceSetWifiLayoutTv2.setText(spannableString);
        addDeviceSetWifiLayoutTv2.setOnClickListener(this);
        addDeviceSetWifiLayoutCheckWifi.setOnClickListener(this);
        addDeviceSetWifiLayoutNext.setOnClickListener(this);
        soundflag=true;
        String str=mActivity.getResources().getString(R.string.cannot_find_wifi);
       spannableString=SpanUtil.addLine(str);
        addDeviceSetWifiLayoutFind.setText(spannableString);
        addDeviceSetWifiLayoutFind.setOnClickListener(this);
        addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);
        // With location off, a dialog is shown with flag 1, which selectSure maps to the system
        // location settings.
        if(!Utils.isOPenGPS(mActivity)){
           openGps();
        }
        initSound();
    }
   private void openGps(){
       SureCancleDialogFragment sureCancleDialogFragment=new SureCancleDialogFragment();
       sureCancleDialogFragment.initContent(mActivity.getResources().getString(R.string.opengps),1);
       sureCancleDialogFragment.showNow(getChildManager(),"SureCancleDialogFragment");
   }
    /**
     * voiceId is kept so onDestroyView can unload the clip; streamId from play stops it.
     */
    private void initSound(){
        // load returns the sample id at once, but decoding is asynchronous, so playback waits for
        // the listener below. The Chinese or English clip is chosen from the language helper.
        voiceId=SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(),LanguageUtil.getLanguageToCN_EN2()=="CN"?R.raw.wifi:R.raw.wifi_en,1);
        // A SoundPool holds one load listener, so this replaces any earlier one. onDestroyView
        // sets it back to null.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Status 0 means the load succeeded. The play arguments are full volume on both
                // channels, priority 1, no loop (plays once), and normal rate.
                if(status==0&&soundflag){
                    streamId=soundPool.play(voiceId, 1, 1, 1, 0, 1);
                }
            }
        });

    }
    @Override
    public void onDestroyView() {
        // Cleared first so a load that finishes during teardown does not start the prompt.
        soundflag=false;
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }
    private void setWifiInfo() {
        if(WifiUtil.checkWifiIsOpen()){
            nowWifiInfo=   WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null) {
                String   wifiName=nowWifiInfo.getSSID();
                // Android returns UTF-8 SSIDs wrapped in double quotes, so "\"Home\"" becomes
                // Home. Values without both quotes are left as they are, and so is a bare pair of
                // quotes, because of the length > 2 test.
                if(wifiName.length()>2&&wifiName.charAt(0)=='"'&&wifiName.charAt(wifiName.length()-1)=='"'){
                    wifiName=wifiName.substring(1,wifiName.length()-1);
                }
                addDeviceSetWifiLayoutWifiName.setText(wifiName);
                // Restores the password that setWifi saved for this SSID, if one exists.
                checkwifiPassWord(wifiName);
            }
        }else{
            // With Wi-Fi off, only the name is cleared and the password field keeps its text.
            addDeviceSetWifiLayoutWifiName.setText("");
        }
    }

    private void checkwifiPassWord(String wifiName) {
        String p=PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"),wifiName);
        // Null check because the bound view may be gone when this runs.
        if(addDeviceSetWifiLayoutWifiPassword!=null){
            addDeviceSetWifiLayoutWifiPassword.setText(p);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(WifiUtil.checkWifiIsOpen()){
            // Fields are refreshed only when the parent's nowAddFragment() is an instance of this
            // class, so returning from settings while another step is current leaves them alone.
            if(getMyParentFragment().nowAddFragment() instanceof AddDeviceSetWifiFragment){
                setWifiInfo();
            }

        }else{
            // The dialog has flag 2 and no cancel button, so its confirm opens the system Wi-Fi
            // settings through selectSure(2).
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        }
    }
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.add_device_set_wifi_layout_tv2:
                String t1=mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing);
                String t2=mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan);
                // The dialog size is passed as {width, height} in pixels from dimension resources.
                showDialogBigFragment(t1,t2,0, new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w),MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_400)});
                break;
            case R.id.add_device_set_wifi_layout_wifi_name_im: {
                  if(mActivity != null){
                      WifiUtil.openSystemWifi(mActivity);
                  }
            }
                break;
            case R.id.add_device_set_wifi_layout_wifi_password_im:
                // Switches between masked and visible password variations. The cursor is moved to
                // the end again after each input-type change so typing continues at the end.
                if(showHidePassword){
                    showHidePassword=false;
                    addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.hide_password);
                    addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    addDeviceSetWifiLayoutWifiPassword.setSelection(addDeviceSetWifiLayoutWifiPassword.getText().length());
                }else {
                    showHidePassword=true;
                    addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.show_password);
                    addDeviceSetWifiLayoutWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    addDeviceSetWifiLayoutWifiPassword.setSelection(addDeviceSetWifiLayoutWifiPassword.getText().length());
                }
                break;
            case R.id.add_device_set_wifi_layout_no_find:
                showDialogBigFragment(mActivity.getResources().getString(R.string.cannot_find_wifi),mActivity.getResources().getString(R.string.cannot_find_wifi_explan),0,new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w),MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)});
                break;
            case R.id.add_device_set_wifi_layout_next:
                // The Wi-Fi-on check is done only here. selectSure(0) repeats the field checks
                // because it is public and can be called directly.
                if(WifiUtil.checkWifiIsOpen()){
                    String wifiName=addDeviceSetWifiLayoutWifiName.getText().toString().trim();
                    String passwordWifi=addDeviceSetWifiLayoutWifiPassword.getText().toString().trim();
                    if (!TextUtils.isEmpty(wifiName)&&!TextUtils.isEmpty(passwordWifi)){
                        // Length is measured after trimming. For example, "1234567" (7 characters)
                        // shows the toast, and "12345678" continues.
                        if(passwordWifi.length()>=8){
                            selectSure(0);
                        }else{
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                        }
                    }else{
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
                    }

                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.check_if_wifi_turned_on));
                }
                break;
        }
    }

    private void showDialogBigFragment(String t1, String t2, int i,int[] ints) {
        SureBigDialogFragment sureDialogFragment = new SureBigDialogFragment();
        SpanUtil.getSpannableStringSize(t2,0,t2.length(), R.dimen.font_size_14);
        sureDialogFragment.initContent(t1, t2,i,true);
        sureDialogFragment.setInts(ints);
        sureDialogFragment.setLineSpacing(1.2);
        sureDialogFragment.showNow(getChildManager(), "SureDialogFragment");
    }

    /**
     * Confirm ("switch network", flag 2) opens Wi-Fi settings in selectSure. Cancel ("continue")
     * reaches selectCancle(2), which proceeds with next() despite the warning.
     */
    private void creatDialog(int falg, String title) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        sureCancleDialogFragment.setCancle(mActivity.getResources().getString(R.string.continue_distribute_network));
        sureCancleDialogFragment.initContent(title, falg,true);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }
    /**
     * Only a confirm button is shown, so the user's one choice is the flag's selectSure branch.
     */
    private void creatDialog2(int falg, String title) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(title, falg,false);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }
    /**
     * Like creatDialog but without the continue button, so there is no way to proceed from this
     * dialog while connected to a camera network.
     */
    private void creatDialog3(int falg, String title) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(title, falg,true);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    private void creatExplainDailogFragment() {
        ExplainDailogFragment explainDailogFragment = new ExplainDailogFragment();
        explainDailogFragment.show(getChildManager(), "ExplainDailogFragment");
    }

    /**
     * No message is handled. Returning false leaves every message to other handlers.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return false;
    }

    private void next() {
        // Stops the voice prompt before leaving this step.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        String wifiName=addDeviceSetWifiLayoutWifiName.getText().toString().trim();
        // The password is not trimmed here, unlike in validation, so surrounding spaces are saved
        // and sent. For example, " abc12345 " passes the check as 8 characters but is stored with
        // its spaces.
        String passwordWifi=addDeviceSetWifiLayoutWifiPassword.getText().toString();
        // Stored under the SSID so checkwifiPassWord can refill it the next time this network is
        // shown.
        setWifi(wifiName, passwordWifi);
        if (type == AddDeviceLANFragment.AddDevoceType.WIFI_ADD) {
            getMyParentFragment().setWifi(wifiName, passwordWifi);
            getMyParentFragment().creatConnectDeviceApFragment();
        } else if (type == AddDeviceLANFragment.AddDevoceType.QR_ADD) {
            // The QR route also passes the current BSSID, or "" when no Wi-Fi info was read.
            getMyParentFragment().setWifi(wifiName, passwordWifi, nowWifiInfo == null ? "" : nowWifiInfo.getBSSID() );
            getMyParentFragment().creatAddDeviceLANQRFragment();
        }
    }

    /**
     * Flag 0 validates and proceeds, 1 opens location settings, and 2 opens Wi-Fi settings. Any
     * other value does nothing.
     */
    public void selectSure(int falg) {
        if (falg == 0) {
            String wifiName=addDeviceSetWifiLayoutWifiName.getText().toString().trim();
            String passwordWifi=addDeviceSetWifiLayoutWifiPassword.getText().toString().trim();
            if (!TextUtils.isEmpty(wifiName)&&!TextUtils.isEmpty(passwordWifi)) {
                if(passwordWifi.length()>=8){
                    // Warnings are checked in order: a non-2.4 GHz network first, then a name
                    // containing "IPCAM_" anywhere. next() runs only if neither applies.
                    if(!WifiUtil.is24gWifi(nowWifiInfo)){
                        creatDialog(2, mActivity.getResources().getString(R.string.current_connection_5G));
                    }else if(!TextUtils.isEmpty(wifiName)&&wifiName.contains("IPCAM_")){
                        creatDialog3(2,mActivity.getResources().getString(R.string.phone_connected_camera_wifi));

                    } else  {
                        next();
                    }
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_password_greater_8));
                }
            }else{
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_account_password_cannot_empty));
            }
        } else if (falg == 1) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 0 is passed with the location settings intent.
            mActivity.startActivityForResult(intent, 0);
        }else if(falg==2){
           if(mActivity != null){
               WifiUtil.openSystemWifi(mActivity);
           }

        }
    }
    public void selectCancle(int falg) {
        // Only flag 2, the cancel side of creatDialog's 5G warning, proceeds. Other flags are
        // ignored.
        if(falg==2){
            next();
        }
    }

    /**
     * Overwrites any password already stored for the same SSID in the "wifi_password" preferences.
     */
    private void setWifi(String wifi, String pwd) {
        SharedPreferences sharedPreferences = PreferenceController.getSharedPreferences("wifi_password");
        PreferenceController.setPasswordWifi(sharedPreferences, wifi, pwd);
    }

    /**
     * Must be called before the user reaches next(), otherwise type is null and neither route is
     * taken.
     */
    public void setType(AddDeviceLANFragment.AddDevoceType type) {
        this.type = type;
    }
}
