/*
 * Shows a device's advanced-settings list and turns taps into reboot, restore-default, firmware,
 * disk, Wi-Fi, video-flip, time and encoding actions. setDeviceInfoBean must run before init,
 * because it sets deviceInfoBean and type, which init and every tap handler read. Requests go
 * through the view model, and results arrive as Messages in handleMessage, keyed by message.what.
 * Child screens are added into container R.id.fl, and onBackPressed pops them. checkIsOwn gates
 * most actions on ownership or share rules, and a main-looper Handler runs delayed follow-ups that
 * onDestroyView cancels.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicesetItemBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.FirmwareChildSupportBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AdvancedConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.DeviceSetNewUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AdvancedConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvancedConfigFragment extends BaseViewModelFragment<AdvancedConfigViewModel, AdvancedConfigLayoutBinding> implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click {

    /**
     * Device whose settings are shown. It is read without null checks in init, onClick and
     * setDeviceInfoBean's callers, so it must be set before the view is built.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * One of the TYPE_ constants below, derived in setDeviceInfoBean. It starts at 0, which is
     * TYPE_IPC, so an unset device behaves as a standalone camera.
     */
    private int type = 0;
    private AdvancedConfigAdapter adapter;
    private FirmwareUpgradeBean firmwareUpgradeBean;
    /**
     * Rows for the adapter, taken from a parent DeviceSettingFragment. It stays null, and the list
     * stays empty, under any other parent.
     */
    private List<DevicesetItemBean> list;
    /**
     * Posts delayed tasks on the main thread. All of its callbacks are removed in onDestroyView so
     * that the 3 s and 5 s tasks never run after the view is gone.
     */
    Handler hand = new Handler(Looper.getMainLooper());
    /**
     * These values double as the type field and as the permission-kind selector passed to
     * checkIsOwn, where TYPE_NVR_WIFI, TYPE_4G and TYPE_DOUBLE_EYE choose which share-power check
     * applies.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR_PIC = 2;
    public static final int TYPE_NVR_WIFI = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_DOUBLE_EYE = 5;
    public static final int TYPE_WIFI_4G = 6;
    /**
     * Filled when a 65582 message arrives and passed to the time screen. It may still be null if
     * the device was offline in init or the reply has not come yet.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    /**
     * One instance is reused for both the main-device and the channel firmware screens. Each flow
     * calls setInitData again before adding it.
     */
    private UpdateFirmwareInfoFragment firmwareUpgradeInfoFragment;
    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;
    private DeviceVideoFlipFragment deviceVideoFlipFragment;
    /**
     * Key used both to register and to unregister this fragment on the LiveDataBus, so both calls
     * must use the same value.
     */
    public static final String TAG = "AdvancedConfigFragment";

    @Override
    public Class<AdvancedConfigViewModel> getModelClass() {
        return AdvancedConfigViewModel.class;
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Both codes close the whole fragment stack, but only when arg1 is 0. Any other arg1
            // leaves the screen open.
            case 65598:
            case 65599:
                if (message.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 65568:
                // Re-enters the same path as a firmware tap. The request is sent only if the
                // device property bean is now present; otherwise the property is fetched again.
                updataFirmware();
                break;
            // Firmware check result. An arg1 of 1 means obj is an error text to toast. Otherwise
            // obj is the upgrade bean: upgrade 0 shows "up to date", while any other value, or a
            // null object, opens the upgrade screen with that bean.
            case 65635:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (message.arg1 == 1) {
                    String str = message.obj.toString();
                    ToastUtils.getToastUtils().showToast(mActivity, str);
                } else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) message.obj;
                    if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                    } else {
                        creatFirmwareUpdateFragment(firmwareUpgradeBean);
                    }
                }
                break;
            // Disk info reply. A null obj gives a "failed, try again" toast. A missing data or
            // disk list, or no disks left after filtering, gives a "no disk information" toast.
            // Otherwise the filtered list goes to the disk screen.
            case 66304:
                if (message.obj != null) {
                    DiskParam diskParam = (DiskParam) message.obj;
                    if (diskParam != null && diskParam.getData() != null && diskParam.getData() != null && diskParam.getData().getHDInfoList() != null) {
                        // Keeps only disks with positive capacity. For example, capacities [0,
                        // 500] leave one entry, and [0, 0] leave none, which leads to the toast.
                        List<DiskParam.DataBean.HDInfoListBean> listBeen = getRealityDisk(diskParam.getData().getHDInfoList());
                        if (listBeen.size() > 0) {
                            manageDisinfo(deviceInfoBean, listBeen);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            // Restore-default finished. After 5000 ms the task closes the loading dialog, toasts
            // success, tells DeviceListNewFragment to refresh with 65707, and closes the stack.
            // Any exception inside the task is swallowed, for instance when the activity is no
            // longer usable.
            case 20609:
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reuses the 65593 branch with arg1 set to 20609, so cancleLoadDialog
                            // receives 20609 as its key.
                            handleMessage(Message.obtain(null, 65593, 20609, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        } catch (Exception e) {
                        }
                    }
                }, 5000);
                break;
            case 65582://能力集
                mDeviceAbilityBean = (DeviceAbilityBean) message.obj;
                break;
            // 65592 shows the loading dialog and 65593 hides it. Both pass arg1 through to the
            // activity, which lets each dialog be closed by the same key it was opened with.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            // Channel firmware status. checkStatus 0 polls again after 3 s, 5 means up to date, 2
            // to 4 mean an abnormal state, and 1 opens the channel upgrade screen. Any other value
            // does nothing.
            case 20583://返回固件子设备升级

                if (message.obj instanceof FirmwareChildSupportBean) {
                    FirmwareChildSupportBean firmwareChildSupportBean = ((FirmwareChildSupportBean) message.obj);
                    int state = firmwareChildSupportBean.getCheckStatus();
                    switch (state) {
                        case 0://3 秒后重新查询
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads deviceInfoBean when the task runs, not when it is
                                    // posted. The poll continues for as long as the status stays 0
                                    // and stops when onDestroyView clears the handler.
                                    getFirmwareChildInfo(deviceInfoBean.getDeviceId());
                                }
                            }, 3000);
                            break;
                        case 5://刚最新
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_version_up_date));
                            break;
                        case 2:
                        case 3:
                        case 4:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_abnormally_detected_please_wait));
                            break;
                        case 1://有新固件 需要跳转到固件更新界面

                            creatFirmwareChildUpdateFragment(((FirmwareChildSupportBean) message.obj));
                            break;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Converts the channel status into a FirmwareUpgradeBean that carries only the next build date
     * and version, then opens the shared upgrade screen in SUB_TYPE mode. If that fragment is
     * already added, nothing happens, so repeated polls or taps never add it twice.
     */
    private void creatFirmwareChildUpdateFragment(FirmwareChildSupportBean firmwareChildSupportBean) {

        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new UpdateFirmwareInfoFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            FirmwareUpgradeBean bean = new FirmwareUpgradeBean();
            bean.setBuildDate(firmwareChildSupportBean.getNextBuildDate());
            bean.setVersion(firmwareChildSupportBean.getNextVersion());
            firmwareUpgradeInfoFragment.setInitData(bean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.SUB_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "UpdateFirmwareInfoFragment");
        }
    }

    /**
     * Sends the channel firmware query used by the 3 s poll. It does nothing when the view model
     * is null.
     */
    private void getFirmwareChildInfo(String deviceId) {
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).getFirmwareChildInfo(deviceId);
        }
    }

    /**
     * Returns a new list holding only disks with capacity above zero. A null input gives an empty
     * list, so callers can check size() without a null test.
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> hdInfoListBeans) {
        List<DiskParam.DataBean.HDInfoListBean> lists = new ArrayList<>();
        if (hdInfoListBeans != null) {
            for (DiskParam.DataBean.HDInfoListBean bean : hdInfoListBeans) {
                if (bean.getCapacity() > 0) {
                    lists.add(bean);
                }
            }
        }
        return lists;
    }

    //管理磁盘
    private void manageDisinfo(DeviceInfoBean deviceBean, List<DiskParam.DataBean.HDInfoListBean> lists) {
        ((MainAcitivty) mActivity).creatManageDisinfo(deviceBean, lists);
    }

    /**
     * Builds the disk query body with Gson from Type 0, Dev 1, Ch 1 and a serialized empty
     * AlarmMessageBean under Data. The length passed is jsonStr.length(), a count of UTF-16 chars,
     * which equals the byte count only while the JSON stays ASCII.
     */
    private void getDiskInfo(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 0);
            params.put("Dev", 1);
            params.put("Ch", 1);
            params.put("Data", new AlarmMessageBean());
            String jsonStr = gson.toJson(params);
            baseViewModel.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", jsonStr, jsonStr.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    /**
     * Order matters: it registers on the bus, sets the title and adapter, pulls rows from the
     * parent, clears any earlier firmware result, and then starts the background queries.
     * deviceInfoBean must already be set, or the status check fails.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this,null);
        ((AdvancedConfigLayoutBinding) getViewDataBinding()).title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        ((AdvancedConfigLayoutBinding) getViewDataBinding()).rv.setAdapter(adapter);
        adapter.setListener(this);
        Fragment fragment = getParentFragment();
        if (fragment instanceof DeviceSettingFragment) {//设置页面
            list = ((DeviceSettingFragment) fragment).getAdvancedDataList(type, deviceInfoBean);
        }
        firmwareUpgradeBean = null;
        if (list != null) {
            adapter.setData(list);
        }
        // Only NVR channel types ask whether channel upgrade is supported when the screen opens.
        // Standalone devices check only when firmware is tapped.
        if (type == TYPE_NVR_PIC || type == TYPE_NVR_WIFI) {
            getHasChannleUpdata();
        }
        // Status 1 is the only case that fetches the ability set. For any other status,
        // mDeviceAbilityBean stays as it was.
        if (deviceInfoBean.getStatus() == 1) {
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
        }
    }

    /**
     * Derives type from the device. Without a father id, the PK type picks WIFI, WIFI_4G, 4G,
     * BINOCULAR (TYPE_DOUBLE_EYE) or falls back to IPC. With a father id, the father's channel
     * entry at index channelNo - 1 decides: channel types 10, 11 and 12 give TYPE_NVR_WIFI,
     * anything else gives TYPE_NVR_PIC.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                type = TYPE_WIFI;
            } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                type = TYPE_WIFI_4G;
            } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
                type = TYPE_4G;
            } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                type = TYPE_DOUBLE_EYE;
            } else {
                type = TYPE_IPC;
            }
        } else {
            DeviceInfoBean fatherInfo = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (fatherInfo != null && fatherInfo.getmDevicePropertyBean() != null) {
                try {
                    // channelNo is 1-based, so channel 3 reads index 2. Channel 0, an out-of-range
                    // index or a null list throws, and the catch falls back to TYPE_NVR_PIC.
                    AliyunDevicePropertyBean.ChannelStatusBean channelStatusBean = (AliyunDevicePropertyBean.ChannelStatusBean) fatherInfo.getmDevicePropertyBean().getChannelStatusBeanList().get(deviceInfoBean.getChannelNo() - 1);
                    if (channelStatusBean.getType() == 10 || channelStatusBean.getType() == 11 || channelStatusBean.getType() == 12) {
                        type = TYPE_NVR_WIFI;
                    } else {
                        type = TYPE_NVR_PIC;
                    }
                } catch (Exception e) {
                    type = TYPE_NVR_PIC;
                }
            } else {
                type = TYPE_NVR_PIC;
            }
        }
    }

    /**
     * Only the title's back button is handled. It forwards to the activity's back handling, which
     * then reaches onBackPressed below.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * A device with status 3 is treated as offline, and every action stops with a toast. Every
     * item except full restore requires device-setting permission through
     * checkIsOwn(TYPE_DOUBLE_EYE). Full restore requires owned == 1. The dialog codes 0 to 3
     * passed to creatDialog come back through selectTrue.
     */
    @Override
    public void onClick(DevicesetItemBean itemBean) {

        if (deviceInfoBean.getStatus() == 3) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }
        switch (itemBean.getType()) {
            case reoot_set:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                break;
            case reset_set:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                break;
            // Opens the disk screen with a null list, so it starts without preloaded disk data.
            case disinfo:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                manageDisinfo(deviceInfoBean, null);
                break;
            case firmware_set:
                // NVR channels check channel firmware support through the view model. Standalone
                // devices go through updataFirmware.
                if (type == TYPE_NVR_WIFI || type == TYPE_NVR_PIC) {
                    if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                        return;
                    }
                    getChildFirmware();
                } else {
                    if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                        return;
                    }
                    updataFirmware();
                }
                break;
            case wifi_set:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                creatWifiChangeFragment();
                break;
            case fully_restore_default:
                if (deviceInfoBean.getOwned() != 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                creatDialog(3, mActivity.getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship));
                break;
            case simple_restore_default:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                creatDialog(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                break;
            case video_flip_set:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                // For a double-eye child, the flip screen gets the child-eye bean from
                // DeviceSetNewUtils; otherwise it gets the current device.
                creatVideoFlipFragment(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean) : deviceInfoBean);
                break;
            case time_set:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean) ? DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean) : deviceInfoBean, mDeviceAbilityBean);
                break;
            case coding_set:
                if (!checkIsOwn(TYPE_DOUBLE_EYE)) {
                    return;
                }
                // A double-eye child's encoding screen gets the child-eye bean and is forced to
                // TYPE_NVR_PIC. Other devices pass their own bean and type.
                boolean isDoubleEyeChild = DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean);
                if (isDoubleEyeChild) {
                    DeviceInfoBean deviceInfoBean2 = DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean);
                    ((MainAcitivty) mActivity).creatChannelEncodeSetNewFragment(deviceInfoBean2, TYPE_NVR_PIC);
                } else {
                    ((MainAcitivty) mActivity).creatChannelEncodeSetNewFragment(deviceInfoBean, type);
                }

                break;
        }
    }

    /**
     * Channel firmware tap. It asks whether the channel supports upgrade for this device id, and
     * the result later arrives as a 20583 message.
     */
    private void getChildFirmware() {
        checkIsSupportUpdata(deviceInfoBean.getDeviceId());

    }

    /**
     * Opens the shared upgrade screen in MAIN_TYPE mode with the bean from the 65635 reply. It
     * does nothing if that fragment is already added.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean firmwareUpgradeBean) {
        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            firmwareUpgradeInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "UpdateFirmwareInfoFragment");
        }
    }

    /**
     * The parameter hides the field, so the flip screen receives whichever bean onClick chose,
     * which may be the double-eye child.
     */
    private void creatVideoFlipFragment(DeviceInfoBean deviceInfoBean) {
        if (deviceVideoFlipFragment == null) {
            deviceVideoFlipFragment = new DeviceVideoFlipFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceVideoFlipFragment)) {
            deviceVideoFlipFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceVideoFlipFragment, R.id.fl, "DeviceVideoFlipFragment");
        }
    }

    private void creatWifiChangeFragment() {
        ((MainAcitivty) mActivity).creatWifiChangeFragment(deviceInfoBean);
    }

    //固件更新
    private void updataFirmware() {
        // Only the five standalone types can upgrade here. TYPE_NVR_PIC and TYPE_NVR_WIFI get a
        // "not supported" toast.
        if (type != TYPE_IPC && type != TYPE_WIFI && type != TYPE_4G && type != TYPE_DOUBLE_EYE && type != TYPE_WIFI_4G) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
        } else {
            // With no property bean cached, this only requests the device property and sends no
            // upgrade request on this call.
            if (deviceInfoBean.getmDevicePropertyBean() != null) {
                deviceFirmwareUpgradeRequest();
            } else {
                baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Precondition: the device property bean is non-null, which updataFirmware checks before
     * calling. All four of vendor, serial, version and build date must be non-empty; otherwise a
     * "not supported" toast is shown. The language string comes from LanguageUtil.
     */
    public void deviceFirmwareUpgradeRequest() {
        String vendor = deviceInfoBean.getmDevicePropertyBean().getVendor();
        String devVersion = deviceInfoBean.getmDevicePropertyBean().getDevVersion();
        String buildDate = deviceInfoBean.getmDevicePropertyBean().getBuildDate();
        String serialNo = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
        String language = LanguageUtil.getLanguageToCN_EN();
        if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(serialNo) && !TextUtils.isEmpty(devVersion) && !TextUtils.isEmpty(buildDate)) {
            baseViewModel.deviceFirmwareUpgradeRequest(vendor, serialNo, devVersion, buildDate, language);
        } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
        }
    }

    //重启或恢复默认
    public void resetDevice() {
        // Reboot, chosen by dialog code 0. It is a no-op when the view model is null.
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).resetDevice(deviceInfoBean);
        }
    }

    private void restoreDefault(DeviceInfoBean deviceInfoBean, int channelNo) {
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).restoreDefault(deviceInfoBean, channelNo);
        }
    }

    private void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int channelNo) {
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).restoreDefaultFull(deviceInfoBean, channelNo);
        }
    }

    private void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int channelNo) {
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).restoreDefaultSimple(deviceInfoBean, channelNo);
        }
    }

    /**
     * The parameter type is the dialog code echoed back to selectTrue, so the height check reads
     * this.type. The dialog is 260 dp wide and 160 dp tall for TYPE_WIFI, otherwise 120 dp tall.
     */
    private void creatDialog(int type, String text) {
        ContextDlogFragment2 contextDlogFragment = ContextDlogFragment2.getInstance();
        int[] ints = new int[2];
        ints[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        ints[1] = (this.type==TYPE_WIFI?mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160):mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
        SpannableString spannableString = new SpannableString(text);
        contextDlogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, ints, true, true, false, this, type);
        addNoAnimFragment(contextDlogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Maps the confirmed dialog code to its action: 0 reboot, 1 restore default, 2 simple restore,
     * 3 full restore. Every restore passes channel 0, and unknown codes do nothing.
     */
    @Override
    public void selectTrue(int type) {
        switch (type) {
            case 2:
                restoreDefaultSimple(deviceInfoBean, 0);
                break;
            case 3:
                restoreDefaultFull(deviceInfoBean, 0);
                break;
            case 1:
                restoreDefault(deviceInfoBean, 0);
                break;
            case 0:
                resetDevice();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks are removed first so the 5 s restore task and the 3 s poll cannot
        // touch the activity after the view is destroyed. Then the bus registration made in init
        // is undone.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this,null);
        super.onDestroyView();
    }

    /**
     * Closes the top child in R.id.fl. The flip and firmware screens first get their own back
     * handling and are removed only if they do not consume it. Returns true whenever a child
     * existed, and false lets the host handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof DeviceVideoFlipFragment) {
                if (!((DeviceVideoFlipFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            } else if (fragment instanceof UpdateFirmwareInfoFragment) {
                if (!((UpdateFirmwareInfoFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    /**
     * Permission gate. The owner record is the device itself, or its father for a channel; a
     * missing father gives a data-error toast and false. Owned == 1 always passes for the three
     * listed kinds. Otherwise the share rule is judged per kind, and any other kind passes once an
     * owner record exists.
     */
    private boolean checkIsOwn(int typeChack) {
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        DeviceInfoBean ownInfo = null;
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            ownInfo = deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        } else {
            DeviceInfoBean fatherInfo = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (fatherInfo != null) {
                ownInfo = fatherInfo;
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(fatherInfo);
            }
        }
        if (ownInfo != null) {
            if (typeChack == TYPE_NVR_WIFI) {
                // TYPE_NVR_WIFI passes for the owner, or for a share rule where hasTimeSet is at
                // most 0 and the rule time check holds.
                if (ownInfo.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {

                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return false;
                }
            } else if (typeChack == TYPE_4G) {
                // TYPE_4G uses the same shape with hasPushAlarm, and on denial shows the
                // push-permission toast.
                if (ownInfo.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {

                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                    return false;
                }
            } else if (typeChack == TYPE_DOUBLE_EYE) {
                if (ownInfo.getOwned() == 1) {

                } else {
                    // && binds tighter than ||, and the two hasDeviceSet terms differ only in the
                    // rule time check, so any positive hasDeviceSet denies, as does a null share
                    // rule. Example: hasDeviceSet 1 denies; 0 moves on.
                    if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule) || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                        // Reached only with hasDeviceSet at most 0. It passes when that value is 0
                        // or the rule time holds. Example: -1 with the time check false falls to
                        // the "no permission to view" toast.
                        return false;
                    } else if (shareRuleHasPowerBean == null || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) >= 0 || TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {

                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                        return false;
                    }
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return false;
        }
        return true;
    }
    /**
     * Channel upgrade support query sent from init for NVR channel types. It does nothing when the
     * view model is null.
     */
    private void getHasChannleUpdata() {
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).checkIsSupportUpdata2(deviceInfoBean.getDeviceId());
        }
    }
    /**
     * Support query sent when a channel's firmware item is tapped. Its reply is handled as 20583.
     */
    private void checkIsSupportUpdata(String deviceId) {
        if (baseViewModel != null) {
            ((AdvancedConfigViewModel) baseViewModel).checkIsSupportUpdata(deviceId);
        }
    }
    /**
     * Sends the same disk query body as getDiskInfo through the view model's separate
     * getDiskInfoForUpdata call, with the same char-count length.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 0);
            params.put("Dev", 1);
            params.put("Ch", 1);
            params.put("Data", new AlarmMessageBean());
            String jsonStr = gson.toJson(params);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", jsonStr, jsonStr.length());
        }
    }

}
