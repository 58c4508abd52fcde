/*
 * Hosts the screen for choosing how to add a device on the local network, with one child container
 * (adddevice_lan_fl) that each step's fragment is swapped into. Clicks on the method cards pass
 * permission checks and then either replace the child with the matching step or hand off to the
 * host activity. Child steps call back into the public methods here, which forward Wi-Fi
 * credentials and add requests to the presenter. Results return as Message objects through
 * handleMessage, which drives load dialogs, success and failure screens, and confirm dialogs
 * handled by selectSure. isExit and aliyunIoTResponse are shared across these paths.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.SearchDeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.AddDeviceLANFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;

/**
 * Most forwarding methods below check mPersenter for null and then do nothing, so a call made
 * while the presenter is null is dropped without any error.
 */
public class AddDeviceLANFragment extends BasePresenterFragment<AddDeviceLANFragmentPersenter> {
    /**
     * handleMessage's success path asks the host activity to remove this screen by this tag.
     */
    public static final String TAG = "AddDeviceLANFragment";
    @BindView(R.id.adddevice_lan_title)
    TitleView                   adddeviceLanTitle;
    @BindView(R.id.add_device_method_serial)
    CardView                    addDeviceMethodSerial;
    @BindView(R.id.add_device_method_wifi)
    CardView                    addDeviceMethodWifi;
    @BindView(R.id.add_device_method_qr)
    CardView                    addDeviceMethodQr;
    @BindView(R.id.add_device_method_ip)
    CardView                    addDeviceMethodIp;
    @BindView(R.id.add_device_method_card_machine)
    CardView                    addDeviceMethodCardMachine;
    /**
     * Step fragments held in these fields are created lazily and reused, so coming back to a step
     * reuses the same instance; the set-Wi-Fi fragments are instead built anew on each visit.
     */
    private   AddDeviceLANQRFragment mAddDeviceLANQRFragment;
    private   AddDeviceFailFragment mAddDeviceFailFragment;
    private   AddDeviceLANInitFragment    mAddDeviceLANInitFragment;
    private   AddDeviceLANDeviceWifiFragment    mAddDeviceLANDeviceWifiFragment;
    private   AddDeviceLANProcessFragment mAddDeviceLANProcessFragment;
    private   AddDevicceProcessFragment   addDevicceProcessFragment;
    /**
     * Keeps the response from the last failed add so the later bind-info reply (case 1048658) can
     * still pass it to the failure screen; cleared in initCreat and when the serial method is
     * picked.
     */
    private   AliyunIoTResponse                      aliyunIoTResponse;
    /**
     * While true, onBackPressed stops popping child steps and returns false; set by the add-result
     * branch just before leftClick, reset in initCreat.
     */
    boolean                                        isExit = false;

    /**
     * Forwards the value to the presenter unchanged.
     */
    public void getPKDNtoTaken(String PKDN){
        if(mPersenter!=null){
            mPersenter.getPKDNtoTaken(PKDN);
        }
    }
    public String getBssid() {
        return mPersenter.getBssid();
    }

    public void cleanMessage(int cmd) {
        if(mPersenter!=null){
            mPersenter.cleanMessage(cmd);
        }
    }

    /**
     * Stops the device search first, then the add process.
     */
    public void stopAddDevice() {
        if(mPersenter!=null){
            mPersenter.stopFindDevice();
            mPersenter.stopAddDevice();
        }
    }

    private ConnectDeviceApFragment connectDeviceApFragment;
    /**
     * Reuses the cached instance and replaces the container only when it is not already added, so
     * repeated calls neither stack nor reset it; the SSID is read from the presenter at this
     * moment, before the replace.
     */
    public void creatConnectDeviceApFragment(){
        if (connectDeviceApFragment == null) {
            connectDeviceApFragment = new ConnectDeviceApFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment)) {
            connectDeviceApFragment.setSsid(getSSID());
            replaceFragment(connectDeviceApFragment, R.id.adddevice_lan_fl,
                    ConnectDeviceApFragment.class.getSimpleName());
        }
    }
    /**
     * Same create-once, replace-if-not-added pattern; reached from initCreat when arriving from
     * the add-device flow and from the Wi-Fi card, both only after checkAppPermission returns true
     * for location.
     */
    public void creatAddDeviceLANInitFragment() {
        if (mAddDeviceLANInitFragment == null) {
            mAddDeviceLANInitFragment = new AddDeviceLANInitFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANInitFragment)) {
            replaceFragment(mAddDeviceLANInitFragment, R.id.adddevice_lan_fl,
                    AddDeviceLANInitFragment.class.getSimpleName());
        }
    }
    /**
     * This is the progress step that stopProgress later tells to show failure.
     */
    public void creatAddDevicceProcessFragment() {
        if (addDevicceProcessFragment == null) {
            addDevicceProcessFragment = new AddDevicceProcessFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDevicceProcessFragment)) {
            replaceFragment(addDevicceProcessFragment, R.id.adddevice_lan_fl,
                    AddDevicceProcessFragment.class.getSimpleName());
        }
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    @Override
    public AddDeviceLANFragmentPersenter creatPersenter() {
        return new AddDeviceLANFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_lan_layout;
    }


    /**
     * Runs on each creation, so the exit flag and stored failure response from an earlier visit
     * are cleared here.
     */
    @Override
    public void initCreat() {
        isExit = false;
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        adddeviceLanTitle.setTitleColor(R.color.white);
        adddeviceLanTitle.setLayoutBg(R.color.base_blue);
        adddeviceLanTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources()
                .getString(R.string.select_device_add_method),
                this);
        addDeviceMethodQr.setOnClickListener(this);
        addDeviceMethodWifi.setOnClickListener(this);
        addDeviceMethodSerial.setOnClickListener(this);
        addDeviceMethodIp.setOnClickListener(this);
        addDeviceMethodCardMachine.setOnClickListener(this);
        aliyunIoTResponse = null;
        // The card-machine method stays visible only when the app's package name equals one
        // specific value; every other package hides it.
        if(!MyApplication.getInstance().getPackageName().equals("com.enzhi.fslink")){
            addDeviceMethodCardMachine.setVisibility(View.GONE);
        }
        // fromAddDevice must be set before this runs; when it is true and location permission is
        // granted, the init step opens at once instead of leaving the user on the method list.
        if( fromAddDevice){
            if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                creatAddDeviceLANInitFragment();
            }
        }
    }
    /**
     * Returns true only when isExit is false and the child container holds a fragment, which is
     * then removed; with an empty container or isExit set, false leaves Back to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (!isExit) {
            Fragment fragment = getFragment(R.id.adddevice_lan_fl);
            if (fragment != null) {
                removeFragment(R.id.adddevice_lan_fl);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Location permission gates the card-machine and Wi-Fi methods and camera permission gates QR;
     * serial and IP need none. When checkAppPermission returns false the click does nothing here.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.add_device_method_serial:
                aliyunIoTResponse = null;
                creatAddDeviceFragment();
                break;
            case R.id.add_device_method_card_machine:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    creatAddDeviceSetWifiFragment2();
                }
                break;
            case R.id.add_device_method_wifi:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    creatAddDeviceLANInitFragment();
                }
                break;
            case R.id.add_device_method_ip:
                creatAddDeviceIpFragment();
                break;
            case R.id.add_device_method_qr:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                    creatAddDeviceSetWifiFragment(AddDevoceType.QR_ADD);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A fresh instance is built on each call with no added-check, so every click replaces whatever
     * the container holds.
     */
    private void creatAddDeviceSetWifiFragment2() {
        AddDeviceSetWifiFragment2 addDeviceSetWifiFragment = new AddDeviceSetWifiFragment2();
        replaceFragment(addDeviceSetWifiFragment, R.id.adddevice_lan_fl,
                AddDeviceSetWifiFragment2.class.getSimpleName());
    }
    /**
     * Delegates the whole screen change to the host activity; this fragment's container is
     * untouched.
     */
    private void creatAddDeviceIpFragment() {
        ((HomeAcitivty) mActivity).replaceAddDeviceIpAndAddDeviceLan();
    }
    private void creatAddDeviceFragment() {
        ((HomeAcitivty) mActivity).replaceAddDeviceAndAddDeviceLan();
    }

    /**
     * Public entry used by child steps; it always passes WIFI_ADD, while the QR card uses the
     * private overload with QR_ADD.
     */
    public void creatAddDeviceSetWifiFragment() {
        creatAddDeviceSetWifiFragment(AddDevoceType.WIFI_ADD);
    }

    /**
     * The type is set on the new instance before it is placed in the container.
     */
    private void creatAddDeviceSetWifiFragment(final AddDevoceType type) {
        AddDeviceSetWifiFragment addDeviceSetWifiFragment = new AddDeviceSetWifiFragment();
        addDeviceSetWifiFragment.setType(type);
        replaceFragment(addDeviceSetWifiFragment, R.id.adddevice_lan_fl,
                AddDeviceSetWifiFragment.class.getSimpleName());
    }

    /**
     * Unlike the other steps, this one uses addFragment instead of replaceFragment, so the
     * container's current content is not replaced.
     */
    public void creatAddDeviceLANQRFragment() {
        if (mAddDeviceLANQRFragment == null) {
            mAddDeviceLANQRFragment = new AddDeviceLANQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANQRFragment)) {
            addFragment(mAddDeviceLANQRFragment, R.id.adddevice_lan_fl,
                    AddDeviceLANQRFragment.class.getSimpleName());
        }
    }

    /**
     * Goes to the activity's back handling only when flagLeftClick returns false; the base
     * leftClick runs afterwards in both cases.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Dispatches on msg.what; arg1, arg2 and obj carry different meanings for each code, and every
     * path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 65592: //  显示加载框
                // A positive arg2 picks the creatLoadDialog overload that takes arg2 and true;
                // otherwise the overload without it and false. A non-String obj becomes empty
                // text.
                if (msg.arg2 > 0) {
                    ((HomeAcitivty) mActivity).creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "",
                            msg.arg1, msg.arg2, true);
                } else {
                    ((HomeAcitivty) mActivity).creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "",
                            msg.arg1, false);
                }
                break;
            case 65593:  // 隐藏加载框
                // arg1 of -1 cancels without an id; otherwise arg2 of -99 picks the variant that
                // skips the is-showing check. E.g. case 69648 sends arg1 69649, arg2 0, which
                // takes cancleLoadDialog(69649).
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                } else {
                    if (msg.arg2 == -99) {
                        ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(msg.arg1);
                    } else {
                        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                    }
                }
                break;
            // Reply to the bind-info request made when an add failed with code 2064: arg1 0 means
            // obj is bind info whose account and vendor go to the failure screen; any other arg1
            // shows it with empty strings. Both reuse the response saved by case 65544.
            case 1048658:
                if (msg.arg1 == 0) {
                    DeviceBindedUserInfoBean bindInfo = (DeviceBindedUserInfoBean) msg.obj;
                    String account = bindInfo.getAccount();
                    String vendor = bindInfo.getVendor();
                    creatAddDeviceFail(aliyunIoTResponse, account, vendor);
                } else {
                    creatAddDeviceFail(aliyunIoTResponse, "", "");
                }
                break;
            case 65672:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.add_device_success));
                    // Posts 65707 to the device list with arg1 0 for an NVR-type product key and 1
                    // otherwise, arg2 1; the screen is then removed before the first-name editor
                    // opens for the new device.
                    LiveDataBusController.getInstance()
                            .sendBusMessage(DeviceListFragment.class.getSimpleName(), Message
                                    .obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj)
                                    .pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                    ((HomeAcitivty) mActivity).removeFragment(AddDeviceLANFragment.TAG);
                    creatFristEditName((AliyunDeviceBean) msg.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources()
                            .getString(R.string.add_device_fail));
                    // On failure the toast is shown and any running progress or AP step is reset.
                    stopProgress();
                }
                break;
            case 65544:
                if (msg.arg1 == 0) {
                    // arg2 10006 means obj is the new device, handled like case 65672 but closed
                    // through leftClick; isExit is set first so the back press is not absorbed by
                    // popping a child step.
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean list = (AliyunDeviceBean) msg.obj;
                        LiveDataBusController.getInstance()
                                .sendBusMessage(DeviceListFragment.class.getSimpleName(), Message
                                        .obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(list
                                        .pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        isExit = true;
                        leftClick();
                        creatFristEditName(list);
                    } else {
                        isExit = true;
                        leftClick();
                    }
                } else {
                    // arg2 -1 means obj is a ready message string; any other failure wraps both
                    // the device and an IoT response.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils()
                                .showToast(mActivity, (String) msg.obj);
                    } else {
                        AliyunDevice_IoTResponseBean aliyunDeviceBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        aliyunIoTResponse = aliyunDeviceBean.getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Code 2064 starts a bind-info lookup whose reply arrives as case
                            // 1048658, which is why the response was stored in the field first;
                            // any other code shows the failure screen at once.
                            if (aliyunIoTResponse.getCode() == 2064) {
                                getDeviceBindedInfo(aliyunDeviceBean.getAliyunDeviceBean());
                            } else {
                                creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            // With no response there is nothing to show on the failure screen, so
                            // only a toast appears.
                            ToastUtils.getToastUtils()
                                    .showToast(mActivity, mActivity.getResources()
                                            .getString(R.string.add_device_fail));
                        }
                    }
                }
                break;
            case 65704:
                // arg1 1 tells the QR step its code timed out, and only if that step is currently
                // added.
                if (msg.arg1 == 1) {
                    if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANQRFragment)) {
                        mAddDeviceLANQRFragment.QRTimeOut();
                    }
                }
                break;
            case 69645:
                if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANProcessFragment)) {
                    mAddDeviceLANProcessFragment.handleMessage(msg);
                }
                break;
            case 69653: {
                String content = mActivity.getResources()
                        .getString(R.string.reasons_failure_network_distribution);
                if (msg.obj instanceof DCErrorCode) {
                    // Code and subcode are joined as text, and the result is compared with one
                    // known value before being used in the failure text.
                    String errorCode = ((DCErrorCode) msg.obj).code + ((DCErrorCode) msg.obj).subcode;
                    // this error code means the phone's location service is off
                    if (errorCode.equals("10160560502")) {
                        stopProgress();
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
                        // Leaving the switch here skips the big failure dialog.
                        break;
                    }
                    // String.replace swaps every literal %d, not a format specifier; without a
                    // DCErrorCode the template keeps its %d.
                    content = content.replace("%d", errorCode);
                }
                showDialogBigFragment(mActivity.getResources()
                        .getString(R.string.network_configuration_failed), content, 69646);
                // 停止配网
                stopProgress();
                break;
            }
            case 69650:
                // Progress is stopped in every case, but the dialog appears only while the
                // AP-connect step exists and is not paused.
                stopProgress();
                if(connectDeviceApFragment!=null && !connectDeviceApFragment.isPause){
                    showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again), 69650);
                }
                break;
            case 69646:
                showDialogFragment(mActivity.getResources()
                        .getString(R.string.network_configuration_parameters_abnormal_restart_try_again), 69646);
                break;
            case 69649:
                showDialogFragment(mActivity.getResources().getString(R.string.Whetheto_manually_restore_WiFi_before_network_configuration), 69649);
                break;
            case 69648:
                // Only when the AP-connect step is added: it re-enters this method as case 65593
                // to cancel load dialog 69649, then opens Wi-Fi through that step.
                if(FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment)){
                    handleMessage(Message.obtain(null, 65593, 69649, 0));
                    connectDeviceApFragment.gotoWifi();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Each target is checked independently, so with neither step added nothing happens; with the
     * AP step added its status resets to no_connect and load dialog 65706 is cancelled without the
     * is-showing check.
     */
    private void stopProgress() {
        if (FragmentCheckUtil.fragmentIsAdd(addDevicceProcessFragment)) {
            addDevicceProcessFragment.stopProgressFail();
        }
        if(FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment)){
            connectDeviceApFragment.setNowStatus(ConnectDeviceApFragment.Status.no_connect);
            ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }
    /**
     * cmd travels with the dialog and is one of the values selectSure handles, e.g. 69646 from
     * case 69653.
     */
    private void showDialogBigFragment(String title, String content, int cmd) {
        SureCancleBigDialogFragment sureCancleDialogFragment = new SureCancleBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);
        sureCancleDialogFragment.initContent(title, content, cmd, true);
        sureCancleDialogFragment.setLineSpacing(1.2);
        sureCancleDialogFragment.showNow(getChildManager(), SureCancleDialogFragment.class.getSimpleName());
    }

    /**
     * Any add in progress is stopped before the base view teardown runs.
     */
    @Override
    public void onDestroyView() {
        if (mPersenter != null) {
            mPersenter.stopAddDevice();
        }
        super.onDestroyView();
    }

    private void creatFristEditName(AliyunDeviceBean aliyunDeviceBean) {
        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
    }

    private void getDeviceBindedInfo(AliyunDeviceBean deviceBean) {
        mPersenter.getDeviceBindUserInfo(deviceBean);
    }

    /**
     * One failure fragment is reused; if it is already added, the new response and bind info are
     * not applied to it. Type 12290 is set each time it is shown.
     */
    private void creatAddDeviceFail(AliyunIoTResponse aliyunIoTResponse, String bindUserAccount, String bindUsrVendor) {
        if (mAddDeviceFailFragment == null) {
            mAddDeviceFailFragment = new AddDeviceFailFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailFragment)) {
            mAddDeviceFailFragment.setErrorMsg(aliyunIoTResponse);
            mAddDeviceFailFragment.setBindUserAccount(bindUserAccount);
            mAddDeviceFailFragment.setBindUsrVendor(bindUsrVendor);
            mAddDeviceFailFragment.setType(12290);
            replaceFragment(mAddDeviceFailFragment, R.id.adddevice_lan_fl,
                    AddDeviceFailFragment.class.getSimpleName());
        }
    }



    /**
     * The cancel button is hidden, leaving a single confirm; cmd names the dialog for selectSure.
     */
    public void showDialogFragment(String content, int cmd){
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(content, cmd, true);
        sureCancleDialogFragment.showNow(getChildManager(), SureCancleDialogFragment.class.getSimpleName());
    }

    /**
     * Two overloads, with and without a BSSID; both are dropped when the presenter is null.
     */
    public void setWifi(String ssid, String password) {
        if(mPersenter!=null){
            mPersenter.setWifi(ssid,password);
        }
    }
    public void setWifi(String ssid, String password,String bssid) {
        if(mPersenter!=null){
            mPersenter.setWifi(ssid,password,bssid);
        }
    }

    public String getSSID() {
        return mPersenter.getSSID();
    }

    public String getPassword() {
        return mPersenter.getPassword();
    }

    public void getDeviceList() {
        if(mPersenter!=null){
            mPersenter.getDeviceList();
        }
    }

    public void startAddDevice(DeviceInfo deviceInfo){
        if(mPersenter!=null){
            mPersenter.addLocalDevice(deviceInfo);
        }
    }
    /**
     * The no-argument form passes null to addLocalDevice.
     */
    public void startAddDevice(){
        if(mPersenter!=null){
            mPersenter.addLocalDevice(null);
        }
    }

    /**
     * Failure dialogs (69646, 69650, 69653) stop the add; the Wi-Fi prompts (69648, 69649) open
     * system Wi-Fi through WifiUtil; other codes do nothing. E.g. confirming the dialog from case
     * 69650 calls stopAddDevice.
     */
    public void selectSure(int cmd) {
        switch (cmd) {
            case 69646:
            case 69650:
            case 69653:
                mPersenter.stopAddDevice();
                break;
            case 69648:
            case 69649:
                WifiUtil.openSystemWifi(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Same create-once pattern, but registered under a literal tag rather than the class name, so
     * lookups by tag must use that string.
     */
    public void creatAddDevicceLANDeviceWifiFragment(){
        if(mAddDeviceLANDeviceWifiFragment==null){
            mAddDeviceLANDeviceWifiFragment = new AddDeviceLANDeviceWifiFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANDeviceWifiFragment)) {
            replaceFragment(mAddDeviceLANDeviceWifiFragment, R.id.adddevice_lan_fl,
                       "AddLANWifiFragment");
        }
    }
    public void creatAddDeviceLANProcessFragment(){
    }
    /**
     * Returns whatever now occupies the child container; onBackPressed checks the same lookup for
     * null.
     */
    public Fragment nowAddFragment(){
        return getFragment(R.id.adddevice_lan_fl);
    }
    public void startAddDeviceForWifi(SearchDeviceInfoBean bean) {
        if(mPersenter!=null){
            mPersenter.startAddDeviceForWifi(bean);
        }
    }

    /**
     * Tells AddDeviceSetWifiFragment which route opened it: the public Wi-Fi entry or the QR card.
     */
    public enum AddDevoceType{
        WIFI_ADD,QR_ADD
    }

    /**
     * 是否是从添加设备到添加局域网类到添加局域网设备
     */
    public boolean fromAddDevice = false;

    public boolean isFromAddDevice() {
        return fromAddDevice;
    }

    /**
     * Only read in initCreat, so it must be set before the fragment is created to take effect.
     */
    public void setFromAddDevice(boolean fromAddDevice) {
        this.fromAddDevice = fromAddDevice;
    }
}
