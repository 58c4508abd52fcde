/*
 * Shows the settings screen for one device or channel. It builds the list of setting items from
 * the device kind, or for gun-ball devices from a config-ability reply. Each tapped item passes an
 * offline check and a sharing-permission check, then becomes a child screen added to R.id.fl.
 * Requests go out through DeviceSettingViewModel, and the replies handled here arrive in
 * handleMessage keyed by message code, where they open follow-up screens, show toasts or open and
 * close loading dialogs. setDeviceInfoBean, and setVirtual if used, must be called before init,
 * which reads both.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.AlarmMessageBean;
import com.ixvanor.seeeasyf.bean.ConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.bean.FindDevPwd;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceSettingsLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.ScanCodeActivity;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextScrollDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceOsdConfigByGunBallFragment;
import com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceVideoFlipByGunBallFragment;
import com.ixvanor.seeeasyf.util.AndroidDes3Util;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.DeviceQrUtil2;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.DeviceSettingViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance receives title taps, list item taps, confirmations from both dialog kinds and
 * LiveDataBus messages, because it implements all of their callbacks.
 */
public class DeviceSettingFragment extends BaseViewModelFragment<DeviceSettingViewModel, DeviceSettingsLayoutBinding>
        implements TitleViewForMediaPlay.TitleClick, AdvancedConfigAdapter.ItemClick, ContextDialogFragment.Click, LiveDataBusController.LiveDataBusCallBack, ContextScrollDialogFragment.Click {
    /**
     * Key under which init registers this fragment on the LiveDataBus and onDestroyView removes it
     * again.
     */
    public static final String TAG = "DeviceSettingFragment";
    /**
     * 配置列表的主菜单标识
     */
    public static final int DEVICE_CONFIG_MAIN_MENU = 1;
    public static final int DEVICE_CONFIG_ALARM_MENU = 2;
    public static final int DEVICE_CONFIG_ADVANCED_MENU = 3;

    /**
     * 从列表进入的标志
     */
    public static final int FROM_TYPE_DEVICE_LIST = 0;
    /**
     * 从播放进入的标志
     */
    public static final int FROM_TYPE_MEDIA_PLAY = 1;

    /**
     * Passed as the dialog type by deleteDevice; selectTrue gets it back as from == 2 and either
     * deletes a shared device or restores defaults with type 1, depending on ownership.
     */
    public static final int DIALOG_TYPE_DELETE = 2;
    public static final int DIALOG_TYPE_DELETE_WIFI = 3;
    /**
     * Bound into the layout by init through setFromtype; when it holds FROM_TYPE_MEDIA_PLAY,
     * onDestroyView notifies both preview fragments with code 65727 as the screen closes.
     */
    private ObservableField<Integer> fromType = new ObservableField<>();
    /**
     * Must be set through setDeviceInfoBean before init, which dereferences it with no null check;
     * almost every click and reply handler reads it, and for a channel it carries a father device
     * id.
     */
    DeviceInfoBean deviceInfoBean = null;
    /**
     * Created in init and filled either by initDeviceSetItemBean or by the 20873 reply; its item
     * taps come back through onClick(DeviceSetItemBean).
     */
    private AdvancedConfigAdapter adapter;
    /**
     * 设备支持的配置列表
     */
    private String[] mDeviceConfigs = new String[]{
            "DeviceName",//设备名
            "OsdConfig",//OSD配置
            "ImageConfig",//图像配置
            "LightConfig",//灯光配置
            "ExposureLightConfig",//曝光灯光
            "SoundConfig",//声音配置
            "RecordConfig",//录像配置
            "PushConfig",//推送配置
            "SmartConfig",//智能配置
            "AdvancedConfig", //高级配置
            "AboutDevice",//关于设备
    };

    /**
     * When true, init hides the delete button and deleteDeviceTransfer drops the transfer item
     * from the list.
     */
    private boolean isVirtual = false;

    /**
     * Child screens kept in fields are reused by their creat methods across taps; a few creat
     * methods instead build a new screen on every call and only overwrite the field.
     */
    private DevcieBaseInfoFragment devcieBaseInfoFragment;//设备信息
    private EditDeviceNickNameFragment editDeviceNickNameFragment;//昵称
    private AdvancedConfigFragment advancedConfigFragment;//高级配置
    private WifiDeviceVideoManageFragment wifiDeviceVideoManageFragment;//WIFI连录像管理
    private IntelligentConfigFragment intelligentConfigFragment;//智能告警
    private SmartConfigFragment smartConfigFragment;//智能配置
    private AlarmPushConfigFragment alarmPushConfigFragment;//告警配置
    private AlarmPushItemSwitchFragment alarmPushItemSwitchFragment;
    private AlarmPushSwitchFragment alarmPushSwitchFragment;
    private AlarmPushTimeFragment alarmPushTimeFragment;
    private DeviceChannelInfoFragement deviceChannelInfoFragement;//通道信息
    private VerificationCodeFragment sureCancleDialogFragment;
    private DeviceSoundConfigFragment deviceSoundConfigFragment;//声音配置
    private DeviceLightBoardConfigFragment deviceLightBoardConfigFragment;//灯光配置
    private DeviceImageConfigFragment deviceImageConfigFragment;//图像配置
    private DeviceOsdConfigFragment deviceOsdConfigFragment;//OSD配置
    private DeviceOsdConfigByGunBallFragment mDeviceOsdConfigByGunBallFragment;
    private DriveSetFragment driveSetFragment;

    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;//更新
    /**
     * Assigned by the 65635 firmware-check reply before the choice between a toast and the update
     * screen, so it always holds the latest reply, which may be null.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;//更新信息的缓存
    /**
     * Popup that shows a password recovered from a scanned QR code; initTextWindow rebuilds it on
     * each use.
     */
    PopupWindow mTextWindow;
    /**
     * Builds the item lists for every device kind; the same instance serves the main list, the
     * advanced lists and the about rows.
     */
    private DeviceSetFragmentHelp mDeviceSetFragmentHelp = new DeviceSetFragmentHelp();//界面配置
    /**
     * Last parsed password-recovery scan that led to a findDevicePsw request; case 20757 reuses it
     * to send the same request again and does nothing while it is null.
     */
    private FindDevPwd mfindDevPwd;

    @Override
    public int getLayoutId() {
        return R.layout.device_settings_layout;
    }

    @Override
    public Class<DeviceSettingViewModel> getModelClass() {
        return DeviceSettingViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Dispatches replies by msg.what; for most codes arg1 == 0 marks success and the payload sits
     * in msg.obj. It returns false for every code. Some cases call handleMessage again with code
     * 65593 to close the loading dialog that was opened under the same arg1.
     */
    @Override
    public boolean handleMessage(Message msg) {
        ToastUtils toast;
        switch (msg.what) {
            // Both codes carry record-management replies; 1048706 is the code getVideoManage asks
            // for. A non-zero arg1 drops the reply silently, and a missing payload or an SD status
            // of -1 shows a toast instead of a screen.
            case 20852:
            case 1048706://录像管理信息
                if (msg.arg1 != 0) {
                    break;
                }
                VideoManageBean videoManageBean = (VideoManageBean) msg.obj;
                if (videoManageBean == null || videoManageBean.getData() == null) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                    break;
                }
                if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                    break;
                }

                // WIFI and T41 devices open the manage screen for the device itself and gun-ball
                // devices for their first child; any other kind reaching this code opens nothing.
                if (DevicePkTypeUtil.isWIFI(deviceInfoBean) || DevicePkTypeUtil.isT41(deviceInfoBean)) {
                    creatWifiDeviceVideoManageFragment(deviceInfoBean);
                } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                    DeviceInfoBean gunBallDevice = getBallDevice(deviceInfoBean);
                    if (gunBallDevice != null) {
                        creatWifiDeviceVideoManageFragment(gunBallDevice, WifiDeviceVideoManageFragment.DeviceType.TYPE_GUN_BALL);
                    } else {
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                }
                break;
            // Config-ability reply to the query init sends for gun-ball devices. On success the
            // list is rebuilt from the returned ability names through createBaseBean2.
            case 20873://配置能力
                List<String> data = new ArrayList<>();
                if (msg.arg1 == 0) {
                    ConfigAbilityBean configAbilityBean = (ConfigAbilityBean) msg.obj;
                    data = configAbilityBean.getList();
                    List<DeviceSetItemBean> deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean2(data, deviceInfoBean);
                    ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
                    // The list gets a fixed height of one dp_48 row per item, so 6 items give 6
                    // times the dp_48 pixel size and the height always tracks the item count.
                    lp.height = AApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * deviceSetItemBeanList.size();
                    getViewDataBinding().baseBody.setLayoutParams(lp);
                    adapter.setData(deviceSetItemBeanList);
                } else {
                    data.add("DeviceName");
                    data.add("AboutDevice");
                    List<DeviceSetItemBean> deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean2(data, deviceInfoBean);
                    ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
                    lp.height = AApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * deviceSetItemBeanList.size();
                    getViewDataBinding().baseBody.setLayoutParams(lp);
                    adapter.setData(deviceSetItemBeanList);

                }
                break;
            // On success both codes clear the activity's list stack through
            // removeListNoBaseAllFragment.
            case 65598:
            case 65599:
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            // Disk reply. getRealityDisk keeps only disks with capacity above zero, so a device
            // reporting only empty slots is treated as having no storage. A binocular child opens
            // video settings for the device from getChildDevice instead of itself.
            case 20595://硬盘信息
                if (msg.obj == null) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                    break;
                }
                DiskParam diskParam = (DiskParam) msg.obj;
                if (diskParam == null
                        || diskParam.getData() == null
                        || diskParam.getData() == null
                        || diskParam.getData().getHDInfoList() == null
                        || getRealityDisk(diskParam.getData().getHDInfoList()).size() <= 0) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, mActivity.getResources().getString(R.string.device_not_connected_sd_card_check));
                    break;
                } else {
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        DeviceInfoBean childDeviceInfoBean = DevicePkTypeUtil.getChildDevice(deviceInfoBean);
                        creatVideoSet(childDeviceInfoBean);
                    } else {
                        creatVideoSet(deviceInfoBean);
                    }
                }
                break;
            // Same flow as the disk reply, for NVR channels, requested from the video_set tap
            // through getDiskNVRInfo(20596); getNvrRealityDisk filters out zero-capacity disks.
            case 20596://NVR硬盘信息
                if (msg.obj == null) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                    break;
                }
                Disk4NVRParam disk4NVRParam = (Disk4NVRParam) msg.obj;
                if (disk4NVRParam == null || disk4NVRParam.getData() == null
                        || disk4NVRParam.getData().getHDInfoList() == null || getNvrRealityDisk(disk4NVRParam.getData().getHDInfoList()).size() <= 0) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                } else {
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        DeviceInfoBean childDeviceInfoBean = DevicePkTypeUtil.getChildDevice(deviceInfoBean);
                        creatVideoSet(childDeviceInfoBean);
                    } else {
                        creatVideoSet(deviceInfoBean);
                    }
                }
                break;
            // Nickname reply. It first closes the loading dialog that setDeviceNick opened under
            // arg1 65545. Here arg1 == 1 is the failure case, with the error text in msg.obj.
            case 65545://修改昵称
                handleMessage(Message.obtain(null, 65593, 65545, 0));
                if (msg.arg1 == 1) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, (String) msg.obj);
                } else {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, mActivity.getResources().getString(R.string.edit_device_nickname_success));
                    // On success both preview fragments hear code 65545 on the bus, and the view
                    // model stores the nickname currently held on deviceInfoBean.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65545));
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65545));
                    baseViewModel.setNickName(deviceInfoBean.getDeviceId(), deviceInfoBean.deviceNickName);
                }

                break;
            // Unbind reply; on success a toast is shown and the activity's removeListFragment2Mvvm
            // is called with R.id.home and 2.
            case 65546://解绑设备
                if (msg.arg1 == 0) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, mActivity.getResources().getString(R.string.device_unbound_successfully));
                    ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                }
                break;
            // Device-property reply. arg2 mirrors the second argument given to getDeviceProperty:
            // 0 from the about_device tap opens the about screen, while 1 from updataFirmware
            // rebuilds the item list and then sends the firmware request handled by case 65635.
            case 65568://设备属性
                // The loading dialog under arg1 65568 is closed before the result is examined,
                // whether it succeeded or not.
                handleMessage(Message.obtain(null, 65593, 65568, 0));
                if (msg.arg1 == 0) {
                    switch (msg.arg2) {
                        case 0:
                            creatAboutDevice(deviceInfoBean);
                            break;
                        case 1:
                            initDeviceSetItemBean(deviceInfoBean);
                            deviceFirmwareUpgradeRequest();
                            break;
                    }
                } else {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, mActivity.getResources().getString(R.string.device_info_error));
                }
                break;
            // Firmware-check reply. arg1 == 1 is an error whose text is msg.obj. An upgrade value
            // of 0 shows the up-to-date toast; any other value, including a null bean, opens
            // UpdateFirmwareInfoFragment with the reply.
            case 65635://固件升级检测
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 1) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(mActivity, msg.obj.toString());
                } else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
                    if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                    } else {
                        creatFirmwareUpdateFragment(firmwareUpgradeBean);
                    }
                }
                break;
            // Closes the loading dialog and calls removeListFragment2Mvvm(R.id.home, 2) without
            // looking at arg1.
            case 65640:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                break;
            // Disk-management reply: the NVR disk list is filtered to disks with capacity above
            // zero and handed to manageDisinfo; an empty or missing list shows the
            // no-disk-information toast instead.
            case 66308://硬盘管理
                if (msg.obj == null) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                    break;
                }
                Disk4NVRParam disk4NVRParam0 = (Disk4NVRParam) msg.obj;
                if (null != disk4NVRParam0
                        && null != disk4NVRParam0.getData()
                        && null != disk4NVRParam0.getData().getHDInfoList()
                ) {
                    List<Disk4NVRParam.DataBean.HDInfoListBean> list = getNvrRealityDisk(disk4NVRParam0.getData().getHDInfoList());
                    if (list.size() > 0) {
                        manageDisinfo(deviceInfoBean, list);
                    } else {
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.there_no_disk_information_this_device));
                    }
                } else {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.there_no_disk_information_this_device));
                }
                break;
            // Only arg1 == 0 together with arg2 == 1057 continues toward the verification screen.
            // With no saved imageInfo string the verification image is fetched first; otherwise
            // the verification code screen opens at once. Any other reply is shown as a toast when
            // msg.obj is a String.
            case 66048:
                if (msg.arg1 == 0 && msg.arg2 == 1057) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                        baseViewModel.getVerificationImageInfo();
                    } else {
                        creatVerificationCodeFragment("DeviceSettingFragment", "reset_pswd");
                    }
                } else {
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            // Closes this screen first, then sends the same code 20875 to both preview fragments
            // on the bus.
            case 20875:
                mActivity.onBackPressed();
                //返回进入DeviceSettingFragment时所在的界面，刷新
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20875, 0, 0));
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20875, 0, 0));
                break;
            // Opens the verification code screen only on success; other results are ignored.
            case 20755:
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment("DeviceSettingFragment", "reset_pswd");
                }
                break;
            // The open and close codes pass the same arg1 to the activity, as the nickname flow
            // does with 65545, which pairs each close with its open.
            case 65592://显示加载框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
            case 65625://关闭加载框
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Same as the plain loading dialog but with the deleting text and an extra true flag
            // for creatLoadDialog.
            case 65624://删除中加载框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.device_deleting), msg.arg1, true);
                break;
            // Scan result: msg.obj is an Intent and QRScanResult holds the raw text. startQRCode
            // launches the scanner with this same request code.
            case 11005://扫码结果
                String qrText = ((Intent) msg.obj).getExtras().getString("QRScanResult");

                // Device, share and user QR codes are not acted on here; each only shows a toast
                // naming the kind of code. QUERY_DEVICE_PASSWORD is the only kind processed
                // further.
                DeviceQrUtil2.QRType mQRResult = DeviceQrUtil2.parseQRtype(qrText);
                switch (mQRResult) {
                    case DEVICE_ACTIVATED_QR://已经激活的二维码
                    case DEVICE_ACTIVATED_QR_IOT:
                    case DEVICE_NO_ACTIVATED_QR://未激活的二维码
                    case DEVICE_SERIAL_NUMBER_QR://序列号二维码
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case SHARE_QR://分享二维码
                    case SERIAL_NUMBER_HAS_PK_DN: //序列号二维码
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN://设备二维码溯源码校验错误
                    case SERIAL_NUMBER_ERROR://序列号二维码错误
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                        break;
                    case USER_INFO_QR://用户二维码
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                        break;

                    // Password-recovery scan, parsed as JSON into FindDevPwd. A serial number that
                    // differs from the device's SerialNo stops with a mismatch toast; an empty
                    // serial, or a device without property data, skips that comparison. Model 1
                    // shows the decoded temporary password locally, and any other model sends it
                    // with a phone or email to findDevicePsw.
                    case QUERY_DEVICE_PASSWORD: {
                        try {
                            if (!TextUtils.isEmpty(qrText)) {
                                Gson gson = new Gson();
                                FindDevPwd findDevPwd = gson.fromJson(qrText, FindDevPwd.class);
                                if (findDevPwd != null) {
                                    String devPsw = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getTemp_password())) {
                                        // decodePwd is applied to the temporary password here and
                                        // later to the email, while the phone number is used as
                                        // scanned.
                                        devPsw = Utils.decodePwd(findDevPwd.getTemp_password());
                                    }
                                    int model = 0;
                                    if (findDevPwd.getModel() != null) {
                                        model = findDevPwd.getModel();
                                    }

                                    String sn = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getSn())) {
                                        sn = findDevPwd.getSn().trim();
                                    }
                                    if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null && !TextUtils.isEmpty(sn) && !sn.equals(deviceInfoBean.getDevicePropertyBean().getSerialNo())) {
                                        toast = ToastUtils.getToastUtils();
                                        toast.showToast(mActivity, mActivity.getResources().getString(R.string.device_set2_string13));
                                    } else {
                                        if (model == 1) {
                                            if (mTextWindow != null) {
                                                mTextWindow.dismiss();
                                            }
                                            // A new window is built each time, so isShowing is
                                            // false on the next line and this path shows it over
                                            // the title bar, provided the title is attached to a
                                            // window.
                                            initTextWindow(AApplication.getInstance(), "", devPsw);
                                            if (mTextWindow.isShowing()) {
                                                mTextWindow.dismiss();
                                            } else {
                                                showTextWindow(getViewDataBinding().title);
                                            }
                                        } else {
                                            String phone = "";
                                            if (!TextUtils.isEmpty(findDevPwd.getPhone())) {
                                                phone = findDevPwd.getPhone();
                                            }
                                            String email = "";
                                            if (!TextUtils.isEmpty(findDevPwd.getEmail())) {
                                                email = Utils.decodePwd(findDevPwd.getEmail());
                                            }

                                            // At least one contact is needed; with neither a phone
                                            // nor an email, the enter-email toast is shown and
                                            // nothing is sent.
                                            if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
                                                String testSelf = "1";
                                                if (!TextUtils.isEmpty(findDevPwd.getTest_self())) {
                                                    testSelf = findDevPwd.getTest_self();
                                                }
                                                // The decoded password is re-encoded with
                                                // AndroidDes3Util.encode2 before findDevicePsw
                                                // receives it.
                                                devPsw = AndroidDes3Util.encode2(devPsw);
                                                // test_self defaults to "1" when the scan has none;
                                                // non-numeric text makes Integer.valueOf throw
                                                // NumberFormatException, which the catch below turns
                                                // into the parse-error toast.
                                                int test_self = Integer.valueOf(testSelf);
                                                if (baseViewModel != null) {
                                                    // Stored before the request, so case 20757 can
                                                    // repeat the request from this same scan.
                                                    mfindDevPwd = findDevPwd;
                                                    baseViewModel.findDevicePsw(email, phone, test_self, devPsw);
                                                }
                                            } else {
                                                toast = ToastUtils.getToastUtils();
                                                toast.showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any parse or conversion failure in this branch, such as malformed
                            // JSON or a non-numeric test_self, ends here with the parse-error
                            // toast.
                            e.printStackTrace();
                            toast = ToastUtils.getToastUtils();
                            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                        }

                    }
                    break;

                    // QR kinds not listed above, including unrecognised text, get the parse-error
                    // toast.
                    default:
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                }
                break;
            // Repeats the findDevicePsw request from the stored scan, under the same phone, email
            // and test_self rules as the scan branch.
            case 20757:
                if (mfindDevPwd != null) {
                    String phone = "";
                    if (!TextUtils.isEmpty(mfindDevPwd.getPhone())) {
                        phone = mfindDevPwd.getPhone();
                    }
                    String email = "";
                    if (!TextUtils.isEmpty(mfindDevPwd.getEmail())) {
                        email = Utils.decodePwd(mfindDevPwd.getEmail());
                    }

                    if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
                        String testSelf = "1";
                        if (!TextUtils.isEmpty(mfindDevPwd.getTest_self())) {
                            testSelf = mfindDevPwd.getTest_self();
                        }
                        String devPsw = "";
                        if (!TextUtils.isEmpty(mfindDevPwd.getTemp_password())) {
                            devPsw = Utils.decodePwd(mfindDevPwd.getTemp_password());
                        }
                        // The temporary password from the stored scan is decoded, then
                        // re-encoded with encode2 before it is sent.
                        devPsw = AndroidDes3Util.encode2(devPsw);
                        int test_self = Integer.valueOf(testSelf);
                        if (baseViewModel != null) {
                            baseViewModel.findDevicePsw(email, phone, test_self, devPsw);
                        }
                    } else {
                        toast = ToastUtils.getToastUtils();
                        toast.showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Top-level devices get the device setting title. Channels, which carry a father device id,
     * get the channel title and lose the delete button.
     */
    @Override
    protected void init() {
        ((MainAcitivty) mActivity).stopScreenLight();
        // onDestroyView removes this same registration under TAG, so the two calls must stay
        // paired.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setFromtype(fromType);
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_setting), this);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_setting), this);
            getViewDataBinding().delete.setVisibility(View.GONE);
        }

        adapter = new AdvancedConfigAdapter();
        adapter.setListener(this);
        getViewDataBinding().baseBody.setAdapter(adapter);
        getViewDataBinding().cradBody.setOnClickListener(this);
        getViewDataBinding().yunBody.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().intelligentBody.setOnClickListener(this);
        getViewDataBinding().advancedBody.setOnClickListener(this);
        getViewDataBinding().smartComfigBody.setOnClickListener(this);
        // The delete button is also hidden for virtual devices, in addition to the channel rule
        // above.
        if (isVirtual) {
            getViewDataBinding().delete.setVisibility(View.GONE);
        }
        // Gun-ball devices get their list from a config-ability query on the ball child, posted
        // 100 ms later through a Handler on the calling thread's looper; the reply arrives as
        // 20873 and fills the adapter. Every other kind builds its list immediately.
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseViewModel.getDeviceConfigAbility(getBallDevice(deviceInfoBean), 1);//获取配置能力
                }
            }, 100);
        } else {
            initDeviceSetItemBean(deviceInfoBean);
        }
    }


    /**
     * Builds the password popup from pup_showinfo and stores it in mTextWindow. When title is
     * empty, as the QR branch passes, the first text view keeps its layout text.
     */
    public void initTextWindow(Context ctx, String title, String info) {
        View contentView = LayoutInflater.from(AApplication.getInstance()).inflate(R.layout.pup_showinfo, null);
        // Sizes come from the screen: a height of 2400 gives 2400 * 7 / 24 = 700 and a width of
        // 1080 gives 1080 * 3 / 4 = 810. Multiplying before dividing keeps integer precision.
        int winWidth = ScreenUtil.getSrceenHeightv2(ctx) * 7 / 24;
        int winHeight = ScreenUtil.getSrceenWidth(ctx) * 3 / 4;

        // PopupWindow takes width before height, so the popup is winHeight wide and winWidth tall,
        // 810 by 700 in the example above.
        mTextWindow = new PopupWindow(contentView, winHeight, winWidth);
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        mTextWindow.setFocusable(true);
        // 设置允许在外点击消失
        mTextWindow.setOutsideTouchable(true);
        TextView tv1 = (TextView) contentView.findViewById(R.id.pup_showinfo_tv1);
        TextView tv2 = (TextView) contentView.findViewById(R.id.pup_showinfo_tv2);
        if (!TextUtils.isEmpty(title)) {
            tv1.setText(title);
        }
        tv2.setText(info);
        RelativeLayout pup_showinfo_rl = (RelativeLayout) contentView.findViewById(R.id.pup_showinfo_rl);
        // Tapping the popup's root layout also closes it.
        pup_showinfo_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });
    }

    /**
     * initTextWindow must have run first, because mTextWindow is used here without a null check.
     */
    public void showTextWindow(View view) {
        // A detached view has no window to anchor the popup, so the call returns without showing
        // anything.
        if (view == null || !view.isAttachedToWindow()) return;
        mTextWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Handles back only for the child screen on top of R.id.fl and returns true whenever one
     * exists; false leaves back handling for this screen to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            // A confirmation dialog is removed without animation, matching how creatDialog and
            // creatSureCancleDialog add it.
            if (fragment instanceof ContextDialogFragment) {
                removeNoAnimFragment(R.id.fl);
            } else {
                // Each listed child first gets its own onBackPressed, and true means it consumed
                // back and stays. For the first four kinds an unconsumed back falls through to
                // removing the top of R.id.fl.
                if (fragment instanceof DeviceOsdConfigFragment) {
                    if (((DeviceOsdConfigFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof DeviceLightBoardConfigFragment) {
                    if (((DeviceLightBoardConfigFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof WifiDeviceVideoManageFragment) {
                    if (((WifiDeviceVideoManageFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof AdvancedConfigFragment) {
                    if (((AdvancedConfigFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof DeviceLightStrategyFragment) {
                    if (((DeviceLightStrategyFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceLensConfigFragment2) {
                    if (((DeviceLensConfigFragment2) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceVideoFlipByGunBallFragment) {
                    if (((DeviceVideoFlipByGunBallFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof UpdateFirmwareInfoFragment) {
                    if (((UpdateFirmwareInfoFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof ChannelManageFragment) {
                    if (((ChannelManageFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceOsdConfigByGunBallFragment) {
                    if (((DeviceOsdConfigByGunBallFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceTransferFragment) {
                    if (((DeviceTransferFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                }
                // Reached by the first four listed kinds and by any child type not listed.
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the back and delete ids are handled; any other id does nothing.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.delete://删除
                deleteDevice(view);
                break;
        }

    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Asks for confirmation with DIALOG_TYPE_DELETE; selectTrue carries out the deletion once the
     * user confirms.
     */
    private void deleteDevice(View view) {
        String context = mActivity.getResources().getString(R.string.is_delet_device);

        int[] bg = null;
        // An owned WIFI device whose getCloudNewBean reports status 1, in a build where isHasYun
        // is set, gets a different warning text in a larger 278 by 185 dialog.
        if (DevicePkTypeUtil.isWIFI(deviceInfoBean)
                && deviceInfoBean.getOwned() == 1
                && CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()
                && deviceInfoBean.getCloudNewBean() != null
                && deviceInfoBean.getCloudNewBean().getStatus() == 1
        ) {
            context = mActivity.getResources().getString(R.string.device_set2_string9);
            bg = new int[2];
            bg[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            bg[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_185);
        }

        // bg is set only inside the branch above, which already requires owned == 1, so the larger
        // dialog is used exactly when that branch ran; every other case uses the default 260 by
        // 120 size.
        if (bg != null && deviceInfoBean.getOwned() == 1) {
            creatSureCancleDialog(context, DIALOG_TYPE_DELETE, bg);
        } else {
            creatSureCancleDialog(context, DIALOG_TYPE_DELETE);
        }
    }

    /**
     * Runs when a list item is tapped. Offline devices, status 3, may only open the name and about
     * items. Most items then pass checkIsOwn, which shows its own toast on refusal, before opening
     * a screen; binocular children are redirected to the main or child device depending on the
     * item.
     */
    @Override
    public void onClick(DeviceSetItemBean data) {
        ToastUtils toast;
        //设备离线(状态3)时只能查看设备名与关于设备
        if (data.getType() != DeviceSetFragmentHelp.BaseType.device_name_set && data.getType() != DeviceSetFragmentHelp.BaseType.about_device && deviceInfoBean.getStatus() == 3) {
            toast = ToastUtils.getToastUtils();
            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }
        switch (data.getType()) {
            case device_name_set: {
                // The offline gate above exempts name items, so a channel-name item is refused
                // here when offline while a device-name item still opens.
                if (data.getName().equals(SeeApplication.getResourcesContext().getResources().getString(R.string.channel_name)) && deviceInfoBean.getStatus() == 3) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                DeviceInfoBean deviceInfoBean;
                // A binocular child is renamed through its main device; the permission check
                // applies only to other channels, which carry a father id.
                if (DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                    deviceInfoBean = DevicePkTypeUtil.getMainDevice(this.deviceInfoBean);
                } else {
                    deviceInfoBean = this.deviceInfoBean;
                    if (!TextUtils.isEmpty(this.deviceInfoBean.getFatherDeviceId())) {
                        if (!checkIsOwn(5)) {//基础配置
                            return;
                        }
                    }
                }
                creatDeviceName(deviceInfoBean);
                break;
            }
            // Binocular children open image settings for the device returned by getChildDevice.
            case image_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                if (DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                    creatDeviceImageSet(DevicePkTypeUtil.getChildDevice(this.deviceInfoBean));
                } else {
                    creatDeviceImageSet(this.deviceInfoBean);
                }
                break;
            case light_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatLightingConfig(this.deviceInfoBean);
                break;
            // The strategy screen targets the first gun-ball child when one exists.
            case light_strategy:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                createLightStrategy();
                break;
            case osd_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatOsdFragment(this.deviceInfoBean);
                break;
            case sound_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatSoundSet(this.deviceInfoBean);
                break;
            // Transfer requires ownership; no share rule can grant it.
            case device_transfer:
                if (deviceInfoBean.getOwned() != 1) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                createDeviceTransferFragment();
                break;
            case drive_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatDriveSet(this.deviceInfoBean);
                break;
            // Push settings use permission type 4, and binocular children open them for the device
            // from getChildDevice.
            case push_set:
                if (!checkIsOwn(4)) {//推送配置
                    return;
                }
                if (DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                    creatPushConfiguration(DevicePkTypeUtil.getChildDevice(this.deviceInfoBean));

                } else {
                    creatPushConfiguration(this.deviceInfoBean);
                }
                break;
            case push_switch:
                if (!checkIsOwn(4)) {//推送配置
                    return;
                }
                creatPushSwitch(this.deviceInfoBean);
                break;
            case intelligent_set:
                if (this.deviceInfoBean.getStatus() == 3) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                if (!checkIsOwn(7)) {//智能告警
                    return;
                }
                ((MainAcitivty) mActivity).creatAlarmConfigFragment(this.deviceInfoBean);
                break;
            case smart_comfig_set:
                if (this.deviceInfoBean.getStatus() == 3) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }

                if (!checkIsOwn(6)) {//智能配置
                    return;
                }
                creatSmartConfigNew(this.deviceInfoBean);
                break;
            case advanced_set:
                if (this.deviceInfoBean.getStatus() == 3) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                if (DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                    creatAdvancedConfigurationFragment(DevicePkTypeUtil.getMainDevice(this.deviceInfoBean));
                } else {
                    creatAdvancedConfigurationFragment(this.deviceInfoBean);
                }
                break;
            // Time settings open in the activity, using the main device for binocular children.
            case time_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                if (DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                    ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(DevicePkTypeUtil.getMainDevice(this.deviceInfoBean));

                } else {
                    ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(this.deviceInfoBean);
                }
                break;
            // Picks the storage query by kind. NVR channels that are not binocular children ask
            // for NVR disks with reply code 20596; WIFI devices use the record-management request;
            // all others query disks directly.
            case video_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                    getDiskNVRInfo(20596);
                } else {
                    DeviceInfoBean deviceInfoBeanTmp;
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        deviceInfoBeanTmp = DevicePkTypeUtil.getChildDevice(deviceInfoBean);
                    } else {
                        deviceInfoBeanTmp = deviceInfoBean;
                    }
                    // The WIFI test reads this.deviceInfoBean, while the request targets
                    // deviceInfoBeanTmp, which may be the redirected child.
                    if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                        getVideoManage(deviceInfoBeanTmp);//录像管理，Wifi版本接口获取数据
                    } else {
                        getVideoDiskInfo(deviceInfoBeanTmp);
                    }
                }
                break;
            // Gun-ball devices request record management for the ball child and show a data-error
            // toast when none exists; all others use the WIFI record-management request with reply
            // code 1048706.
            case video_manage:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }

                if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                    DeviceInfoBean gunBallDevice = getBallDevice(deviceInfoBean);
                    if (gunBallDevice != null) {
                        getVideoManageForGunBall(gunBallDevice);
                    } else {
                        toast =
                                ToastUtils.getToastUtils();
                        toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    getVideoManage(this.deviceInfoBean);//录像管理，Wifi版本接口获取数据
                }
                break;
            case channel_info:
                creatAboutChannel(this.deviceInfoBean);
                break;
            // Without property data the properties are fetched first with arg 0, and the 65568
            // reply then opens the about screen. Binocular children show their main device. Any
            // exception in this block is caught, and the tap then has no further effect.
            case about_device:
                try {
                    if (deviceInfoBean.getDevicePropertyBean() == null && !DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                        baseViewModel.getDeviceProperty(deviceInfoBean.deviceId, 0);
                        return;
                    }
                    if (DevicePkTypeUtil.isChildBinocularDevice(this.deviceInfoBean)) {
                        creatAboutDevice(DevicePkTypeUtil.getMainDevice(this.deviceInfoBean));
                    } else {
                        creatAboutDevice(this.deviceInfoBean);
                    }
                } catch (Exception e) {

                }
                break;

            // Restore and reboot both go through creatDialog, with from values 1 and 0, which
            // selectTrue maps to restoreDefault with type 0 and to resetDevice.
            case reset_set://恢复出厂设置
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                break;
            case reoot_set://重启设备
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                break;
            // updataFirmware checks device support first and then requests properties for the
            // firmware check.
            case firmware_set:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                updataFirmware();
                break;
            // Only owners may open the device-password screen.
            case device_password:
                if (deviceInfoBean.getOwned() != 1) {
                    toast = ToastUtils.getToastUtils();
                    toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                ((MainAcitivty) mActivity).creatDeviceResetPasswordFragment();
                break;
            // Opens disk management with no disk list, so manageDisinfo passes an empty list to
            // the activity.
            case disinfo:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                manageDisinfo(deviceInfoBean, null);
                break;
            case channel_manage:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                createChannelManageFragment();
                break;
            case automatic_maintenance:
                if (!checkIsOwn(5)) {//基础配置
                    return;
                }
                creatAutomaticMaintenanceFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Converts NVR disk entries into DiskParam entries, copying capacity, free space, number and
     * disk id, and putting DiskType into HDType. A null data list yields an empty list.
     */
    private void manageDisinfo(DeviceInfoBean deviceInfoBean, List<Disk4NVRParam.DataBean.HDInfoListBean> data) {
        List<DiskParam.DataBean.HDInfoListBean> diskInfoList = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                DiskParam.DataBean.HDInfoListBean hdInfoListBean = new DiskParam.DataBean.HDInfoListBean();
                hdInfoListBean.setCapacity(data.get(i).getCapacity());
                hdInfoListBean.setFreeSpace(data.get(i).getFreeSpace());
                hdInfoListBean.setHDNo(data.get(i).getHDNo());
                hdInfoListBean.setHDType(data.get(i).getDiskType());
                hdInfoListBean.setDiskId(data.get(i).getDiskId());
                // Zero-capacity entries are skipped, so the activity never receives a slot
                // reported as empty.
                if (data.get(i).getCapacity() > 0) {
                    diskInfoList.add(hdInfoListBean);
                }
            }
        }
        ((MainAcitivty) mActivity).creatManageDisinfo(deviceInfoBean, diskInfoList);
    }

    /**
     * Gun-ball devices are maintained through the ball child from getBallDevice, which is null
     * when the device has no usable child.
     */
    private void creatAutomaticMaintenanceFragment() {
        DeviceInfoBean deviceInfo;
        if (DevicePkTypeUtil.isGunBall(this.deviceInfoBean)) {
            deviceInfo = getBallDevice(this.deviceInfoBean);
        } else {
            deviceInfo = this.deviceInfoBean;
        }
        ((MainAcitivty) mActivity).creatAutomaticMaintenanceFragment(deviceInfo);
    }

    /**
     * 查看该设备的权限
     */
    private boolean checkIsOwn(int type) {
        DeviceInfoBean deviceInfoBean = null;
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        // Permission is judged on the top-level device: a channel uses its father from
        // DeviceListController together with the father's share rule.
        if (TextUtils.isEmpty(this.deviceInfoBean.getFatherDeviceId())) {
            deviceInfoBean = this.deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(this.deviceInfoBean);
        } else {
            DeviceInfoBean fatherBean = DeviceListController.getInstance().getDeviceInfoBean(this.deviceInfoBean.getFatherDeviceId());
            if (fatherBean != null) {
                deviceInfoBean = fatherBean;
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            }
        }
        ToastUtils toast = ToastUtils.getToastUtils();
        // When the resolved device is owned (owned == 1) every type passes. For shared devices the
        // rule's power and time window decide, as the cases below show; types not listed pass.
        if (deviceInfoBean != null) {
            switch (type) {
                // For a shared device, type 3 passes only when a rule exists, hasTimeSet reports 0
                // or less and checkRuleTime accepts the rule.
                case 3:
                    if (deviceInfoBean.getOwned() != 1
                            && !(shareRuleHasPowerBean != null
                            && ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) <= 0
                            && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                        toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                        return false;
                    }
                    break;
                // Push configuration follows the same shape as type 5 below, using hasPushAlarm
                // and its own refusal text.
                case 4://推送配置
                    if (deviceInfoBean.getOwned() != 1) {//不是我的
                        if (shareRuleHasPowerBean == null
                                || (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))
                                || (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                            return false;
                        } else if (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                            return false;
                        }
                    }
                    break;
                case 5://基础配置
                    if (deviceInfoBean.getOwned() != 1) {//不是我的
                        // The two conditions joined by || differ only in checkRuleTime, so
                        // together they refuse whenever hasDeviceSet is above 0. Traced: a missing
                        // rule refuses, hasDeviceSet 1 refuses, and -1 with a failing time check
                        // refuses with the view-permission text. hasDeviceSet 0, or -1 with a
                        // passing time check, is allowed.
                        if (shareRuleHasPowerBean == null
                                || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))
                                || (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                            return false;
                        } else if (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                            return false;
                        }
                    }
                    break;
                case 7://智能告警
                case 6://智能配置
                    if (deviceInfoBean.getOwned() != 1) {//不是我的
                        // Smart alarm (7) and smart config (6) share one rule built on
                        // hasAIConfiguration. Only the toast text differs, chosen by type. The
                        // second branch below tests hasAIConfiguration as well.
                        if (shareRuleHasPowerBean == null
                                || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))
                                || (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                            if (type == 6) {
                                toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_configuration_permissions));
                                return false;
                            } else {
                                toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_smart_alarm_permission));
                                return false;
                            }
                        } else if (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                            return false;
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Reached when a channel's father device is not found in DeviceListController.
            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return false;
        }
        return true;
    }

    /**
     * A gun-ball with children opens the flip screen with the full child list, and one without
     * children opens nothing. Other devices open lens configuration for the given bean. Both
     * screens use the tag DeviceLensConfigFragment.
     */
    private void creatDeviceImageSet(DeviceInfoBean deviceInfoBean) {
        BaseViewModelFragment fragment;
        if (checkIsGunBall(deviceInfoBean)) { //判断是不是枪球设备
            List<DeviceInfoBean> deviceInfoList = getGunBallChild(deviceInfoBean);//获取枪球设备通道个数
            if (deviceInfoList.size() <= 0) {
                return;
            }
            DeviceVideoFlipByGunBallFragment fragmentGun = new DeviceVideoFlipByGunBallFragment();
            fragment = fragmentGun;
            // Either screen returns early when fragmentIsAdd reports it as already added.
            if (FragmentCheckUtil.fragmentIsAdd(fragmentGun)) {
                return;
            }
            fragmentGun.setDeviceInfoBean(deviceInfoList);

        } else {
            DeviceLensConfigFragment2 fragmentLen = new DeviceLensConfigFragment2();
            fragment = fragmentLen;
            if (FragmentCheckUtil.fragmentIsAdd(fragmentLen)) {
                return;
            }
            fragmentLen.setDeviceInfoBean(deviceInfoBean);

        }
        addFragment(fragment, R.id.fl, "DeviceLensConfigFragment");
    }

    /**
     * Chooses the item set by the first matching kind, in this order, so a 4G device or that
     * product key wins over the T41, WIFI, gun-ball and NVR tests. Each branch also anchors the
     * advanced title below a different section view; the NVR branch leaves the layout's own
     * anchor.
     */
    private void initDeviceSetItemBean(DeviceInfoBean deviceInfoBean) {
        List<DeviceSetFragmentHelp.BaseType> baseTypes = new ArrayList<>();
        List<DeviceSetItemBean> deviceSetItemBeanList = new ArrayList<>();
        ConstraintLayout.LayoutParams advancedTitleLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle.getLayoutParams();
        // Compares productKey with a fixed literal; getAdvancedDataList uses the same literal to
        // select the 4G advanced list.
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G || "a1dYnwitxHF".equals(deviceInfoBean.productKey)) {
            advancedTitleLayoutParams.topToBottom = R.id.smart_comfig_body;
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(mDeviceSetFragmentHelp.creatOtherEnum(), deviceInfoBean);
        } else if (DevicePkTypeUtil.isT41(deviceInfoBean)) {//T41设备
            advancedTitleLayoutParams.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatT41Enum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
            advancedTitleLayoutParams.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatWifiEnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            advancedTitleLayoutParams.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatGunBallEnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
            baseTypes = mDeviceSetFragmentHelp.creatNVREnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {//双目
            advancedTitleLayoutParams.topToBottom = R.id.base_body;
            baseTypes = mDeviceSetFragmentHelp.creatDoubleEyeEnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && DevicePkTypeUtil.isChildWIFI(deviceInfoBean)) {//NVR WIFI
            advancedTitleLayoutParams.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatNVRWifiEnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DevicePkTypeUtil.isChildWIFI(deviceInfoBean)) {//NVR
            advancedTitleLayoutParams.topToBottom = R.id.smart_comfig_body;
            baseTypes = mDeviceSetFragmentHelp.creatNVROtherEnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        } else {
            advancedTitleLayoutParams.topToBottom = R.id.smart_comfig_body;
            baseTypes = mDeviceSetFragmentHelp.creatOtherEnum();
            deviceSetItemBeanList = mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        }
        // Runs before the height is computed, so an item removed for a virtual device is not
        // counted.
        deleteDeviceTransfer(deviceSetItemBeanList);
        getViewDataBinding().advancedTitle.setLayoutParams(advancedTitleLayoutParams);
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody.getLayoutParams();
        // For example, 8 items with dp_48 resolving to 144 px give a list height of 1152 px.
        lp.height = AApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48) * deviceSetItemBeanList.size();
        getViewDataBinding().baseBody.setLayoutParams(lp);
        adapter.setData(deviceSetItemBeanList);
    }

    /**
     * Maps a numeric kind to an advanced item list, after the product-key literal has had the
     * chance to override type. Type 5 and values outside 0 to 13 return null, so callers must
     * handle null.
     */
    public List<DeviceSetItemBean> getAdvancedDataList(int type, DeviceInfoBean deviceInfoBean) {
        if ("a1dYnwitxHF".equals(deviceInfoBean.productKey)) {
            return mDeviceSetFragmentHelp.createAdvancedBean(mDeviceSetFragmentHelp.creatAdvanced4GEnum(), deviceInfoBean);
        }
        List<DeviceSetFragmentHelp.BaseType> baseTypes;
        switch (type) {
            case 0:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedIpcEnum();
                break;
            case 1:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedWifiEnum();
                break;
            case 2:
                baseTypes = mDeviceSetFragmentHelp.creatAdvanced4GEnum();
                break;
            case 3:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedWifi4gEnum();
                break;
            case 4:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedDoubleEyeEnum();
                break;
            case 6:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedNvrIpcEnum();
                break;
            case 7:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedNvrWifiEnum();
                break;
            case 8:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedGunBallIpcEnum();
                break;
            case 9:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedGunBallWifiEnum();
                break;
            case 10:
                baseTypes = mDeviceSetFragmentHelp.creatAdvancedGunBall4gEnum();
                break;
            case 11:
                baseTypes = mDeviceSetFragmentHelp.createAdvancedT41WifiEnum();
                break;
            case 12:
                baseTypes = mDeviceSetFragmentHelp.createAdvancedT41Wifi4gEnum();
                break;
            case 13:
                baseTypes = mDeviceSetFragmentHelp.createAdvancedT41Enum();
                break;
            default:
                return null;
        }
        return mDeviceSetFragmentHelp.createAdvancedBean(baseTypes, deviceInfoBean);
    }

    /**
     * Builds items from ability names, as the 20873 reply does for the main list.
     */
    public List<DeviceSetItemBean> getAdvancedDataList(List<String> list, DeviceInfoBean deviceInfoBean) {
        return mDeviceSetFragmentHelp.createBaseBean2(list, deviceInfoBean);
    }

    /**
     * Removes the first device_transfer item when the device is virtual. The loop stops right
     * after removing, so the for-each never advances over the changed list, which would throw
     * ConcurrentModificationException.
     */
    private void deleteDeviceTransfer(List<DeviceSetItemBean> deviceSetItemBeanList) {
        if (isVirtual && deviceSetItemBeanList != null) {
            for (DeviceSetItemBean deviceSetItemBean : deviceSetItemBeanList) {
                if (deviceSetItemBean.getType() == DeviceSetFragmentHelp.BaseType.device_transfer) {
                    deviceSetItemBeanList.remove(deviceSetItemBean);
                    break;
                }
            }
        }
    }

    /**
     * Keeps only disks with capacity above zero; a null list gives an empty result, so callers can
     * test size without a null check.
     */
    private List<Disk4NVRParam.DataBean.HDInfoListBean> getNvrRealityDisk(List<Disk4NVRParam.DataBean.HDInfoListBean> list) {
        List<Disk4NVRParam.DataBean.HDInfoListBean> diskInfoList = new ArrayList<>();
        if (list != null) {
            for (Disk4NVRParam.DataBean.HDInfoListBean hdInfoListBean : list) {
                if (hdInfoListBean.getCapacity() > 0) {
                    diskInfoList.add(hdInfoListBean);
                }
            }
        }
        return diskInfoList;
    }

    /**
     * 获取真实的硬盘
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> list) {
        // Same filter for single-device disk lists: for capacities 0, 500 and 0, only the 500
        // entry is kept.
        List<DiskParam.DataBean.HDInfoListBean> newList = new ArrayList<>();
        if (list != null) {
            for (DiskParam.DataBean.HDInfoListBean hdInfoListBean : list) {
                if (hdInfoListBean.getCapacity() > 0) {
                    newList.add(hdInfoListBean);
                }
            }
        }
        return newList;
    }

    /**
     * For gun-ball devices the strategy targets the first child; with no children it falls back to
     * the gun-ball itself.
     */
    private void createLightStrategy() {
        DeviceInfoBean deviceInfoBean = this.deviceInfoBean;
        if (checkIsGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> deviceInfoList = getGunBallChild(deviceInfoBean);
            if (deviceInfoList.size() > 0) {
                deviceInfoBean = deviceInfoList.get(0);
            }
        }
        DeviceLightStrategyFragment fragment = new DeviceLightStrategyFragment();
        fragment.setDeviceInfoBean(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "DeviceLightStrategyFragment");
        }
    }

    /**
     * A new instance is built on each tap and given the current device before being added under
     * its tag.
     */
    private void createChannelManageFragment() {
        ChannelManageFragment fragment = new ChannelManageFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(fragment, R.id.fl, "ChannelManageFragment");
        }
    }

    private void createDeviceTransferFragment() {
        DeviceTransferFragment fragment = new DeviceTransferFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(fragment, R.id.fl, "DeviceTransferFragment");
        }
    }

    /**
     * Launches the scanner only when the camera permission check passes, with request code 11005,
     * the same code as the scan-result case in handleMessage.
     */
    private void startQRCode() {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }

    /**
     * Both helpers do nothing until the view model exists.
     */
    public void deleteSharedDevice() {
        if (baseViewModel != null) {
            baseViewModel.deleteSharedDevice(deviceInfoBean);
        }
    }

    public void resetDevice() {
        if (baseViewModel != null) {
            baseViewModel.resetDevice(deviceInfoBean);
        }
    }

    /**
     * Gun-ball devices send the first child's id along with the parent, and with no children
     * nothing is sent. type is 0 for a factory restore and 1 for deleting an owned device, as
     * chosen in selectTrue.
     */
    private void restoreDefault(DeviceInfoBean deviceInfoBeanParam, int type) {
        if (baseViewModel != null) {
            if (DevicePkTypeUtil.isGunBall(deviceInfoBeanParam)) {
                List<DeviceInfoBean> childDeviceInfoBeans = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBeanParam.getDeviceId());
                if (childDeviceInfoBeans != null && childDeviceInfoBeans.size() != 0) {
                    DeviceInfoBean childDeviceInfoBean = childDeviceInfoBeans.get(0);
                    baseViewModel.restoreDefault(deviceInfoBeanParam, childDeviceInfoBean.getDeviceId(), type);
                }
            } else {
                baseViewModel.restoreDefault(deviceInfoBeanParam, type);
            }
        }
    }

    //设置昵称
    public void setDeviceNick(String text) {
        // The loading dialog opens under arg1 65545 only when editNickName accepts the request;
        // the 65545 reply closes it under the same arg1.
        if (baseViewModel.editNickName(deviceInfoBean.getDeviceId(), text)) {
            handleMessage(Message.obtain(null, 65592, 65545, 0));
        }
    }

    /**
     * The nickname screen is cached and reused, and given the bean again each time it is not
     * already added.
     */
    private void creatDeviceName(DeviceInfoBean deviceInfoBean) {
        if (editDeviceNickNameFragment == null) {
            editDeviceNickNameFragment = new EditDeviceNickNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNickNameFragment)) {
            editDeviceNickNameFragment.setInfo(deviceInfoBean);
            addFragment(editDeviceNickNameFragment, R.id.fl, "EditDeviceNickNameFragment");
        }
    }

    private void creatAboutChannel(DeviceInfoBean deviceInfoBean) {
        if (deviceChannelInfoFragement == null) {
            deviceChannelInfoFragement = new DeviceChannelInfoFragement();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceChannelInfoFragement)) {
            deviceChannelInfoFragement.setInfo(deviceInfoBean);
            addFragment(deviceChannelInfoFragement, R.id.fl, "DeviceChannelInfoFragement");
        }
    }

    /**
     * Chooses the about rows by connectivity: WIFI and gun-ball WIFI first, then 4G and gun-ball
     * 4G, otherwise the generic set.
     */
    private void creatAboutDevice(DeviceInfoBean deviceInfoBean) {
        if (devcieBaseInfoFragment == null) {
            devcieBaseInfoFragment = new DevcieBaseInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(devcieBaseInfoFragment)) {
            devcieBaseInfoFragment.setInfo(deviceInfoBean);

            List<DeviceSetFragmentHelp.AboutDeviceType> aboutDeviceTypeList;
            if (DevicePkTypeUtil.isWifi(deviceInfoBean) || DevicePkTypeUtil.isGunBallWifi(deviceInfoBean)) {
                aboutDeviceTypeList = mDeviceSetFragmentHelp.creatAboutWifiEnum();
            } else if (DevicePkTypeUtil.is4G(deviceInfoBean)
                    || DevicePkTypeUtil.isGunBall4G(deviceInfoBean)) {
                aboutDeviceTypeList = mDeviceSetFragmentHelp.creatAbout4GEnum();
            } else {
                aboutDeviceTypeList = mDeviceSetFragmentHelp.creatAboutOtherEnum();
            }
            devcieBaseInfoFragment.setData(mDeviceSetFragmentHelp.createAboutDeviceList(aboutDeviceTypeList, deviceInfoBean));
            addFragment(devcieBaseInfoFragment, R.id.fl, "DevcieBaseInfoFragment");
        }
    }

    private void creatAdvancedConfigurationFragment(DeviceInfoBean deviceInfoBean) {
        if (advancedConfigFragment == null) {
            advancedConfigFragment = new AdvancedConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(advancedConfigFragment)) {
            advancedConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(advancedConfigFragment, R.id.fl, "AdvancedConfigFragment");
        }
    }

    private void creatVerificationCodeFragment(String tag, String type) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(tag, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }

    }

    /**
     * Gun-ball devices are replaced by the ball child, which may be null. A new light-board screen
     * is built on every call, unlike the cached screens.
     */
    private void creatLightingConfig(DeviceInfoBean deviceInfoBean) {
        if (checkIsGunBall(deviceInfoBean)) {
            deviceInfoBean = getBallDevice(deviceInfoBean);
        }

        deviceLightBoardConfigFragment = new DeviceLightBoardConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceLightBoardConfigFragment)) {
            deviceLightBoardConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceLightBoardConfigFragment, R.id.fl, "LightingConfigFragment");
        }
    }

    /**
     * Gun-ball devices pass the first child with mode 4, or the gun-ball itself with 4 when there
     * is no child; other devices use the single-argument setter.
     */
    private void creatSoundSet(DeviceInfoBean deviceInfoBean) {
        deviceSoundConfigFragment = new DeviceSoundConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSoundConfigFragment)) {
            if (checkIsGunBall(deviceInfoBean)) {
                List<DeviceInfoBean> deviceInfoBeanList = getGunBallChild(deviceInfoBean);
                if (deviceInfoBeanList.size() > 0 && deviceInfoBeanList.get(0) != null) {
                    deviceSoundConfigFragment.setDeviceInfoBean(deviceInfoBeanList.get(0), 4);
                } else {
                    deviceSoundConfigFragment.setDeviceInfoBean(deviceInfoBean, 4);
                }
            } else {
                deviceSoundConfigFragment.setDeviceInfoBean(deviceInfoBean);
            }
            addFragment(deviceSoundConfigFragment, R.id.fl, "DeviceSoundConfigFragment");
        }
    }

    /**
     * Uses the same child selection as creatSoundSet, with mode 2 for gun-ball devices.
     */
    private void creatDriveSet(DeviceInfoBean deviceInfoBean) {
        driveSetFragment = new DriveSetFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(driveSetFragment)) {
            if (checkIsGunBall(deviceInfoBean)) {
                List<DeviceInfoBean> deviceInfoBeanList = getGunBallChild(deviceInfoBean);
                if (deviceInfoBeanList.size() > 0 && deviceInfoBeanList.get(0) != null) {
                    driveSetFragment.setInfoBean(deviceInfoBeanList.get(0), 2);
                } else {
                    driveSetFragment.setInfoBean(deviceInfoBean, 2);
                }
            } else {
                driveSetFragment.setInfoBean(deviceInfoBean);
            }
            addFragment(driveSetFragment, R.id.fl, "DriveSetFragment");
        }
    }

    /**
     * Must be called before the fragment's init runs.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * Null or empty arrays are ignored, so the default list stays.
     */
    public void setDeviceConfigs(String[] mDeviceConfigs) {
        if (mDeviceConfigs != null && mDeviceConfigs.length > 0) {
            this.mDeviceConfigs = mDeviceConfigs;
        }
    }

    public void setFromType(int type) {
        this.fromType.set(type);
        // ObservableField.set notifies only when the value changes, so notifyChange forces the
        // bound layout to refresh even when the same type is set again.
        fromType.notifyChange();
    }

    public void getNvrChannelName(DeviceInfoBean deviceInfoBean) {
        baseViewModel.getNvrChannelName(deviceInfoBean);
    }

    public void setNvrChannelName(String name, DeviceInfoBean deviceInfoBean) {
        baseViewModel.setNvrChannelName(name, deviceInfoBean);
    }

    /**
     * Builds the frmGetHDInfo request body as JSON from Type 0, Dev 1, Ch 1 and a new
     * AlarmMessageBean, and passes its character length with it. HashMap order means the key order
     * in the JSON is not fixed.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("Type", 0);
            paramsMap.put("Dev", 1);
            paramsMap.put("Ch", 1);
            paramsMap.put("Data", new AlarmMessageBean());
            String dts = gson.toJson(paramsMap);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", dts, dts.length());
        }
    }

    /**
     * Same body as getDiskInfoForUpdata, sent through getDiskInfo for the given device.
     */
    private void getVideoDiskInfo(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("Type", 0);
            paramsMap.put("Dev", 1);
            paramsMap.put("Ch", 1);
            paramsMap.put("Data", new AlarmMessageBean());
            String dts = gson.toJson(paramsMap);
            baseViewModel.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", dts, dts.length());
        }
    }

    /**
     * Same command for NVR devices, with an empty JsonObject as Data; what is the reply code,
     * 20596 when called from video_set.
     */
    public void getDiskNVRInfo(int what) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("Type", 0);
            paramsMap.put("Dev", 1);
            paramsMap.put("Ch", 1);
            paramsMap.put("Data", new JsonObject());
            String dts = gson.toJson(paramsMap);
            baseViewModel.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", dts, dts.length(), what);
        }
    }

    /**
     * Requests frmIotRecordCfg with an empty Data object and reply code 1048706, which
     * handleMessage treats together with 20852.
     */
    public void getVideoManage(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("Type", 0);
            paramsMap.put("Dev", 1);
            paramsMap.put("Ch", 1);
            paramsMap.put("Data", new JsonObject());
            String dts = gson.toJson(paramsMap);
            baseViewModel.getVideoManage(deviceInfoBean.getDeviceId(), "frmIotRecordCfg", dts, dts.length(), 1048706);
        }
    }

    /**
     * Gun-ball record request with display type 1 and an empty list, serialised by getRequestInfo.
     */
    public void getVideoManageForGunBall(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            int dispType = 1;
            baseViewModel.getVideoManageForGunBall(deviceInfoBean.getDeviceId()
                    , new VideoManageBean.DataDTO(dispType, new ArrayList<>()).getRequestInfo());
        }
    }

    private void creatWifiDeviceVideoManageFragment(DeviceInfoBean deviceInfo) {
        creatWifiDeviceVideoManageFragment(deviceInfo, WifiDeviceVideoManageFragment.DeviceType.TYPE_WIFI);
    }

    /**
     * The manage screen is cached and reused; its device and type are updated whenever it is not
     * already added.
     */
    private void creatWifiDeviceVideoManageFragment(DeviceInfoBean deviceInfo, WifiDeviceVideoManageFragment.DeviceType deviceType) {
        if (wifiDeviceVideoManageFragment == null) {
            wifiDeviceVideoManageFragment = new WifiDeviceVideoManageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(wifiDeviceVideoManageFragment)) {
            wifiDeviceVideoManageFragment.setInfoBean(deviceInfo, deviceType);
            addFragment(wifiDeviceVideoManageFragment, R.id.fl, "WifiDeviceVideoManageFragment");
        }
    }

    private void creatSmartConfig(DeviceInfoBean deviceInfoBean, DeviceAbilityBean deviceAbilityBean) {
        if (intelligentConfigFragment == null) {
            intelligentConfigFragment = new IntelligentConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(intelligentConfigFragment)) {
            intelligentConfigFragment.setDeviceInfoBean(deviceInfoBean, deviceAbilityBean);
            addFragment(intelligentConfigFragment, R.id.fl, "IntelligentConfigFragment");
        }
    }

    private void creatSmartConfigNew(DeviceInfoBean deviceInfoBean) {
        if (smartConfigFragment == null) {
            smartConfigFragment = new SmartConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(smartConfigFragment)) {
            smartConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(smartConfigFragment, R.id.fl, "SmartConfigFragment");
        }
    }

    /**
     * The push screen is cached, and gun-ball devices pass mode 8 to it.
     */
    private void creatPushConfiguration(DeviceInfoBean deviceInfoBean) {
        if (alarmPushConfigFragment == null) {
            alarmPushConfigFragment = new AlarmPushConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushConfigFragment)) {
            if (checkIsGunBall(deviceInfoBean)) {
                alarmPushConfigFragment.setDeviceInfoBean(deviceInfoBean, 8);
            } else {
                alarmPushConfigFragment.setDeviceInfoBean(deviceInfoBean);
            }
            addFragment(alarmPushConfigFragment, R.id.fl, "AlarmPushConfigFragment");
        }
    }

    public void creatPushSwitch(DeviceInfoBean deviceInfoBean) {
        if (alarmPushSwitchFragment == null) {
            alarmPushSwitchFragment = new AlarmPushSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushSwitchFragment)) {
            alarmPushSwitchFragment.setInfo(deviceInfoBean);
            addFragment(alarmPushSwitchFragment, R.id.fl, "AlarmPushSwitchFragment");
        }
    }

    /**
     * Unlike the other push screens, a new time screen is built on every call.
     */
    public void creatPushTime(DeviceInfoBean deviceInfoBean) {
        alarmPushTimeFragment = new AlarmPushTimeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushTimeFragment)) {
            alarmPushTimeFragment.setInfo(deviceInfoBean);
            addFragment(alarmPushTimeFragment, R.id.fl, "AlarmPushTimeFragment");
        }
    }

    public void creatPushConfig(DeviceInfoBean deviceInfoBean) {
        if (alarmPushItemSwitchFragment == null) {
            alarmPushItemSwitchFragment = new AlarmPushItemSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushItemSwitchFragment)) {
            alarmPushItemSwitchFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(alarmPushItemSwitchFragment, R.id.fl, "AlarmPushItemSwitchFragment");
        }
    }

    /**
     * Picks the record screen: WIFI video-set devices and gun-ball ball children use
     * WifiDeviceVideoManageFragment, and everything else uses the activity's video set screen.
     */
    private void creatVideoSet(DeviceInfoBean deviceInfoBean) {
        if (DevicePkTypeUtil.isWIFIVideoSet(deviceInfoBean)) {
            creatWifiDeviceVideoManageFragment(deviceInfoBean);
        } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            DeviceInfoBean gunBallDevice = getBallDevice(deviceInfoBean);
            if (gunBallDevice != null) {
                creatWifiDeviceVideoManageFragment(gunBallDevice, WifiDeviceVideoManageFragment.DeviceType.TYPE_GUN_BALL);
            } else {
                ToastUtils toast = ToastUtils.getToastUtils();
                toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
            }
        } else {
            ((MainAcitivty) mActivity).creatDeviceSetVideoSetNewFragment(deviceInfoBean);
        }
    }

    /**
     * Gun-ball devices need at least one child and get the gun-ball OSD screen with the parent and
     * its children; others get the plain OSD screen. Both are cached, skipped when already added
     * and added under the tag DeviceOsdConfigFragment.
     */
    private void creatOsdFragment(DeviceInfoBean deviceInfoBean) {
        BaseViewModelFragment baseViewModelFragment;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
            if (deviceInfoBeanList == null || deviceInfoBeanList.size() == 0) {//数据错误
                return;
            }
            if (mDeviceOsdConfigByGunBallFragment == null) {
                mDeviceOsdConfigByGunBallFragment = new DeviceOsdConfigByGunBallFragment();
            }
            if (FragmentCheckUtil.fragmentIsAdd(mDeviceOsdConfigByGunBallFragment)) {
                return;
            }
            mDeviceOsdConfigByGunBallFragment.setDeviceInfoBean(deviceInfoBean, deviceInfoBeanList);
            baseViewModelFragment = mDeviceOsdConfigByGunBallFragment;
        } else {
            if (deviceOsdConfigFragment == null) {
                deviceOsdConfigFragment = new DeviceOsdConfigFragment();
            }
            if (FragmentCheckUtil.fragmentIsAdd(deviceOsdConfigFragment)) {
                return;
            }
            deviceOsdConfigFragment.setDeviceInfoBean(deviceInfoBean);
            baseViewModelFragment = deviceOsdConfigFragment;
        }
        addFragment(baseViewModelFragment, R.id.fl, "DeviceOsdConfigFragment");
    }

    /**
     * Order matters: the preview notice goes out first, then the view-model data is cleared and
     * the bus registration removed, and super runs last.
     */
    @Override
    public void onDestroyView() {
        // Reset so the flag does not carry over if this instance is shown again without a call to
        // setVirtual.
        isVirtual = false;
        // Only screens opened from playback notify PreviewFragment and PreviewGunBallFragment,
        // both through one bus call.
        if (fromType.get() == FROM_TYPE_MEDIA_PLAY) {
            Message msg = Message.obtain();
            msg.what = 65727;
            LiveDataBusController.getInstance().sendBusMessage(LiveDataBusController.getInstance().creatChannelList("PreviewFragment", "PreviewGunBallFragment"), msg);
        }
        baseViewModel.clearDataFor0nDestroyView();
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Confirmation from either dialog kind; from carries the value given to setInit: 0 to reboot,
     * 1 to restore defaults, 2 to delete.
     */
    @Override
    public void selectTrue(int from) {
        switch (from) {
            case 0:
                resetDevice();
                break;
            case 1:
                restoreDefault(this.deviceInfoBean, 0);
                break;
            // Shared devices go through deleteSharedDevice, and owned ones through restoreDefault
            // with type 1.
            case 2:
                if (this.deviceInfoBean.getOwned() != 1) {
                    deleteSharedDevice();
                } else {
                    restoreDefault(this.deviceInfoBean, 1);
                }
                break;
        }
    }

    /**
     * Uses the scrollable dialog at 260 by 120 with from as its callback value, added under the
     * same tag as the dialog from creatSureCancleDialog.
     */
    private void creatDialog(int from, String text) {
        ContextScrollDialogFragment contextDialogFragment = ContextScrollDialogFragment.getInstance();
        int[] containerSize = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(text), containerSize, true, true, false, this, from);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    public void creatSureCancleDialog(String text, int dialogType) {
        creatSureCancleDialog(text, dialogType, new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)});
    }

    /**
     * Both dialog kinds come from getInstance and report the user's choice back to this fragment.
     */
    public void creatSureCancleDialog(String text, int dialogType, int[] containerSize) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(text), containerSize, true, true, false, this, dialogType);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * The update screen receives the reply, the current device and MAIN_TYPE; it is cached and
     * skipped when already added.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean firmwareUpgradeBean) {
        if (updateFirmwareInfoFragment == null) {
            updateFirmwareInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareInfoFragment)) {
            updateFirmwareInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(updateFirmwareInfoFragment, R.id.fl, "UpdateFirmwareInfo");
        }
    }

    /**
     * 设备固件升级，需要设备属性中的型号等信息
     */
    public void deviceFirmwareUpgradeRequest() {
        // All four property fields must be present; if any is missing the request cannot be built
        // and the not-supported toast is shown. The language comes from
        // LanguageUtil.getLanguageToCN_EN.
        if (deviceInfoBean == null || deviceInfoBean.getDevicePropertyBean() == null) {
            ToastUtils toast = ToastUtils.getToastUtils();
            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
            return;
        }
        String showVendor = deviceInfoBean.getDevicePropertyBean().getVendor();
        String showSn = deviceInfoBean.getDevicePropertyBean().getSerialNo();
        String showVersion = deviceInfoBean.getDevicePropertyBean().getDevVersion();
        String showVersionDate = deviceInfoBean.getDevicePropertyBean().getBuildDate();
        String lang = LanguageUtil.getLanguageToCN_EN();
        if (TextUtils.isEmpty(showVendor) || TextUtils.isEmpty(showSn) || TextUtils.isEmpty(showVersion) || TextUtils.isEmpty(showVersionDate)) {
            ToastUtils toast = ToastUtils.getToastUtils();
            toast.showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
            return;
        }
        baseViewModel.deviceFirmwareUpgradeRequest(showVendor, showSn, showVersion, showVersionDate, lang);
    }

    /**
     * 升级检测，仅NVR设备支持
     */
    private void updataFirmware() {
        // Only NVR devices continue; properties are refreshed with arg 1, so the 65568 reply
        // rebuilds the list and starts the firmware request.
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId(), 1);
            return;
        }
        ToastUtils toast = ToastUtils.getToastUtils();
        toast.showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));

    }

    /**
     * Null-safe form of DevicePkTypeUtil.isGunBall.
     */
    public static boolean checkIsGunBall(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            return DevicePkTypeUtil.isGunBall(deviceInfoBean);
        } else {
            return false;
        }
    }

    /**
     * Returns the first child of a gun-ball device, or null when the device is not a gun-ball, has
     * no children or its first entry is null.
     */
    public static DeviceInfoBean getBallDevice(DeviceInfoBean deviceInfoBean) {
        DeviceInfoBean ballDevice = null;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> deviceInfoBeanList = getGunBallChild(deviceInfoBean);
            if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0 && deviceInfoBeanList.get(0) != null) {
                ballDevice = deviceInfoBeanList.get(0);
            }
        }
        return ballDevice;
    }

    /**
     * Looks up children by deviceId in DeviceListController; the bean passed in must not be null.
     */
    public static List<DeviceInfoBean> getGunBallChild(DeviceInfoBean deviceInfoBean) {
        return DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId);
    }

    /**
     * Read by init and initDeviceSetItemBean, so it must be set before init runs.
     */
    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }
}
