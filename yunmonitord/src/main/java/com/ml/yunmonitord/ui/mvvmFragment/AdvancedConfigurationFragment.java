/*
 * Shows the "advanced configuration" list for one camera, NVR channel or gateway and runs the
 * actions behind its items. setDeviceInfoBean must be called before init: it sorts the device into
 * one of the TYPE_ codes, and init uses that code to ask the parent DeviceSetNewFragment for the
 * item list and to choose the firmware path. A tapped item first passes checkIsOwn(5). It then
 * opens a confirm dialog or child fragment in R.id.fl, or starts a request on the view model.
 * Replies come back as numeric codes in handleMessage. They drive two firmware upgrade flows, one
 * for the main device and one for NVR channels, and each flow polls progress through
 * mUpdataFirmwareHandler every deviceFirmwareUpgradeProgressSleepTime milliseconds until it
 * finishes, fails or times out. onDestroyView cancels all pending posts and undoes the LiveDataBus
 * registration made in init.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAdvancedConfigurationLayoutBinding;
import com.ml.yunmonitord.help.DeviceSetNewFragmentHelp;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicesetItemBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.FirmwareChildProgressBean;
import com.ml.yunmonitord.model.FirmwareChildSupportBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceSetNewUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.AdvancedConfigurationFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the device set from outside, the fragment keeps its own state: the cached ability bean,
 * the item list, and the upgrade bean kept between the check and disk-check replies. It also keeps
 * a reusable child fragment for each screen it can open, plus a retry counter shared by both
 * progress loops.
 */
public class AdvancedConfigurationFragment extends BaseViewModelFragment<AdvancedConfigurationFragmentViewModel, FragmentAdvancedConfigurationLayoutBinding> implements TitleViewForStandard.TitleClick, DeviceSetNewAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, DialogFragment2.Click {

    /**
     * Set only through setDeviceInfoBean. init, onClick and most handlers dereference it without a
     * null check, so it must be assigned before the view is created.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * Device category codes stored in type. They are passed to the parent's getAdvancedDataList
     * and to the encode settings screen, and they decide whether firmware actions use the
     * main-device or the channel (child) flow.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR_PIC = 2;
    public static final int TYPE_NVR_WIFI = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_DOUBLE_EYE = 5;

    /**
     * Stays TYPE_IPC unless setDeviceInfoBean picks another code.
     */
    private int type = TYPE_IPC;
    /**
     * Key under which this fragment registers and unregisters on LiveDataBusController.
     */
    public static final String TAG = "AdvancedConfigurationFragment";

    /**
     * Classifies the device and stores it. A device with no father id is standalone, and its PK
     * type maps to WIFI, 4G, DOUBLE_EYE, or IPC for anything else. A channel of a parent device is
     * classed by its entry in the parent's channel status list: status type 10 or 11 gives
     * TYPE_NVR_WIFI and any other gives TYPE_NVR_PIC.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        if(TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                type = TYPE_WIFI;
            } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G) {
                type = TYPE_4G;
            } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                type = TYPE_DOUBLE_EYE;
            } else {
                type = TYPE_IPC;
            }
        }
        else {
            // The parent is looked up in the shared device list. If it is not there, or has no
            // property bean yet, the channel falls back to TYPE_NVR_PIC.
            DeviceInfoBean farherDeviceInfo = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (farherDeviceInfo != null && farherDeviceInfo.getmDevicePropertyBean() != null) {
                try {
                    // Channel numbers are 1-based while the list is 0-based, so channel 3 reads
                    // index 2. A null list, a missing entry or channel 0 throws, and the catch
                    // below turns that into TYPE_NVR_PIC.
                    AliyunDevicePropertyBean.ChannelStatusBean channelStatusBean = farherDeviceInfo.getmDevicePropertyBean().getChannelStatusBeanList().get(deviceInfoBean.getChannelNo() - 1);
                    if (channelStatusBean.getType() == 10 || channelStatusBean.getType() == 11) {
                        //说明是多网关
                        type = TYPE_NVR_WIFI;
                    } else {
                        //说明是nvr视频通道
                        type = TYPE_NVR_PIC;
                    }
                } catch (Exception e) {
                    // Any failure while reading the parent's channel list is treated as an
                    // ordinary NVR video channel.
                    type = TYPE_NVR_PIC;
                }
            } else {
                type = TYPE_NVR_PIC;
            }
        }
    }

    /**
     * Filled by reply 65582 and handed to the time/DST screen. It is still null if the device was
     * offline at init (no request is made) or if the reply has not arrived yet.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    /**
     * Item list supplied by the parent fragment. Reply 20587 mutates it in place to show a red
     * dot, then pushes it back to the adapter.
     */
    private List<DevicesetItemBean> list;
    private DeviceSetNewAdapter adapter;
    /**
     * Main-thread handler for one-off delayed tasks: the 5 s follow-up after a factory reset and
     * the 3 s retry of the channel firmware query. onDestroyView clears it.
     */
    Handler hand = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advanced_configuration_layout;
    }

    @Override
    public void onDestroyView() {
        // Both handlers are cleared before the view goes away, so a pending delayed task or
        // progress poll cannot touch the activity or child fragments afterwards.
        hand.removeCallbacksAndMessages(null);
        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        // Mirrors the addRegister in init with the same TAG and listener, so callbacks stop once
        // the view is destroyed.
        LiveDataBusController.getInstance().removeRegister(AdvancedConfigurationFragment.TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered on each view creation; matched by removeRegister in onDestroyView.
        LiveDataBusController.getInstance().addRegister(AdvancedConfigurationFragment.TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new DeviceSetNewAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        // The item list comes only from a DeviceSetNewFragment parent. Under any other parent list
        // stays null and the adapter is never filled.
        Fragment fragment = getParentFragment();
        if (fragment instanceof DeviceSetNewFragment) {
            list =  ((DeviceSetNewFragment) fragment).getAdvancedDataList(type, deviceInfoBean);

        }
        // Clears upgrade info left from an earlier view, so the disk-check reply 65685 cannot
        // start an upgrade with stale version data before a fresh 65635 reply stores a new bean.
        firmwareUpgradeBean = null;
        if (list != null) {
            adapter.setData(list);

        }
        // NVR channels also ask, regardless of online state, whether channel firmware can be
        // upgraded. In both branches the ability request is sent only when status is 1.
        if(type == TYPE_NVR_PIC||type == TYPE_NVR_WIFI) {
            getHasChannleUpdata();
            if (deviceInfoBean.getStatus() == 1) {
                //只有设备在线才获取
                baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            }
        }else{
            if (deviceInfoBean.getStatus() == 1) {
                //只有设备在线才获取
                baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            }
        }
    }
    /**
     * Guards against a view model that is not yet created. Otherwise the call is passed straight
     * through with this device's id.
     */
    private void getHasChannleUpdata(){
        if(baseViewModel!=null){
            baseViewModel.checkIsSupportUpdata2(deviceInfoBean.getDeviceId());
        }
    }
    @Override
    public boolean onBackPressed() {
        // Back handling for whatever child fragment sits in R.id.fl. Returns true (consumed)
        // whenever one exists and false otherwise, so the host handles back only when no child is
        // shown. Flip, schedule and upgrade-info children get first refusal through their own
        // onBackPressed. The update-show children are removed at once without animation, and
        // anything else, such as the confirm dialog, is removed with the normal transition.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof VideoFlipFragment) {
                if (!((VideoFlipFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            } else if (fragment instanceof FirwareUpdateShowFragment) {
                removeNoAnimFragment(fragment);
            }else if (fragment instanceof FirwareChildUpdateShowFragment) {
                removeNoAnimFragment(fragment);
            } else if (fragment instanceof FirmwareUpgradeScheduleFragment) {
                if (!((FirmwareUpgradeScheduleFragment) fragment).onBackPressed()) {
                    removeNoAnimFragment(fragment);
                }
            }else if (fragment instanceof FirmwareUpgradeScheduleFragment2) {
                //子设备固件更新
                if (!((FirmwareUpgradeScheduleFragment2) fragment).onBackPressed()) {
                    removeNoAnimFragment(fragment);
                }
            }else if (fragment instanceof FirmwareUpgradeInfoFragment) {
                if (!((FirmwareUpgradeInfoFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {

        // Only the title's back button is handled. It routes through the activity so onBackPressed
        // above still gets to close any child first.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class<AdvancedConfigurationFragmentViewModel> getModelClass() {
        return AdvancedConfigurationFragmentViewModel.class;
    }

    @Override
    public void onClick(DevicesetItemBean DevicesetItemBean) {
        // Status 3 counts as offline here, and every item is blocked with a toast before any
        // permission check.
        if (deviceInfoBean.getStatus() == 3) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return;
        }

        switch (DevicesetItemBean.getType()) {

            // Each confirm dialog passes an id that comes back through selectTrue: 0 reboot, 1
            // restore default, 2 simple restore, 3 full restore.
            case reset_set://恢复默认
                if(checkIsOwn(5)) {
                    creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                }
                break;
            case reoot_set://重启
                if(checkIsOwn(5)) {
                    creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            // NVR channels start the channel firmware check. All other types start the main-device
            // request, which updataFirmware further limits to IPC, WIFI, 4G and double-eye
            // devices.
            case firmware_set://固件更新
                if(type == TYPE_NVR_PIC||type == TYPE_NVR_WIFI){
                    if(checkIsOwn(5)) {
                        getChildFirmware();
                    }
                }else {
                    if (checkIsOwn(5)) {
                        updataFirmware();
                    }

                }
                break;
            case time_set://时间
                if(checkIsOwn(5)) {
                    // For a single-lens device under a double-eye device, time is configured on
                    // the double-eye main device, since the time screen receives that main device
                    // instead.
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        //双目设备下面的单目设备，使用双目主设备设置时间
                        ((HomeAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(DeviceSetNewUtils.getDeviceDoubleEyeMain(deviceInfoBean), mDeviceAbilityBean);
                    } else {
                        ((HomeAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(deviceInfoBean, mDeviceAbilityBean);
                    }
                }

                break;
            case coding_set://编码
                if(checkIsOwn(5)) {
                    // Encoding for a double-eye child uses the device returned by
                    // getDeviceDoubleEyeChild and the literal 2, the same value as TYPE_NVR_PIC,
                    // in place of this fragment's own type.
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        ((HomeAcitivty) mActivity).creatChannelEncodeSetNewFragment(DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean), 2);
                    } else {
                        ((HomeAcitivty) mActivity).creatChannelEncodeSetNewFragment(deviceInfoBean, type);
                    }
                }
                break;
            case wifi_set:
                if(checkIsOwn(5)) {
                    creatWifiChangeFragment();
                }
                break;
            case video_flip_set:
                if(checkIsOwn(5)) {
                    if (DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)) {
                        creatVideoFlipFragment(DeviceSetNewUtils.getDeviceDoubleEyeChild(deviceInfoBean));
                    } else {
                        creatVideoFlipFragment(deviceInfoBean);
                    }
                }
                break;
            case simple_restore_default:
                if(checkIsOwn(5)) {
                    creatDialog(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));

                }
                break;

            // Unlike the other items this skips checkIsOwn. Only the owner (getOwned() == 1) may
            // do a full restore, because share rules are never consulted here.
            case fully_restore_default:
                if (deviceInfoBean.getOwned() == 1) {
                    creatDialog(3, mActivity.getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                }
                break;

            case disinfo:
                //磁盘配置
                if(checkIsOwn(5)) {
                    // Opens the disk manager with a null disk list, leaving that screen to load
                    // the disks itself.
                    manageDisinfo(deviceInfoBean, null);
                }
                break;
        }
    }
    /**
     * Channel firmware flow step one: asks whether an upgrade exists. The answer returns as code
     * 20583.
     */
    private void getChildFirmware(){
        checkIsSupportUpdata(deviceInfoBean.getDeviceId());
    }
    private void checkIsSupportUpdata(String deviceId) {
        if(baseViewModel!=null){
            baseViewModel.checkIsSupportUpdata(deviceId);
        }
    }
    /**
     * Opens the host activity's disk management screen for the given device and disk list.
     */
    private void manageDisinfo(final DeviceInfoBean deviceInfoBean, List<DiskParam.DataBean.HDInfoListBean> list) {
        ((HomeAcitivty) mActivity).creatManageDisinfo(deviceInfoBean, list);
    }

    /**
     * Builds the disk query body with Gson, in the shape Type 0, Dev 1, Ch 1, plus Data holding a
     * default AlarmMessageBean. It sends this with the command name "frmGetHDInfo" and the body's
     * character count as its length.
     */
    private void getDiskInfo(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map map = new HashMap();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String pam = gson.toJson(map);
            baseViewModel.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", pam, pam.length());

        }

    }

    /**
     * Main-device firmware step one. It needs the property bean for vendor, serial and version, so
     * when that is missing it fetches properties first. Reply 65568 calls this method again, and
     * then it can proceed.
     */
    private void updataFirmware() {
        //固件更新
        if (type == TYPE_IPC || type == TYPE_WIFI||type==TYPE_4G|| type == TYPE_DOUBLE_EYE) {
            if(deviceInfoBean.getmDevicePropertyBean()!=null) {
                deviceFirmwareUpgradeRequest();
            }
            else {
                baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
        }
    }
    /**
     * Asks the view model whether newer firmware exists for this device. All four property fields
     * must be non-empty; if any is empty or null, the user gets a "not supported" toast and no
     * request is made.
     */
    public void deviceFirmwareUpgradeRequest(){
        String vendor = deviceInfoBean.getmDevicePropertyBean().getVendor();
        String serilanNo = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
        String currentVersion = deviceInfoBean.getmDevicePropertyBean().getDevVersion();
        String currentBuildDate = deviceInfoBean.getmDevicePropertyBean().getBuildDate();
        // Region code derived from the current app language.
        String reginCode = LanguageUtil.getLanguageToCN_EN();
        if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(serilanNo) && !TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(currentBuildDate)) {
            baseViewModel.deviceFirmwareUpgradeRequest(vendor, serilanNo, currentVersion, currentBuildDate, reginCode);
        } else {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.not_support_this_feature));
        }
    }
    private void creatWifiChangeFragment() {
        ((HomeAcitivty) mActivity).creatWifiChangeFragment(deviceInfoBean);
    }

    /**
     * The type parameter is the dialog id echoed back to selectTrue. The height comes from the
     * field this.type instead: 160 dp when the device type is TYPE_WIFI, 120 dp otherwise.
     */
    private void creatDialog(int type, String content) {
        DialogFragment2 instance = DialogFragment2.getInstance();
        int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        int height = this.type == TYPE_WIFI ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160) : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        instance.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), new int[]{width, height}, true, true, false, this, type);
        // The dialog goes into R.id.fl, so a back press reaches it through the fallback branch of
        // onBackPressed and removes it.
        addNoAnimFragment(instance, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int type) {
        switch (type) {
            case 0://重启
                resetDevice();
                break;
            case 1://恢复默认
                restoreDefault(deviceInfoBean, 0);
                break;
            case 2:
                restoreDefaultSimple(deviceInfoBean, 0);
                break;
            case 3:
                restoreDefaultFull(deviceInfoBean, 0);
                break;
            default:
                break;
        }
    }

    private void restoreDefault(DeviceInfoBean deviceInfoBean, int index) {
        if (baseViewModel != null) {
            baseViewModel.restoreDefault(deviceInfoBean, index);
        }
    }

    private void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int index) {
        if (baseViewModel != null) {
            baseViewModel.restoreDefaultSimple(deviceInfoBean, index);
        }
    }

    private void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int index) {
        if (baseViewModel != null) {
            baseViewModel.restoreDefaultFull(deviceInfoBean, index);

        }
    }


    /**
     * Permission gate keyed by a numeric kind: 3 time settings, 4 push settings, 5 device
     * settings. A channel is judged by its parent's ownership and share rule. A missing parent
     * fails with a data-error toast, and any other kind returns true once the device is found. The
     * owner always passes. Shared users fail if they have no rule, or if the rule helper returns a
     * positive value, or if the time rule check fails, with kind 5 using its own combination
     * below.
     */
    private boolean checkIsOwn(int type) {
        DeviceInfoBean deviceInfoBean = null;
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        if (TextUtils.isEmpty(this.deviceInfoBean.getFatherDeviceId())) {
            //非通道列表
            deviceInfoBean = this.deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(this.deviceInfoBean);
        } else {
            //通道列表
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(this.deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean != null) {
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            }
        }
        if (deviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return false;
        }
        // Time settings: denied when hasTimeSet reports a positive value or when the rule's time
        // check returns false.
        if (type == 3) {
            if (deviceInfoBean.getOwned() == 1) {
                //所有权
                return true;
            }
            if (shareRuleHasPowerBean == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                return false;
            }
            //根据共享权限控制
            if (ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_have_this_right));
                return false;
            }
        } else if (type == 4) {
            //推送配置权限
            if (deviceInfoBean.getOwned() == 1) {
                //所有权
                return true;
            }
            if (shareRuleHasPowerBean == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                return false;
            }
            //根据共享权限控制
            if (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0 || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_push_configuration_permission));
                return false;
            }
        } else if (type == 5) {
            //设备配置
            if (deviceInfoBean.getOwned() == 1) {
                //所有权
                return true;
            }
            //根据共享权限控制
            if (shareRuleHasPowerBean == null
                    || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)
                    || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_device_configuration_permissions));
                return false;
            }
            // A negative hasDeviceSet is refused only when the time rule check also fails, with a
            // different "cannot view" message. For example, -1 with the time check true is
            // allowed, and -1 with it false is denied.
            if(shareRuleHasPowerBean!=null&&ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                //设备共享权限，并且拒绝当前时间配置，则不能查看配置
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.not_have_permission_view));
                return false;
            }
        }
        return true;
    }

    /**
     * Reuses one flip fragment and adds it only when it is not already attached, so a double tap
     * cannot add it twice. The device is updated only on the add path.
     */
    private void creatVideoFlipFragment(DeviceInfoBean deviceInfoBean) {
        if (videoFlipFragment == null) {
            videoFlipFragment = new VideoFlipFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(videoFlipFragment)) {
            videoFlipFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(videoFlipFragment, R.id.fl, "VideoFlipFragment");
        }
    }

    private VideoFlipFragment videoFlipFragment;

    /**
     * Sends the reboot for this fragment's device (dialog id 0).
     */
    public void resetDevice() {
        if (baseViewModel != null) {
            baseViewModel.resetDevice(this.deviceInfoBean);
        }
    }

    /**
     * Entry point for confirming a main-device upgrade. For deviceType 0 the upgrade waits on a
     * disk check, and reply 65685 then uses the stored field firmwareUpgradeBean instead of this
     * parameter. Any other device type goes straight to the upgrade check with the given bean's
     * version, build date, size, MD5 and URI.
     */
    public void firmwareUpgrade(FirmwareUpgradeBean firmwareUpgradeBean) {
        if(deviceInfoBean.getDeviceType()==0){
            getDiskInfoForUpdata();
        }
        else {
            deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(), firmwareUpgradeBean.getBuildDate(), firmwareUpgradeBean.getFileSize(), firmwareUpgradeBean.getMd5(), firmwareUpgradeBean.getUri());
        }
    }

    /**
     * Asks the device to verify the target firmware. The reply arrives as 65636, and a result of 0
     * there starts the progress polling.
     */
    public void deviceFirmwareUpgradeCheck(DeviceInfoBean deviceInofBean, String targetVersion, String targetBuildDate, int fileSize, String md5, String url) {
        baseViewModel.deviceFirmwareUpgradeCheck(deviceInofBean.deviceId, targetVersion, targetBuildDate, fileSize, md5, url);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // After a factory restore, waits 5000 ms. It then closes the loading dialog by
            // re-entering this method with code 65593 and arg1 20609, shows the success toast,
            // tells the device list via bus code 65707, and clears the fragment stack. Any
            // exception in that task, for example once the activity is gone, is ignored.
            case 20609: {
                //恢复出厂后延时提示并返回设备列表
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AdvancedConfigurationFragment.this.handleMessage(Message.obtain(null, 65593, 20609, 0));
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            ((HomeAcitivty)mActivity).removeListNoBaseAllFragment();
                        } catch (Exception e) {

                        }
                    }
                }, 5000);
            }
            break;
            // On success (arg1 0) of either code, all non-base fragments are removed and the user
            // returns to the list.
            case 65598:
            case 65599: {
                if (msg.arg1 == 0) {
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                }
            }
            break;
            // Shows a loading dialog whose id is arg1. Code 65593 closes the dialog with the same
            // id.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            }
            break;
            case 65593: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
            }
            break;
            // Device went offline. Closes the main upgrade progress screen, if shown, and any
            // loading dialog. This does not stop a poll already queued on mUpdataFirmwareHandler.
            case 6205: {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
                if (firmwareUpgradeDialogFragment != null) {
                    removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                    firmwareUpgradeDialogFragment = null;
                }
                ((HomeAcitivty) mActivity).cancleLoadDialog();
            }
            break;
            // Caches the ability bean used later by the time settings screen.
            case 65582: {
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
            }
            break;
            // Properties have arrived, so the main-device firmware request is retried.
            case 65568: {
                updataFirmware();
            }
            break;
            // Pre-upgrade disk check for deviceType 0. At least one disk with capacity above 0 is
            // required. For example, capacities [0, 500] proceed to the upgrade check, while [0,
            // 0] or an empty list show the install-disk toast. A failed reply or missing data does
            // nothing at all.
            case 65685: {
                //升级前检查是否安装硬盘
                if (msg.arg1 == 0) {
                    Disk4NVRParam disk4Nvrparam = (Disk4NVRParam) msg.obj;
                    if (disk4Nvrparam != null) {
                        if (disk4Nvrparam.getData() != null) {
                            if (disk4Nvrparam.getData() != null) {
                                if (disk4Nvrparam.getData().getHDInfoList() != null) {
                                    List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoList = disk4Nvrparam.getData().getHDInfoList();
                                    boolean isHaveDisk = false;
                                    for (int i = 0; i < hdInfoList.size(); i++) {
                                        if (hdInfoList.get(i).getCapacity() > 0) {
                                            isHaveDisk = true;
                                            break;
                                        }
                                    }
                                    if (isHaveDisk) {
                                        // Uses the bean stored by reply 65635, not the one passed
                                        // to firmwareUpgrade.
                                        deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(), firmwareUpgradeBean.getBuildDate(), firmwareUpgradeBean.getFileSize(), firmwareUpgradeBean.getMd5(), firmwareUpgradeBean.getUri());
                                    } else {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_hard_disk_installed));
                                    }
                                }
                            }

                        }
                    }
                }
            }
            break;
            // Upgrade check reply. 0 opens the progress screen and sends the first progress query,
            // 23 means an upgrade is already running, and any other value is shown together with
            // its code.
            case 65636: {
                //固件更新校验
                if (msg.arg1 == 0) {
                    FirmwareUpgradeCheckBean deviceUpgradeCheckBean = (FirmwareUpgradeCheckBean) msg.obj;
                    int ret = deviceUpgradeCheckBean.getResultCode();
                    if (ret == 0) {
                        //开始升级
                        creatFirmwareUpgradeDialogFragment();
                        deviceFirmwareUpgradeProgress(deviceInfoBean);
                    } else if (ret == 23) {
                        //固件正在更新中
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001) + MyApplication.getResourcesContext().getResources().getString(R.string.error_code) + String.valueOf(ret));
                    }

                }
            }
            break;
            // Channel upgrade start reply. Result 0 opens the channel progress screen and sends
            // the first channel progress query. Anything else shows an error toast.
            case 20584: {
                //子设备固件开始升级
                if (msg.arg1 == 0) {
                    FirmwareChildProgressBean deviceUpgradeCheckBean = (FirmwareChildProgressBean) msg.obj;
                    int ret = deviceUpgradeCheckBean.getResultCode();
                    if (ret == 0) {
                        //开始升级
                        creatFirmwareUpgradeDialogFragment2();
                        deviceFirmwareChildUpgradeProgress(deviceInfoBean);
                    }
                    else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_call_abnormal));
                    }

                }
            }
            break;
            //子设备是否支持升级
            case 20583:
                if (msg.obj instanceof FirmwareChildSupportBean) {
                    FirmwareChildSupportBean firmwareChildSupportBean = (FirmwareChildSupportBean) msg.obj;
                    switch (firmwareChildSupportBean.getCheckStatus()) {
                        case 0:
                            //稍后重新获取子设备固件信息
                            hand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getFirmwareChildInfo(deviceInfoBean.getDeviceId());
                                }
                            },3000);
                            break;
                        case 1:
                            //有新版本，可以升级
                                creatFirmwareChildUpdateFragment(firmwareChildSupportBean);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            //当前子设备固件版本信息异常
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_channel_firmware_abnormally_detected_please_wait));

                            break;
                        case 5:
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_channel_firmware_version_up_date));
                            break;
                    }
                }
                break;
            // A newer channel version exists. The first firmware item gets a red dot and the
            // adapter is refreshed. Other check states leave the list unchanged.
            case 20587:
                //子设备有新版本时，固件更新项显示红点
                if (msg.obj instanceof FirmwareChildSupportBean && ((FirmwareChildSupportBean) msg.obj).getCheckStatus() == 1) {
                    if (list != null) {
                        for (DevicesetItemBean devicesetItemBean : list) {
                            if (devicesetItemBean.getType() == DeviceSetNewFragmentHelp.BaesType.firmware_set) {
                                devicesetItemBean.setShowRedPorint(true);
                                break;
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.setData(list);
                    }
                }
                break;
                //子设备固件更新进度
            case 20585:
                if (msg.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        //APP提示：网络连接超时,稍后请重试；
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        if (firmwareUpgradeDialogFragment2 != null) {
                            removeNoAnimFragment("FirmwareUpgradeScheduleFragment2");
                            firmwareUpgradeDialogFragment2 = null;
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                    } else {
                        delayToSend();
                    }
                } else {
                    // A good reply resets the counter. Status values above 7 are treated as
                    // failure, while 0 to 7 go to the status handler.
                    deviceFirmwareUpgradeProgressFailCount = 0;
                    FirmwareChildProgressBean firmwareChildProgressBean = (FirmwareChildProgressBean) msg.obj;
                    if (firmwareChildProgressBean != null) {
                        if (firmwareChildProgressBean.getUpgradeStatus() > 7) {
                            //升级失败
                            deviceFirmwareUpgradeProgressFailCount = 0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            if (firmwareUpgradeDialogFragment2 != null) {
                                removeNoAnimFragment("FirmwareUpgradeScheduleFragment2");
                                firmwareUpgradeDialogFragment2 = null;
                            }
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception));
                        } else {
                            creatUpdataFirmwareUpgradeFragment2(firmwareChildProgressBean);
                        }
                    } else {
                        deviceFirmwareUpgradeProgressFailCount++;
                        if (deviceFirmwareUpgradeProgressFailCount > 5) {
                            deviceFirmwareUpgradeProgressFailCount = 0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            if (firmwareUpgradeDialogFragment2 != null) {
                                removeNoAnimFragment("FirmwareUpgradeScheduleFragment2");
                                firmwareUpgradeDialogFragment2 = null;
                            }
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                        } else {
                            delayToSend();
                        }
                    }
                }
                break;
            // Main-device progress reply. It uses the same retry counter and the same limit of six
            // consecutive failures as the channel flow, but closes the main progress screen
            // instead.
            case 65637:
                //获取最新的固件信息
                if (msg.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        //APP提示：网络连接超时,稍后请重试；
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        if (firmwareUpgradeDialogFragment != null) {
                            removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                            firmwareUpgradeDialogFragment = null;
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                    } else {
                        delayToSend();
                    }
                } else {
                    deviceFirmwareUpgradeProgressFailCount = 0;
                    FirmwareUpgradeProgressBean deviceUpgradeProgressBean = (FirmwareUpgradeProgressBean) msg.obj;
                    deviceFirmwareUpgradeDialog(deviceUpgradeProgressBean);
                }
                break;
            // Firmware info reply. arg1 1 shows obj's text as the error. Otherwise the bean is
            // stored for the later disk check, and upgrade 0 means up to date. Any other value, or
            // a null bean, opens the upgrade info screen.
            case 65635: {
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 1) {
                    String str = msg.obj.toString();
                    ToastUtils.getToastUtils().showToast(mActivity, str);
                } else {
                    firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;

                    if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                    } else {
                        creatFirmwareUpdateFragment(firmwareUpgradeBean);
                    }
                }
            }
            break;

            // Disk info reply. Only disks with positive capacity are passed to the disk manager;
            // if none remain, the user is told there is no disk information.
            case 66304: {
                //磁盘信息
                if (msg.obj != null) {
                    DiskParam diskParam = (DiskParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null && diskParam.getData().getHDInfoList() != null) {
                        List<DiskParam.DataBean.HDInfoListBean> list = getRealityDisk(diskParam.getData().getHDInfoList());
                        if (list.size() > 0) {
                            manageDisinfo(deviceInfoBean, list);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                        }
                    }
                    else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_no_disk_information_this_device));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }

            }
            break;
        }
        return false;
    }

    /**
     * Returns a new list of the entries whose capacity is above 0, keeping their order. For
     * example, capacities [0, 1000, 0] give one entry. A null input returns an empty list, never
     * null.
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> list) {
        List<DiskParam.DataBean.HDInfoListBean> realList = new ArrayList<>();
        if (list != null) {
            for (DiskParam.DataBean.HDInfoListBean hdInfoListBean : list) {
                if (hdInfoListBean.getCapacity() > 0) {
                    realList.add(hdInfoListBean);
                }
            }

        }
        return realList;
    }

    /**
     * Repeats the channel firmware query used by the 3 s retry for check status 0.
     */
    private void getFirmwareChildInfo(String deviceId){
        if(baseViewModel!=null){
            baseViewModel.getFirmwareChildInfo(deviceId);
        }
    }
    private FirwareUpdateShowFragment firwareUpdateShowFragment;
    private FirwareChildUpdateShowFragment firmwareChildUpdateFragment;

    /**
     * A single info fragment serves both flows. setInitData marks it MAIN_TYPE or SUB_TYPE, and it
     * is added only when not already attached.
     */
    private FirmwareUpgradeInfoFragment firmwareUpgradeInfoFragment;

    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean firmwareUpgradeBean) {
        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new FirmwareUpgradeInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            firmwareUpgradeInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean,FirmwareUpgradeInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "FirmwareUpgradeInfoFragment");
        }
    }
    /**
     * For a channel, the info screen gets a bean holding only the next version and build date from
     * the support reply. The other upgrade fields keep their defaults.
     */
    private void creatFirmwareChildUpdateFragment(FirmwareChildSupportBean firmwareChildSupportBean) {
        if (firmwareUpgradeInfoFragment == null) {
            firmwareUpgradeInfoFragment = new FirmwareUpgradeInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeInfoFragment)) {
            FirmwareUpgradeBean firmwareUpgradeBean =new FirmwareUpgradeBean();
            firmwareUpgradeBean.setBuildDate(firmwareChildSupportBean.getNextBuildDate());
            firmwareUpgradeBean.setVersion(firmwareChildSupportBean.getNextVersion());
            firmwareUpgradeInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean,FirmwareUpgradeInfoFragment.DeviceType.SUB_TYPE);
            addFragment(firmwareUpgradeInfoFragment, R.id.fl, "FirmwareUpgradeInfoFragment");
        }
    }

    /**
     * Poll driver. Every message it receives, whatever its what, triggers exactly one progress
     * query, for the channel flow when type is an NVR type and the main flow otherwise.
     * delayToSend feeds it, and removeCallbacksAndMessages(null) on it stops the loop.
     */
    Handler mUpdataFirmwareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(type==TYPE_NVR_WIFI||type==TYPE_NVR_PIC) {
                deviceFirmwareChildUpgradeProgress(deviceInfoBean);
            }else{
                deviceFirmwareUpgradeProgress(deviceInfoBean);
            }
        }
    };

    /**
     * Sends the same "frmGetHDInfo" body as getDiskInfo, through the view model's
     * getDiskInfoForUpdata call, as the pre-upgrade disk check for deviceType 0.
     */
    public void getDiskInfoForUpdata() {
        //获取磁盘信息
        if (baseViewModel != null) {
            Gson gson = new Gson();
            Map map = new HashMap();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String pam = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", pam, pam.length());

        }
    }

    /**
     * Upgrade info stored by reply 65635 and read by the disk-check reply 65685. init clears it.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;

    private void deviceFirmwareUpgradeProgress(DeviceInfoBean deviceInofBean) {
        // Main progress query. Its reply is code 65637.
        baseViewModel.deviceFirmwareUpgradeProgress(deviceInofBean.deviceId);

    }

    private void deviceFirmwareChildUpgradeProgress(DeviceInfoBean deviceInofBean) {
        // Channel progress query. Its reply is code 20585.
        baseViewModel.deviceFirmwareChildUpgradeProgress(deviceInofBean.deviceId);

    }

    /**
     * Channel progress screen. Null means it is not shown. It is nulled on removal so the next
     * upgrade builds a fresh one.
     */
    private FirmwareUpgradeScheduleFragment2 firmwareUpgradeDialogFragment2;

    void creatFirmwareUpgradeDialogFragment2() {
        if (firmwareUpgradeDialogFragment2 == null) {
            firmwareUpgradeDialogFragment2 = new FirmwareUpgradeScheduleFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeDialogFragment2)) {
            addNoAnimFragment(firmwareUpgradeDialogFragment2, R.id.fl, "FirmwareUpgradeScheduleFragment2");
        }
    }

    /**
     * Main progress screen. Null means it is not shown, and it is nulled whenever it is removed by
     * name.
     */
    FirmwareUpgradeScheduleFragment firmwareUpgradeDialogFragment = null;

    void creatFirmwareUpgradeDialogFragment() {
        if (firmwareUpgradeDialogFragment == null) {
            firmwareUpgradeDialogFragment = new FirmwareUpgradeScheduleFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(firmwareUpgradeDialogFragment)) {
            addNoAnimFragment(firmwareUpgradeDialogFragment, R.id.fl, "FirmwareUpgradeScheduleFragment");
        }
    }

    /**
     * Consecutive failed progress replies, shared by the main and channel loops. Reset to 0 on any
     * good reply and after giving up.
     */
    int deviceFirmwareUpgradeProgressFailCount = 0;

    /**
     * Applies one channel progress sample. A non-zero result code stops polling and closes the
     * screen. Statuses 0 to 6 update the title and percent, with a null percent shown as 0, and
     * schedule the next poll only while the screen field is non-null. Status 7 ends the loop with
     * a success toast.
     */
    private void creatUpdataFirmwareUpgradeFragment2(FirmwareChildProgressBean firmwareChildProgressBean) {
        if (firmwareChildProgressBean.getResultCode() != 0) {
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
            if (firmwareUpgradeDialogFragment2 != null) {
                removeNoAnimFragment("FirmwareUpgradeScheduleFragment2");
                firmwareUpgradeDialogFragment2 = null;
            }
            return;
        }
        switch (firmwareChildProgressBean.getUpgradeStatus()) {
            case 0:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_child_checking), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;

            case 1:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.start_downloading_upgrade_package), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;
            case 2:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.downloading_upgrade_package), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;
            case 3:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.download_successful), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;
            case 4:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.ready_upgrade), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;
            case 5:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.start_upgrade), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;
            case 6:
                if (firmwareUpgradeDialogFragment2 != null) {
                    firmwareUpgradeDialogFragment2.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.during_upgrade), firmwareChildProgressBean.getUpgradePercent()!=null?firmwareChildProgressBean.getUpgradePercent().intValue():0);
                    delayToSend();
                }
                break;

            //更新成功
            case 7:
                if (firmwareUpgradeDialogFragment2 != null) {
                    mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                    removeNoAnimFragment("FirmwareUpgradeScheduleFragment2");
                    firmwareUpgradeDialogFragment2 = null;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                }
                break;
        }
    }
    /**
     * Applies one main progress sample. A non-zero result code stops polling and closes the
     * screen. Statuses 0, 3, 4 and 5 show their stage and poll again. Statuses 6 and 7 keep
     * polling below 100, and at 100 finish with a toast and clear the property's upgrade flag. Any
     * other status, such as 1 or 2, schedules nothing, so the loop stops there.
     */
    private void deviceFirmwareUpgradeDialog(FirmwareUpgradeProgressBean firmwareUpgradeProgressBean) {
        if (firmwareUpgradeProgressBean.getResultCode() != 0) {
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
            if (firmwareUpgradeDialogFragment != null) {
                removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                firmwareUpgradeDialogFragment = null;
            }
            return;
        }
        switch (firmwareUpgradeProgressBean.getStatus()) {
            case 0://准备中
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_prepare), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                }
                break;

            case 3://检查中
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                }
                break;
            case 4://升级包下载中
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_dowloading), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                }
                break;
            case 5://资源检查中
                if (firmwareUpgradeDialogFragment != null) {
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check_md5), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                }
                break;

            case 6://升级中
            case 7:
                if (firmwareUpgradeDialogFragment != null) {
                    if (firmwareUpgradeProgressBean.getProgress() < 100) {
                        firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping), firmwareUpgradeProgressBean.getProgress());
                        delayToSend();
                    } else {
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        removeNoAnimFragment("FirmwareUpgradeScheduleFragment");
                        firmwareUpgradeDialogFragment = null;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                        if (deviceInfoBean.getmDevicePropertyBean() != null) {
                            deviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
                        }
                    }
                }

                break;
            default:
                break;
        }

    }

    /**
     * Schedules the next progress poll. Each call adds one delayed message, so calling it twice in
     * one cycle would run two polls.
     */
    void delayToSend() {
        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, deviceFirmwareUpgradeProgressSleepTime);
    }

    /**
     * Delay between progress polls, in milliseconds: 3000, about one query every three seconds.
     */
    int deviceFirmwareUpgradeProgressSleepTime = 3000;

    /**
     * Asks the view model to start the channel firmware upgrade on this device. The start result
     * is code 20584.
     */
    public void firmwareUpgradeChild() {
        if (baseViewModel != null) {
            baseViewModel.firmwareUpgradeStart(deviceInfoBean.getDeviceId());

        }
    }

}
