/*
 * Shows a device's "advanced settings" list and sends each tapped row to a sub-screen, a
 * confirmation dialog or a view-model request, after permission checks based on ownership and
 * share rules. setDeviceInfoBean must run before init, because it stores the device and derives
 * the category code `type` that most branches read. init registers with LiveDataBusController
 * under TAG, then fills the adapter in one of two ways: at once from the parent
 * DeviceSettingFragment, or, for gun-ball devices, later when handleMessage receives an ability
 * reply. Asynchronous results come back as Message objects in handleMessage. That method shows
 * toasts, opens screens through MainAcitivty, or schedules retries on the main-looper handler
 * `hand`, which onDestroyView clears.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.AlarmMessageBean;
import com.ixvanor.seeeasyf.bean.ConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.bean.FirmwareChildSupportBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeBean;
import com.ixvanor.seeeasyf.bean.GB28181ConfigBean;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AdvancedConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.DeviceLensConfigByGunBallFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewmodel.AdvancedConfigViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to four sources: title-bar clicks in onSingleClick, list-row taps in onClick, bus
 * messages in handleMessage, and dialog confirmations in selectTrue. selectTrue receives the int
 * code that creatDialog or createDialog160 gave the dialog, so those codes and the switch in
 * selectTrue must be changed together.
 */
public class AdvancedConfigFragment extends BaseViewModelFragment<AdvancedConfigViewModel, AdvancedConfigLayoutBinding> implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click {

    /**
     * init registers with LiveDataBusController under this key and onDestroyView unregisters under
     * it, so both calls must keep using the same value.
     */
    public static final String TAG = "AdvancedConfigFragment";
    //各种特殊设备的高级配置
    private String[] mAdvancedConfigs = new String[]{"EncodeConfig", "SensorConfig", "TimeConfig", "FirmwareUpdate", "SimpleRecovery", "FullRecovery", "Reboot"};
    private AdvancedConfigAdapter adapter;
    /**
     * Category code set by DevicePkTypeUtil.getAdvancedConfigType in setDeviceInfoBean. It decides
     * which firmware path runs, the confirmation dialog height, the wording of the full-restore
     * prompt and whether a deletion reply also purges local caches. It stays 0 if
     * setDeviceInfoBean is never called.
     */
    private int type = 0;
    /**
     * Rows shown by the adapter. init fills it from the parent fragment, or, for gun-ball devices,
     * the 20873 ability reply fills it.
     */
    private List<DeviceSetItemBean> list;
    /**
     * init clears it, and the 65635 reply sets it from the upgrade check result.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;
    /**
     * Most methods dereference this without a null check, so it must be set through
     * setDeviceInfoBean before init or any click.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * Created on first use and then reused, so repeated taps work on one instance.
     */
    private DeviceVideoFlipFragment deviceVideoFlipFragment;
    /**
     * Both the sub-device and the main-device upgrade screens use this one instance. While it is
     * added, fragmentIsAdd makes either creator return without showing another.
     */
    private UpdateFirmwareInfoFragment firmwareUpgradeInfoFragment;
    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    @Override
    public Class<AdvancedConfigViewModel> getModelClass() {
        return AdvancedConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registration comes before the requests below so that their replies can reach
        // handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        // For a gun-ball device the list is built asynchronously: the ability request goes to the
        // ball device with argument 3, and the 20873 branch of handleMessage rebuilds the adapter.
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            baseViewModel.getDeviceConfigAbility(DeviceSettingFragment.getBallDevice(deviceInfoBean), 3);
        } else {
            // If the parent is not a DeviceSettingFragment, list stays null and the adapter starts
            // empty.
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DeviceSettingFragment) {
                DeviceSettingFragment deviceSettingFragment = (DeviceSettingFragment) parentFragment;
                list = deviceSettingFragment.getAdvancedDataList(type, deviceInfoBean);
            }
        }
        // Drops any earlier upgrade result so that it is not shown again after the screen is
        // rebuilt.
        firmwareUpgradeBean = null;
        // On the gun-ball path list is usually still null here, so the adapter is filled later by
        // message 20873.
        if (list != null) {
            adapter.setData(list);
        }
        // Types 6 and 7 use the per-channel firmware path: getHasChannleUpdata asks
        // checkIsSupportUpdata2, and a tap on firmware_set in onClick goes to getChildFirmware
        // instead of updataFirmware.
        if (type == 6 || type == 7) {
            mAdvancedConfigs = new String[]{"EncodeConfig", "SensorConfig", "ChannelFirmwareUpdate", "ChannelSimpleRecovery", "ChannelFullRecovery", "ChannelReboot"};
            getHasChannleUpdata();
        }
    }

    /**
     * The child hosted in R.id.fl gets back first. If it is one of the four known screens and
     * consumes back, nothing more happens. Otherwise the child, including a confirmation dialog,
     * is removed and back is still consumed. It returns false only when the container is empty,
     * which lets the host activity handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof DeviceVideoFlipFragment) {//视频翻转
                if (((DeviceVideoFlipFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof DeviceLensConfigFragment) {
                if (((DeviceLensConfigFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof DeviceLensConfigByGunBallFragment) {
                if (((DeviceLensConfigByGunBallFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof UpdateFirmwareInfoFragment) {
                if (((UpdateFirmwareInfoFragment) fragment).onBackPressed()) {
                    return true;
                }
            }
            removeFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on msg.what. Codes not listed are ignored, and the method returns false in
        // every case.
        switch (msg.what) {
            case 65568:
                // Re-enters updataFirmware, which fetches device properties if they are still
                // missing and otherwise sends the upgrade request.
                updataFirmware();
                break;
            case 20583:
                Object object = msg.obj;
                if (object instanceof FirmwareChildSupportBean) {
                    FirmwareChildSupportBean firmwareChildSupportBean = (FirmwareChildSupportBean) object;
                    // Status 0 polls again after 3 s through getFirmwareChildInfo on `hand`, and
                    // keeps doing so while replies stay at 0. Polling stops when onDestroyView
                    // clears `hand`. Status 1 opens the sub-device upgrade screen, statuses 2 to 4
                    // show the same "abnormal, please wait" toast, 5 reports up to date, and any
                    // other value is ignored.
                    switch (firmwareChildSupportBean.getCheckStatus()) {
                        case 0:
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getFirmwareChildInfo(deviceInfoBean.getDeviceId());
                                }
                            }, 3000);
                            break;
                        case 1://需要升级
                            creatFirmwareChildUpdateFragment((FirmwareChildSupportBean) msg.obj);
                            break;

                        case 2:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_abnormally_detected_please_wait));
                            break;
                        case 3:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_abnormally_detected_please_wait));
                            break;
                        case 4:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_abnormally_detected_please_wait));
                            break;
                        case 5:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_channel_firmware_version_up_date));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 20587:
                // Marks only the first firmware_set row with a red point. The adapter is refreshed
                // even when no such row exists.
                List<DeviceSetItemBean> itemList = adapter.getList();
                if (itemList != null) {
                    for (DeviceSetItemBean bean2 : itemList) {
                        if (bean2.getType() == DeviceSetFragmentHelp.BaseType.firmware_set) {
                            bean2.setShowRedPoint(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 20609:
                // Five seconds later it closes the loading dialog: it calls this method again with
                // what 65593 and arg1 20609, so arg1 matches the id used when the dialog opened.
                // It then toasts success, asks DeviceListNewFragment to refresh with 65707 and
                // closes the setting pages. Any exception inside the task is caught and ignored.
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handleMessage(Message.obtain(null, 65593, 20609, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        } catch (Exception e) {

                        }
                    }
                }, 5 * 1000);
                break;
            // arg1 is the loading-dialog id, and 65593 must pass the same id to close that dialog.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20873:
                // Only arg1 0 counts as success. The rows are then rebuilt from the
                // ConfigAbilityBean list through the parent fragment, replacing whatever the
                // adapter showed.
                if (msg.arg1 == 0) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof DeviceSettingFragment) {
                        DeviceSettingFragment deviceSettingFragment = (DeviceSettingFragment) parentFragment;
                        ConfigAbilityBean configAbilityBean = (ConfigAbilityBean) msg.obj;
                        list = deviceSettingFragment.getAdvancedDataList(configAbilityBean.getList(), deviceInfoBean);
                        adapter.setData(list);
                    }
                }
                break;
            case 20772:
                ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                // For types 1, 8, 9 and 10 the device is also removed from the alarm and
                // device-list caches. The refresh request to the device list is sent 3 s later on
                // a new Handler bound to the current thread's looper.
                if (type == 1 || type == 10 || type == 9 || type == 8) {
                    AlarmController.getInstance().deviceDelete(deviceInfoBean.getDeviceId());
                    DeviceListController.getInstance().removeDeviceInfoBean(deviceInfoBean.getDeviceId());
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        } catch (Exception e) {

                        }

                    }
                }, 3000);
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 20771:
            case 20773:
            case 65598:
            case 65599:
                //发送后返回
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 65635:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                // arg1 1 means the upgrade check failed, and obj carries the text to show.
                // Otherwise obj is a FirmwareUpgradeBean: upgrade 0 shows "up to date", and any
                // other value, or a null bean, opens the upgrade screen. For example, a bean with
                // upgrade 1 goes to creatFirmwareUpdateFragment.
                if (msg.arg1 == 1) {//新的固件请求失败
                    String info = msg.obj.toString();
                    ToastUtils.getToastUtils().showToast(mActivity, info);
                } else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
                    if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                    } else {
                        creatFirmwareUpdateFragment(firmwareUpgradeBean);
                    }
                }
                break;
            case 20829:
                RtmpConfigBean rtmpConfigBean = (RtmpConfigBean) msg.obj;
                if (rtmpConfigBean != null) {
                    // Only isSupport 1 opens the RTMP screen. Any other value shows a
                    // not-supported toast, and a null bean shows a data error.
                    if (rtmpConfigBean.getIsSupport() == 1) {
                        creatRtmpConfig(deviceInfoBean, rtmpConfigBean);
                    } else {
                        ToastUtils
                                .getToastUtils()
                                .showToast(mActivity, mActivity.getResources().getString(R.string.current_device_not_support_rtmp_configuration));
                    }
                } else {
                    ToastUtils
                            .getToastUtils()
                            .showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case 20839:
                GB28181ConfigBean gb28181ConfigBean = (GB28181ConfigBean) msg.obj;
                if (gb28181ConfigBean != null) {
                    // Follows the same rule as the RTMP branch: isSupport 1 opens the GB28181
                    // screen, any other value shows a not-supported toast, and null shows a data
                    // error.
                    if (gb28181ConfigBean.getIsSupport() == 1) {
                        creatGB28181Config(deviceInfoBean, gb28181ConfigBean);
                    } else {
                        ToastUtils
                                .getToastUtils()
                                .showToast(mActivity, mActivity.getResources().getString(R.string.current_device_not_support_gb28181_configuration));
                    }
                } else {
                    ToastUtils
                            .getToastUtils()
                            .showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case 66304://磁盘信息
                Object obj1 = msg.obj;
                if (obj1 != null) {
                    DiskParam param = (DiskParam) obj1;
                    if (param != null) {
                        if (param.getData() != null && param.getData() != null && param.getData().getHDInfoList() != null) {
                            // Only disks with positive capacity count. For example, entries with
                            // capacities 0 and 500 leave one disk for manageDisinfo. If no disk
                            // remains, the user sees the no-disk toast.
                            List<DiskParam.DataBean.HDInfoListBean> itemListBeans = getRealityDisk(param.getData().getHDInfoList());
                            if (itemListBeans.size() > 0) {
                                manageDisinfo(deviceInfoBean, itemListBeans);
                            } else {
                                ToastUtils
                                        .getToastUtils()
                                        .showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                            }
                        } else {
                            ToastUtils
                                    .getToastUtils()
                                    .showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                        }

                    } else {
                        ToastUtils
                                .getToastUtils()
                                .showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                    }
                } else {
                    // A null obj means the request itself failed. The toast then uses the
                    // application context, so it does not depend on mActivity.
                    ToastUtils
                            .getToastUtils()
                            .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
        }
        return false;
    }

    /**
     * 获取可用硬盘列表
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> items) {
        // Always returns a new list, never null. Null input gives an empty list, and the kept
        // entries stay in their original order.
        List<DiskParam.DataBean.HDInfoListBean> itemListBeans = new ArrayList<>();
        if (items != null) {
            for (DiskParam.DataBean.HDInfoListBean infoListBean : items) {
                if (infoListBean.getCapacity() > 0) {
                    itemListBeans.add(infoListBean);
                }
            }
        }
        return itemListBeans;
    }

    /**
     * Runs tasks on the main thread for the status-0 polling and the 20609 follow-up.
     * onDestroyView removes all of its pending work.
     */
    Handler hand = new Handler(Looper.getMainLooper());


    /**
     * @param itemListBeans    磁盘列表
     * @description 管理磁盘
     */
    private void manageDisinfo(DeviceInfoBean tarBean, List<DiskParam.DataBean.HDInfoListBean> itemListBeans) {
        ((MainAcitivty) mActivity).creatManageDisinfo(tarBean, itemListBeans);
    }

    /**
     * Passes the device and the reply bean that handleMessage received for 20839 to MainAcitivty,
     * which opens the screen.
     */
    private void creatGB28181Config(DeviceInfoBean tarBean, GB28181ConfigBean gb28181ConfigBean) {
        ((MainAcitivty) mActivity).creatGb28181ConfigFragment(tarBean, gb28181ConfigBean);
    }

    /**
     * rtmp配置
     */
    private void creatRtmpConfig(DeviceInfoBean tarBean, RtmpConfigBean rtmpConfigBean) {
        ((MainAcitivty) mActivity).creatRtmpConfigFragment(tarBean, rtmpConfigBean);
    }

    /**
     * Serialises {Type 0, Dev 1, Ch 1, Data an empty AlarmMessageBean} with Gson and sends it with
     * the command name "frmGetHDInfo" and the string's length. It does nothing until the view
     * model exists.
     */
    private void getDiskInfo(DeviceInfoBean tarBean) {
        if (baseViewModel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            Gson gson = new Gson();
            String data = gson.toJson(map);
            baseViewModel.getDiskInfo(tarBean.getDeviceId(), "frmGetHDInfo", data, data.length());
        }
    }


    @Override
    public void onClick(DeviceSetItemBean bean) {
        // A device with status 3 is treated as offline, and every row is blocked before any
        // permission check.
        if (deviceInfoBean.getStatus() == 3) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }
        // Most rows first require checkIsOwn(5), which toasts and returns false when the user
        // lacks device-setting rights. rtmp_config and gb28181_config send their request with no
        // such gate. The two full-restore rows instead require the owning device to be owned.
        switch (bean.getType()) {
            case coding_set:
                if (!checkIsOwn(5)) return;
                // A binocular child device edits the encoding of its child device with the code 6
                // fixed, not the fragment's own type.
                if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {//子设备
                    ((MainAcitivty) mActivity).creatChannelEncodeSetNewFragment(DevicePkTypeUtil.getChildDevice(deviceInfoBean), 6);
                } else {
                    ((MainAcitivty) mActivity).creatChannelEncodeSetNewFragment(deviceInfoBean, type);
                }
                break;
            case usage_scenarios:
                if (!checkIsOwn(5)) return;
                // Gun-ball devices configure usage scenarios on the ball device. If it cannot be
                // found, the user sees a data error.
                if (DeviceSettingFragment.checkIsGunBall(deviceInfoBean)) {
                    DeviceInfoBean tarBean = DeviceSettingFragment.getBallDevice(deviceInfoBean);
                    if (tarBean != null) {
                        ((MainAcitivty) mActivity).createDeviceUsageScenariosFragment(tarBean);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } else {
                    ((MainAcitivty) mActivity).createDeviceUsageScenariosFragment(deviceInfoBean);
                }
                break;
            case video_flip_set://视频翻转
                if (!checkIsOwn(5)) return;
                creatVideoFlipFragment(DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean) ? DevicePkTypeUtil.getChildDevice(deviceInfoBean) : deviceInfoBean);
                break;
            case lens_config://镜头配置
                if (!checkIsOwn(5)) return;
                createLensConfigFragment(DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean) ? DevicePkTypeUtil.getChildDevice(deviceInfoBean) : deviceInfoBean);
                break;
            case time_set:
                if (!checkIsOwn(5)) return;
                // A binocular child sets time on its main device. A gun-ball device sets it on its
                // first gun-ball child, or on itself if it has no children.
                if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                    ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(DevicePkTypeUtil.getMainDevice(deviceInfoBean));
                } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                    DeviceInfoBean tarBean = deviceInfoBean;
                    if (DeviceSettingFragment.checkIsGunBall(deviceInfoBean)) {
                        List<DeviceInfoBean> gunBallChild = DeviceSettingFragment.getGunBallChild(deviceInfoBean);
                        if (gunBallChild.size() > 0) {
                            tarBean = gunBallChild.get(0);
                        }
                    }
                    ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(tarBean);
                } else {
                    ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(deviceInfoBean);
                }
                break;
            case firmware_set:
                // Types 6 and 7 check per-channel firmware support after the permission check. All
                // other types use the main-device upgrade flow.
                if (type == 6 || type == 7) {
                    if (!checkIsOwn(5)) return;
                    getChildFirmware();
                    return;
                }
                if (!checkIsOwn(5)) return;
                updataFirmware();
                break;
            case reset_set:
                //重置设备
                if (!checkIsOwn(5)) return;
                // Dialog code 1 comes back through selectTrue to restoreDefault. Code 0 below
                // leads to resetDevice.
                creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                break;
            case reoot_set:
                //重启设备
                if (!checkIsOwn(5)) return;
                creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                break;
            case disinfo:
                if (!checkIsOwn(5)) return;
                manageDisinfo(deviceInfoBean, null);
                break;
            case wifi_set:
                if (!checkIsOwn(5)) return;
                creatWifiChangeFragment();
                break;
            case fully_restore_default: {
                // Rights are read from the father device when there is one, because only the owner
                // of the main device may fully restore and unbind.
                DeviceInfoBean rightsDevice = deviceInfoBean;
                if (!TextUtils.isEmpty(rightsDevice.getFatherDeviceId())) {
                    rightsDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                if (rightsDevice != null && rightsDevice.getOwned() != 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                creatDialog(3, mActivity.getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship));
                break;
            }
            case simple_restore_default:
                if (!checkIsOwn(5)) return;
                creatDialog(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                break;
            case simple_restore:
                if (!checkIsOwn(5)) return;
                createDialog160(4, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                break;
            case fully_restore: {
                DeviceInfoBean rightsDevice = deviceInfoBean;
                if (!TextUtils.isEmpty(rightsDevice.getFatherDeviceId())) {
                    rightsDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                if (rightsDevice != null && rightsDevice.getOwned() != 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                    return;
                }
                // For types 1, 8, 9, 10 and 11 the prompt warns that the user relationship will
                // also be unbound. Other types get the plain full-restore text.
                createDialog160(5, type == 1 || type == 11 || type == 10 || type == 9 || type == 8 ? getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship) : getResources().getString(R.string.restore_all_configuration_data_device));
                break;
            }
            case channel_restart:
                if (!checkIsOwn(5)) return;
                creatDialog(6, mActivity.getResources().getString(R.string.is_reset_channel));
                break;
            case rtmp_config:
                // Only a view-model request is made here, without the checkIsOwn gate used by most
                // rows.
                baseViewModel.getRtmpData(deviceInfoBean);
                break;
            case gb28181_config:
                baseViewModel.getGB28181Data(deviceInfoBean);
                break;
            case automatic_maintenance:
                if (!checkIsOwn(5)) return;
                creatAutomaticMaintenanceFragment();
                break;
            case ptz_correction:
                if (!checkIsOwn(5)) return;
                createDevicePtzCorrection();
                break;
        }
    }

    /**
     * Gun-ball devices calibrate PTZ on the ball device.
     */
    private void createDevicePtzCorrection() {
        DeviceInfoBean tarBean = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            tarBean = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        ((MainAcitivty) mActivity).createDevicePtzCorrection(tarBean);
    }

    /**
     * Gun-ball devices open automatic maintenance for the ball device.
     */
    private void creatAutomaticMaintenanceFragment() {
        DeviceInfoBean tarBean = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            tarBean = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        ((MainAcitivty) mActivity).creatAutomaticMaintenanceFragment(tarBean);
    }

    /**
     * A gun-ball target gets the multi-lens screen built from its children, and returns at once
     * when it has none. Other devices get the single-device screen. Both screens are added under
     * the same tag.
     */
    private void createLensConfigFragment(DeviceInfoBean tarBean) {
        BaseViewModelFragment fragment;
        if (DeviceSettingFragment.checkIsGunBall(tarBean)) {
            List<DeviceInfoBean> dataBeanList = DeviceSettingFragment.getGunBallChild(tarBean);
            if (dataBeanList.size() <= 0) return;
            fragment = new DeviceLensConfigByGunBallFragment();
            if (FragmentCheckUtil.fragmentIsAdd(fragment)) return;
            ((DeviceLensConfigByGunBallFragment) fragment).setDeviceInfoBean(dataBeanList);
        } else {
            fragment = new DeviceLensConfigFragment();
            if (FragmentCheckUtil.fragmentIsAdd(fragment)) return;
            ((DeviceLensConfigFragment) fragment).setDeviceInfoBean(tarBean);
        }
        addFragment(fragment, R.id.fl, "DeviceLensConfigFragment");
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // The title's back button goes through the activity, which ends in onBackPressed
            // above.
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onDestroyView() {
        // Pending polls and delayed tasks are cleared before unregistering, so none of them runs
        // after the view is gone.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void selectTrue(int type) {
        // The parameter is the dialog code and shadows the field. The codes map as follows: 0
        // reboot, 1 restore default, 2 simple default restore, 3 full default restore, 4 simple
        // restore, 5 full restore, 6 channel restart. Every restore uses channel 0.
        switch (type) {
            case 0:
                resetDevice();
                break;
            case 1:
                restoreDefault(deviceInfoBean, 0);
                break;
            case 2:
                restoreDefaultSimple(deviceInfoBean, 0);
                break;
            case 3:
                restoreDefaultFull(deviceInfoBean, 0);
                break;
            case 4:
                restoreSimple(deviceInfoBean, 0);
                break;
            case 5:
                restoreFull(deviceInfoBean, 0);
                break;
            case 6:
                resetChannel();
                break;
        }
    }

    private void creatDialog(int type, String string) {
        ContextDialogFragment fragment = ContextDialogFragment.getInstance();
        SpannableString spanString = new SpannableString(string);
        // The width is 260 dp. The height is 160 dp only when the fragment's type field is 1, and
        // 120 dp otherwise, so the field and not the dialog code decides it.
        fragment.setInit(mActivity.getResources().getString(R.string.kind_tips), spanString, new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260)
                , this.type == 1 ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160) : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)}, true, true, false, this, type);
        // The dialog lives in R.id.fl, so onBackPressed removes it like any other child.
        addNoAnimFragment(fragment, R.id.fl, ContextDialogFragment.TAG);
    }

    private void createDialog160(int type, String string) {
        ContextDialogFragment fragment = ContextDialogFragment.getInstance();
        SpannableString spanString = new SpannableString(string);
        // Same as creatDialog, except the height is always 160 dp, which leaves room for the
        // longer restore texts.
        fragment.setInit(mActivity.getResources().getString(R.string.kind_tips), spanString, new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)}, true, true, false, this, type);
        addNoAnimFragment(fragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * It does nothing if the view model has not been created yet, and the same holds for the other
     * view-model wrappers below.
     */
    public void resetDevice() {
        if (baseViewModel != null) {
            baseViewModel.resetDevice(deviceInfoBean);
        }
    }

    private void creatWifiChangeFragment() {
        DeviceInfoBean tarBean = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            tarBean = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        if (tarBean != null) {
            ((MainAcitivty) mActivity).creatWifiChangeFragment(tarBean);
        }
    }

    /**
     * 重启通道
     */
    public void resetChannel() {
        if (baseViewModel != null) {
            baseViewModel.resetChannel(deviceInfoBean);
        }
    }

    /**
     * 恢复出厂设置
     */
    private void restoreDefault(DeviceInfoBean tarBean, int chunnelNo) {
        if (baseViewModel != null) {
            DeviceInfoBean tempBean = tarBean;
                // Gun-ball devices restore defaults on the ball device.
                if (DevicePkTypeUtil.isGunBall(tarBean)) {
                    tempBean = DeviceSettingFragment.getBallDevice(tarBean);
                }
                baseViewModel.restoreDefault(tempBean, chunnelNo);
        }
    }

    /**
     * 恢复出厂设置（简单恢复出厂设置，只恢复常规配置）
     */
    private void restoreDefaultSimple(DeviceInfoBean tarBean, int chunnelNo){
        if (baseViewModel != null) {
            baseViewModel.restoreDefaultSimple(tarBean, chunnelNo);
        }
    }

    /**
     * 恢复出厂设置（完全恢复出厂设置，恢复所有配置数据，设备，并主动解绑用户关系）
     */
    private void restoreDefaultFull(DeviceInfoBean tarBean, int chunnelNo){
        if (baseViewModel != null) {
            baseViewModel.restoreDefaultFull(tarBean, chunnelNo);
        }
    }

    /**
     * 简单恢复出厂设置，枪球设备由球机恢复
     */
    private void restoreSimple(DeviceInfoBean tarBean, int chunnelNo) {
        if (baseViewModel != null) {
            DeviceInfoBean tempBean = tarBean;
            // Gun-ball devices use a separate view-model method aimed at the ball device. Other
            // devices use the plain simple restore.
            if (DevicePkTypeUtil.isGunBall(tarBean)) {//枪球独立恢复出厂
                tempBean = DeviceSettingFragment.getBallDevice(tarBean);
                baseViewModel.restoreSimpleByGunBall(tempBean,chunnelNo);
            }else{
                baseViewModel.restoreSimple(tempBean, chunnelNo);
            }
        }
    }

    /**
     * 完全恢复出厂设置，枪球设备由球机恢复
     */
    private void restoreFull(DeviceInfoBean tarBean, int chunnelNo) {
        if (baseViewModel != null) {
            DeviceInfoBean tarTemp = tarBean;

            // Works like restoreSimple: gun-ball devices restore fully through
            // restoreFullByGunBall on the ball device.
            if (DevicePkTypeUtil.isGunBall(tarBean)) {
                tarTemp = DeviceSettingFragment.getBallDevice(tarBean);
                baseViewModel.restoreFullByGunBall(tarTemp, chunnelNo);
            }else{
                baseViewModel.restoreFull(tarTemp, chunnelNo);
            }
        }
    }

    /**
     * @description 更新固件
     */
    private void updataFirmware() {
        // Types 0 to 4 and 8 to 13 may upgrade, and any other type gets "not supported". Without a
        // property bean this call only fetches properties and sends no upgrade request. For
        // example, type 2 with no properties calls only getDeviceProperty.
        if (type == 0
                || type == 1
                || type == 2
                || type == 4
                || type == 3
                || type == 8
                || type == 9
                || type == 10
                || type == 11
                || type == 12
                || type == 13
        ) {
            if (deviceInfoBean.getDevicePropertyBean() != null) {
                deviceFirmwareUpgradeRequest();
            } else {
                baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
            }
        } else {
            ToastUtils
                    .getToastUtils()
                    .showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
        }
    }

    /**
     * 新的固件请求
     */
    public void deviceFirmwareUpgradeRequest() {
        if (deviceInfoBean == null || deviceInfoBean.getDevicePropertyBean() == null) {
            ToastUtils
                    .getToastUtils()
                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
            return;
        }
        // Vendor, serial number, version and build date must all be non-empty. If any is missing,
        // the feature is reported as unsupported and no request is sent.
        String deviceVendor = deviceInfoBean.getDevicePropertyBean().getVendor();
        String deviceBoard = deviceInfoBean.getDevicePropertyBean().getSerialNo();//设备序列号字符串
        String version = deviceInfoBean.getDevicePropertyBean().getDevVersion();//当前版本号
        String buildVersion = deviceInfoBean.getDevicePropertyBean().getBuildDate();//当前构建日期
        // The language code sent with the request comes from LanguageUtil.getLanguageToCN_EN.
        String language = LanguageUtil.getLanguageToCN_EN();
        if (TextUtils.isEmpty(deviceVendor) || TextUtils.isEmpty(deviceBoard) || TextUtils.isEmpty(version) || TextUtils.isEmpty(buildVersion)) {
            ToastUtils
                    .getToastUtils()
                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
            return;
        }
        baseViewModel.deviceFirmwareUpgradeRequest(deviceVendor, deviceBoard, version, buildVersion, language);
    }

    private void getChildFirmware() {
        // Starts the per-channel path by asking whether the current device id supports a channel
        // upgrade.
        checkIsSupportUpdata(deviceInfoBean.getDeviceId());
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        // type is derived here, so changing the device later also changes which branches init and
        // onClick take.
        type = DevicePkTypeUtil.getAdvancedConfigType(deviceInfoBean);
    }

    private void creatVideoFlipFragment(DeviceInfoBean tarBean) {
        if (deviceVideoFlipFragment == null) {
            deviceVideoFlipFragment = new DeviceVideoFlipFragment();
        }
        // Repeated taps while the flip screen is already shown are ignored. Otherwise the reused
        // instance gets the new target device.
        if (FragmentCheckUtil.fragmentIsAdd(deviceVideoFlipFragment)) {
            return;
        }
        deviceVideoFlipFragment.setDeviceInfoBean(tarBean);
        addFragment(deviceVideoFlipFragment, R.id.fl, "DeviceVideoFlipFragment");
    }

    private void getHasChannleUpdata() {
        if (baseViewModel != null) {
            baseViewModel.checkIsSupportUpdata2(deviceInfoBean.getDeviceId());
        }
    }

    private void checkIsSupportUpdata(String indexId) {
        if (baseViewModel != null) {
            baseViewModel.checkIsSupportUpdata(indexId);
        }
    }

    private void getFirmwareChildInfo(String indexId) {
        if (baseViewModel != null) {
            baseViewModel.getFirmwareChildInfo(indexId);
        }
    }

    private void creatFirmwareChildUpdateFragment(FirmwareChildSupportBean firmwareChildSupportBean) {
        // The upgrade bean is built from the reply's next version and next build date, then shown
        // as SUB_TYPE for the current device.
        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            return;
        }
        FirmwareUpgradeBean firmwareUpgradeBean = new FirmwareUpgradeBean();
        firmwareUpgradeBean.setBuildDate(firmwareChildSupportBean.getNextBuildDate());
        firmwareUpgradeBean.setVersion(firmwareChildSupportBean.getNextVersion());
        firmwareUpgradeInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.SUB_TYPE);
        addFragment(firmwareUpgradeInfoFragment, R.id.fl, "UpdateFirmwareInfo");
    }

    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean bean) {
        // Gun-ball devices upgrade the ball device separately. The reply bean is shown as
        // MAIN_TYPE.
        DeviceInfoBean tarBean = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {//枪球分开升级
            tarBean = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            return;
        }
        firmwareUpgradeInfoFragment.setInitData(bean, tarBean, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
        addFragment(firmwareUpgradeInfoFragment, R.id.fl, "UpdateFirmwareInfo");
    }

    /**
     * Sends the same disk-info payload as getDiskInfo, but through the view model's
     * getDiskInfoForUpdata. It needs only the device id.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            Gson gson = new Gson();
            String data = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", data, data.length());
        }
    }

    /**
     * Share rules of the main device decide rights: the device itself, or its father for a child
     * device. An owned main device always passes. For a shared one, code 3 checks time-set rights,
     * code 4 checks push rights and code 5 checks device-setting rights, each combined with
     * TimeZoneUtil.checkRuleTime. A code other than 3, 4 or 5 returns true when the main device is
     * found.
     */
    private boolean checkIsOwn(int is) {
        boolean result = true;
        DeviceInfoBean mainDevice;
        ShareRuleHasPowerBean mainDeviceShareRule;
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            mainDevice = deviceInfoBean;
            mainDeviceShareRule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        } else {
            mainDevice = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (mainDevice != null) {
                mainDeviceShareRule = DeviceListController.getInstance().getShareRule(mainDevice);
            }else{
                mainDevice = null;
                mainDeviceShareRule = null;
            }
        }
        if (mainDevice != null) {//主设备
            if (is == 3) {//设备设置时间权限
                if (mainDevice.getOwned() == 1) {//是自己的设备
                    result = true;
                } else {
                    if (mainDeviceShareRule != null) {//不是自己的的设备就去判断分享时间 双目只需要主设备鉴权
                        // Here a result of zero or less from hasTimeSet, together with a rule time
                        // that passes, grants access.
                        if (ShareWeekAndContentUtils.hasTimeSet(mainDeviceShareRule.power) <= 0 && TimeZoneUtil.checkRuleTime(mainDeviceShareRule.rule)) {//有权限配置时间
                            result = true;
                        } else {
                            ToastUtils
                                    .getToastUtils()
                                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                            result = false;
                        }
                    } else {
                        ToastUtils
                                .getToastUtils()
                                .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                        result = false;
                    }
                }
            } else if (is == 4) {//消息推送
                if (mainDevice.getOwned() == 1) {
                    result = true;
                } else {
                    if (mainDeviceShareRule != null) {//不是自己的的设备就去判断分享时间 双目只需要主设备鉴权
                        if (ShareWeekAndContentUtils.hasPushAlarm(mainDeviceShareRule.power) <= 0 && TimeZoneUtil.checkRuleTime(mainDeviceShareRule.rule)) {//有权限配置时间
                            result = true;
                        } else {
                            ToastUtils
                                    .getToastUtils()
                                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                            result = false;
                        }
                    } else {
                        ToastUtils
                                .getToastUtils()
                                .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                        result = false;
                    }
                }
            } else if (is == 5) {//设备设置
                if (mainDevice.getOwned() == 1) {
                    result = true;
                } else {
                    if (mainDeviceShareRule != null) {//不是自己的的设备就去判断分享时间 双目只需要主设备鉴权
                        // A positive hasDeviceSet result denies access whatever the time. A result
                        // of zero or less with the rule time passing grants it; for example 0 and
                        // true returns true. Zero or less with the time failing shows the "cannot
                        // view" toast.
                        if (ShareWeekAndContentUtils.hasDeviceSet(mainDeviceShareRule.power) > 0 && TimeZoneUtil.checkRuleTime(mainDeviceShareRule.rule)
                                || ShareWeekAndContentUtils.hasDeviceSet(mainDeviceShareRule.power) > 0 && !TimeZoneUtil.checkRuleTime(mainDeviceShareRule.rule)) {
                            ToastUtils
                                    .getToastUtils()
                                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                            result = false;
                        } else if (ShareWeekAndContentUtils.hasDeviceSet(mainDeviceShareRule.power) <= 0 && TimeZoneUtil.checkRuleTime(mainDeviceShareRule.rule)) {
                            result = true;
                        } else {//不在配置时间内
                            ToastUtils
                                    .getToastUtils()
                                    .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                            result = false;
                        }
                    } else {
                        ToastUtils
                                .getToastUtils()
                                .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                        result = false;
                    }
                }
            }
        }else{
            // A missing main device, for example a father id that the device list cannot resolve,
            // always denies access and shows a data error.
            result = false;
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
        }
        return result;
    }
}
