/*
 * Shows a device-settings menu for a directly connected device or one of its channels, and routes
 * each menu choice to a child screen or to a device command. The caller must pass in the device
 * through setDevice before init runs. init then builds the menu for the current type, shows a
 * loading dialog and asks the view model to identify the device type. The bus reply arrives in
 * handleMessage, which sets isXhrDevice, recomputes type and rebuilds the menu. Commands such as
 * reboot, restore, delete and channel restart go through a confirm dialog first. The confirmed
 * choice comes back in selectTrue, and the device's answer is handled in handleMessage.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AdvancedConfigAdapter;
import com.ixvanor.seeeasyf.bean.DeviceSetItemBean;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDeviceSetLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.ContextScrollDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.LoadDialog;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.i8h.ipconnection.ViewModel.I8hDeviceSetViewModel;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8HPermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every child screen and confirm dialog goes into the R.id.fl container, and onBackPressed pops
 * that container first. The fragment listens to title clicks, menu-item clicks, both
 * confirm-dialog kinds, the message bus and the loading dialog.
 */
public class I8hDeviceSetFragment extends BaseViewModelFragment<I8hDeviceSetViewModel, I8hDeviceSetLayoutBinding>
        implements TitleViewForMediaPlay.TitleClick, AdvancedConfigAdapter.ItemClick,
        ContextDialogFragment.Click, ContextScrollDialogFragment.Click,
        LiveDataBusController.LiveDataBusCallBack,
        LoadDialog.LoadDialogListener {
    /**
     * Created on the first showLoadDialog call and reused after that. The only dismiss in this
     * class is in the 20774 branch of handleMessage.
     */
    private LoadDialog dialog;
    public static final String TAG = "I8hDeviceSetFragment";

    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_IPC = 3;
    public static final int TYPE_NVR_WIFI = 4;
    public static final int TYPE_UNKNOWN = 5;
    /**
     * Chooses the menu list in initItemBean and getAdvancedDataList. setDevice sets it, and a
     * failed type query sets it to TYPE_UNKNOWN. After that, setDevice leaves it unchanged.
     */
    private int type = TYPE_IPC;
    /**
     * Must be set through setDevice before init, because init reads its channel number straight
     * away. A channel number of -1 marks the device itself, and any other value marks one channel
     * of it.
     */
    private I8HDeviceInfo deviceInfoBean;
    private DeviceSetFragmentHelp devcieBaseInfoFragmentHelp;
    private AdvancedConfigAdapter adapter;
    private I8HDevcieBaseInfoFragment i8HDevcieBaseInfoFragment;
    private I8hEditDeviceNickNameFragment editDeviceNickNameFragment;
    /**
     * Set only from the device type string in the 20774 reply, and false until that reply arrives.
     * It decides the restore warning text, which screen opens after a disk check, and whether a
     * full restore also deletes the device locally.
     */
    private boolean isXhrDevice = false;//已选设备是否为XHR设备

    /**
     * The steps run in order. The bus registration comes first so that replies reach
     * handleMessage. The adapter and the helper must exist before initItemBean, which uses both.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_setting), this);
        getViewDataBinding().delete.setOnClickListener(this);
        // The delete button shows only for the device itself (channel -1), never for a single
        // channel.
        getViewDataBinding().delete.setVisibility(deviceInfoBean.getChannelNO()==-1 ? View.VISIBLE:View.GONE);
        adapter = new AdvancedConfigAdapter();
        adapter.setListener(this);
        devcieBaseInfoFragmentHelp = new DeviceSetFragmentHelp();
        // This first list uses whatever type setDevice left, which is TYPE_IPC by default. It is
        // rebuilt once the type reply arrives.
        initItemBean();
        getViewDataBinding().baseBody.setAdapter(adapter);
        // The dialog cannot be cancelled by the user (cancelable false). It stays up until the
        // type reply is handled.
        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 0, false);
        baseViewModel.intiDeviceType(deviceInfoBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_set_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Back leaves the activity. Delete opens a confirm dialog with code -1, which selectTrue
     * treats as delete.
     */
    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.delete) {
            creatSureCancleDialog(mActivity.getResources().getString(R.string.is_delet_device), -1);
        }
    }

    /**
     * Takes a tapped menu item to its screen, request or confirm dialog. The dialog codes used
     * here (0 to 4, and -1 from delete) are the same ones selectTrue switches on.
     */
    @Override
    public void onClick(DeviceSetItemBean itemBean) {
        // Renaming is handled before the online check, so it works even when the device is
        // offline.
        if (itemBean.getType() == DeviceSetFragmentHelp.BaseType.device_name_set) {
            createDeviceName();
            return;
        }
        // Only the device itself is checked for being online. Any isLogin value other than 1
        // blocks the remaining items with an offline toast. Channel entries skip this check.
        if(deviceInfoBean.getChannelNO()==-1&&deviceInfoBean.getIsLogin()!=1){
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.device_offline));
            return;
        }
        switch (itemBean.getType()) {
            case about_device:
                creatI8HDevcieBaseInfoFragment();
                break;
            case osd_set:
                createOsdFragment();
                break;
            case time_set:
                createTimeZoneFragment();
                break;
            case disinfo:
                createDiskManageFragment();
                break;
            case image_set:
                createImageConfigFragment();
                break;
            case sound_set:
                createSoundConfigFragment();
                break;
            case light_set:
                createLightingConfigFragment();
                break;
            case drive_set:
                createDriveSetFragment();
                break;
            case video_set:
                // Disk info is fetched first, and the screen opens only from the 20812 reply if a
                // disk is found. This item passes false, while video_manage passes isXhrDevice.
                baseViewModel.getDiskInfo(deviceInfoBean, false);
                break;
            case video_manage:
                baseViewModel.getDiskInfo(deviceInfoBean, isXhrDevice);
                break;
            case simple_restore:
                createDialog160(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                break;
            case fully_restore:
                // Only the warning text differs here, and both branches use dialog code 3. For XHR
                // devices the text also warns about unbinding, and the 20793 success branch then
                // deletes the device locally.
                if(isXhrDevice){
                    createDialog160(3, getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship));
                }else{
                    createDialog160(3, getResources().getString(R.string.restore_all_configuration_data_device));
                }

                break;
            case reoot_set:

                // Blocks a non-empty user name other than "admin". An empty user name still goes
                // on to the permission check below.
                if (!TextUtils.isEmpty(deviceInfoBean.getUserName()) && !deviceInfoBean.getUserName().equals("admin")) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.no_reset_permission));
                    return;
                }
                // If the permission check fails, nothing happens, not even a toast.
                if (I8HPermissionUtils.checkPermissionHasReset(deviceInfoBean)) {
                    creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            case reset_set:

                if (I8HPermissionUtils.checkPermissionHasReset(deviceInfoBean)) {
                    creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                }
                break;
            case advanced_set:
                createAdvancedConfigFragment();
                break;
            case channel_info:
                createAboutChannel();
                break;
            case channel_restart:
                creatDialog(4, mActivity.getResources().getString(R.string.is_reset_channel));
                break;
        }
    }

    /**
     * The mode string is "Simple" or "All", coming from selectTrue codes 2 and 3. The device
     * answers under 20792 or 20793.
     */
    public void restoreDevice(String restoreMode) {
        baseViewModel.restoreDevice(deviceInfoBean, restoreMode);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<I8hDeviceSetViewModel> getModelClass() {
        return I8hDeviceSetViewModel.class;
    }

    /**
     * Returns a code unrelated to the TYPE_ constants. For the device itself it gives 1 if XHR and
     * 0 otherwise. For a channel it gives 7 if XHR and 6 otherwise, so a non-XHR channel gives 6.
     */
    public int getType(I8HDeviceInfo info) {
        return info.getChannelNO() == -1 ? isXhrDevice ? 1 : 0 : isXhrDevice ? 7 : 6;
    }


    //消息回调
    @Override
    public boolean handleMessage(Message msg) {
        // Most command replies first send 65593 to the activity, with msg.what in arg1. Where the
        // code checks arg1, 0 means success.
        switch (msg.what) {
            case 20517://删除设备
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                try {
                    // Marks the stored entry for this serial number with isLogin 3, then sends
                    // 65701 to the device list and clears the activity's fragments. Any exception
                    // in these steps is only logged.
                    I8HDeviceInfo storedInfo = IPDirectConnectionController.getInstance().getDeviceInfo(deviceInfoBean.getSerialNo());
                    if (storedInfo != null) {
                        storedInfo.setIsLogin(3);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65701, 0, -1));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                } catch (Exception e) {
                    Log.e(TAG, "handle 20517 reply failed", e);
                }
                break;
            case 20614://恢复出厂设置
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // A result of 0 is not enough on its own: the result data must also be Boolean
                // true, or nothing further happens. An arg1 other than 0 shows the generic 1001
                // error toast.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) msg.obj;
                    if (!(Boolean) requsetBean.getResultData()) {
                        break;
                    }
                    I8HDeviceInfo restoredInfo = IPDirectConnectionController.getInstance().getDeviceInfo(deviceInfoBean.getSerialNo());
                    if (restoredInfo != null) {
                        restoredInfo.setIsLogin(3);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65701, 0, -1));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    ToastUtils.getToastUtils().showToast((AApplication.getInstance()), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));

                } else {
                    ToastUtils.getToastUtils().showToast((AApplication.getInstance()), SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));

                }
                break;
            case 20794://通道重启
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast((AApplication.getInstance()), SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_success));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                } else {
                    ToastUtils.getToastUtils().showToast((AApplication.getInstance()), SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_failed));
                }
                break;
            case 20792://简单恢复
            case 20793://完全恢复
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    String Tips;
                    // The tip text depends only on msg.what: 20792 gets the simple-restore text
                    // and 20793 the full-restore text.
                    if (msg.what == 20792) {
                        Tips = SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success);
                    } else {
                        Tips = SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success);
                    }
                    ToastUtils.getToastUtils().showToast((AApplication.getInstance()), Tips);
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    // Only a successful full restore of an XHR device also removes the device from
                    // the local connection controller.
                    if(msg.what == 20793 && isXhrDevice){
                        IPDirectConnectionController.getInstance().deletI8hDeivce(deviceInfoBean);
                    }
                } else {
                    String Tips;
                    if (msg.what == 20792) {
                        Tips = SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed);
                    } else {
                        Tips = SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed);
                    }
                    ToastUtils.getToastUtils().showToast((AApplication.getInstance()), Tips);
                }
                break;
            case 20774://获取设备系统信息
                // Closes the loading dialog shown by init, whether the type query succeeded or
                // failed.
                dialog.dismiss();
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean requesetBean = (I8HSettingsRequestBean) msg.obj;
                    I8HChildDeviceInfoBean infoBean = (I8HChildDeviceInfoBean) requesetBean.getResultData();
                    String deviceTypeStr = infoBean.getDeviceTypeString();
                    // A device counts as XHR only if its type string exactly matches one of these
                    // five values. An empty or null string gives false.
                    isXhrDevice = !TextUtils.isEmpty(deviceTypeStr) && ("ipc_iot4g_dome".equals(deviceTypeStr) || "ipc_iotwifi_dome".equals(deviceTypeStr) || "ipc_guard_wifi".equals(deviceTypeStr) || "ipc_guard_4g".equals(deviceTypeStr) || "ipc_guard".equals(deviceTypeStr));
                    deviceInfoBean.setDeviceTypeStr(deviceTypeStr);
                    deviceInfoBean.setXhr(isXhrDevice);
                    // Recomputes type from the channel number, the device type and the XHR flag
                    // just stored on the bean.
                    setDevice(deviceInfoBean);
                } else {
                    // On failure the menu falls back to the generic list. Later setDevice calls
                    // then keep TYPE_UNKNOWN.
                    type = TYPE_UNKNOWN;
                }
                // Runs on both paths so the menu always matches the final type.
                initItemBean();
                break;
            case 20812://获取磁盘信息
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean result = (I8HSettingsRequestBean) msg.obj;

                    // The class of the result data decides the disk format. A single-device result
                    // with at least one disk opens the XHR manage screen or the video-set screen.
                    if (result != null && result.getResultData() instanceof DiskParam.DataBean) {
                        DiskParam.DataBean resultData = (DiskParam.DataBean) result.getResultData();
                        if (resultData != null && resultData.getHDInfoList() != null && resultData.getHDInfoList().size() > 0) {
                            if(isXhrDevice){
                                createWifiDeviceVideoManageFragment();
                            }else{
                                createVideoSetFragment();
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                        }
                    } else if (result != null && result.getResultData() instanceof Disk4NVRParam.DataBean) {
                        // A multi-disk result with at least one disk always opens the video-set
                        // screen, whatever isXhrDevice is.
                        Disk4NVRParam.DataBean resultData = (Disk4NVRParam.DataBean) result.getResultData();
                        if (resultData != null && resultData.getHDInfoList() != null && resultData.getHDInfoList().size() > 0) {
                            createVideoSetFragment();
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_not_connected_disk_check));
                        }
                    } else {
                        // Shown for a null result or result data of any other class.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_information_try_again));
                }


                break;
            default:
                break;
        }

        // Returns false for every message.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus before super so that no reply reaches a destroyed view. It also
        // sends 65727 to the preview fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 65727));
        super.onDestroyView();
    }

    private void createOsdFragment() {
        I8HDeviceOsdConfigFragment osdConfigFragment = new I8HDeviceOsdConfigFragment();
        osdConfigFragment.setDeviceInfo(deviceInfoBean);
        // Each call builds a new child fragment and passes it the current device bean before
        // adding it under its own tag.
        if (!FragmentCheckUtil.fragmentIsAdd(osdConfigFragment)) {
            addFragment(osdConfigFragment, R.id.fl, "I8HDeviceOsdConfigFragment");
        }
    }

    private void createTimeZoneFragment() {
        ((IpConnectionActivity) mActivity).createDeviceTimeSetFragment(deviceInfoBean);
    }

    private void createImageConfigFragment() {
        I8HDeviceVideoFlipFragment imageConfigFragment = new I8HDeviceVideoFlipFragment();
        imageConfigFragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(imageConfigFragment)) {
            addFragment(imageConfigFragment, R.id.fl, "I8HDeviceVideoFlipFragment");
        }
    }

    private void createSoundConfigFragment() {
        I8HDeviceSoundConfigFragment soundConfigFragment = new I8HDeviceSoundConfigFragment();
        soundConfigFragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(soundConfigFragment)) {
            addFragment(soundConfigFragment, R.id.fl, "I8HDeviceSoundConfigFragment");
        }
    }

    private void createLightingConfigFragment() {
        I8HDeviceLightingConfigFragment lightingConfigFragment = new I8HDeviceLightingConfigFragment();
        lightingConfigFragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(lightingConfigFragment)) {
            addFragment(lightingConfigFragment, R.id.fl, "I8HDeviceLightingConfigFragment");
        }
    }

    private void createDriveSetFragment() {
        I8HDriveSetFragment driveSetFragment = new I8HDriveSetFragment();
        driveSetFragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(driveSetFragment)) {
            addFragment(driveSetFragment, R.id.fl, "I8HDriveSetFragment");
        }
    }

    private void createDiskManageFragment() {
        ((IpConnectionActivity) mActivity).createDiskManageFragment(deviceInfoBean, null);
    }

    /**
     * Unlike the other screens, the rename fragment is cached and reused. It gets the device bean
     * only when it is not already added.
     */
    private void createDeviceName() {
        if (editDeviceNickNameFragment == null) {
            editDeviceNickNameFragment = new I8hEditDeviceNickNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNickNameFragment)) {
            editDeviceNickNameFragment.setInfo(deviceInfoBean);
            addFragment(editDeviceNickNameFragment, R.id.fl, "I8hEditDeviceNickNameFragment");
        }
    }

    private void creatI8HDevcieBaseInfoFragment() {
        // A new instance is stored in the field on every call, replacing any earlier one.
        i8HDevcieBaseInfoFragment = new I8HDevcieBaseInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(i8HDevcieBaseInfoFragment)) {
            i8HDevcieBaseInfoFragment.setInfo(deviceInfoBean);
            addFragment(i8HDevcieBaseInfoFragment, R.id.fl, "DevcieBaseInfoFragment");
        }
    }

    private void createAboutChannel(){
        I8HDeviceChannelInfoFragment fragment = new I8HDeviceChannelInfoFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HDeviceChannelInfoFragment");
        }
    }

    /**
     * Reboot passes only the device's operator to the view model, not the whole bean.
     */
    public void deviceReboot() {
        baseViewModel.deviceReboot(deviceInfoBean.getOperator());
    }

    public void resetChannel() {
        baseViewModel.resetChannel(deviceInfoBean);
    }

    /**
     * Runs when the user confirms a dialog, with the code the dialog was opened with. 5 and
     * unknown codes do nothing.
     */
    @Override
    public void selectTrue(int type) {
        switch (type) {
            // Deleting is done locally and at once, and no device reply is awaited.
            case -1:
                IPDirectConnectionController.getInstance().deletI8hDeivce(deviceInfoBean);
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                break;
            case 0:
                deviceReboot();
                break;
            case 1:
                // Restoring defaults sends the operator and the channel count.
                baseViewModel.deviceRestoreDefault(deviceInfoBean.getOperator(), deviceInfoBean.getChanNum());
                break;
            case 2:
                restoreDevice("Simple");
                break;
            case 3:
                restoreDevice("All");
                break;
            case 4:
                resetChannel();
                break;
            case 5:
            default:
                break;

        }
    }

    @Override
    public void dismiss() {

    }

    /**
     * Used only for the delete prompt, with a 260 by 120 dp size. The type is passed back to
     * selectTrue.
     */
    public void creatSureCancleDialog(String content, int type){
        ContextDialogFragment dialogFragment = ContextDialogFragment.getInstance();
        // Index 0 holds the width and index 1 the height, in pixels converted from dp.
        int[] widthHeight = new int[2];
        widthHeight[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        widthHeight[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        dialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), widthHeight, true, true, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * The list is built from the helper's enum set for the current type, then pushed to the
     * adapter and redrawn. With channel number 7 and TYPE_UNKNOWN, the generic list is asked for
     * with true.
     */
    private void initItemBean() {
        List<DeviceSetItemBean> enums = new ArrayList<>();
        switch (type) {
            case TYPE_IPC:
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hEnum());
                break;
            case TYPE_WIFI:
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hWifiEnum());
                break;
            case TYPE_NVR:
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hNvrEnum());
                break;
            case TYPE_NVR_IPC:
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hNvrSonEnum());
                break;
            case TYPE_NVR_WIFI:
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hNvrSonWifiEnum());
                break;
            case TYPE_UNKNOWN:
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hOtherEnum(deviceInfoBean.getChannelNO()!=-1));
                break;
        }
        // If type matched no case, the adapter gets an empty list.
        adapter.setData(enums);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the bean and derives type from it. The device itself becomes TYPE_IPC, or TYPE_WIFI
     * if XHR, when its device type is IPC, and TYPE_NVR otherwise. A channel becomes TYPE_NVR_IPC,
     * or TYPE_NVR_WIFI if XHR.
     */
    public void setDevice(I8HDeviceInfo device) {
        this.deviceInfoBean = device;
        // The bean is stored before this early return, so a TYPE_UNKNOWN fragment still uses the
        // new device.
        if (type == TYPE_UNKNOWN) {
            return;
        }
        if (deviceInfoBean.getChannelNO() == -1) {
            if (deviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                this.type = deviceInfoBean.isXhr() ? TYPE_WIFI : TYPE_IPC;
            } else {
                this.type = TYPE_NVR;
            }
        } else {
            this.type = deviceInfoBean.isXhr() ? TYPE_NVR_WIFI : TYPE_NVR_IPC;
        }
    }

    /**
     * Gives the advanced-settings item list for the current type. TYPE_NVR and TYPE_UNKNOWN match
     * no case and give an empty list.
     */
    public List<DeviceSetItemBean> getAdvancedDataList() {
        List<DeviceSetItemBean> enums = new ArrayList<>();
        List<DeviceSetFragmentHelp.BaseType> baseType;
        switch (type) {
            case TYPE_IPC:
                baseType = devcieBaseInfoFragmentHelp.createI8hAdvancedIpcEnum();
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(baseType);
                break;
            case TYPE_WIFI:
                baseType = devcieBaseInfoFragmentHelp.createI8hAdvancedWifiEnum();
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(baseType);
                break;
            case TYPE_NVR_IPC:
                baseType = devcieBaseInfoFragmentHelp.createI8hAdvancedNvrIpcEnum();
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(baseType);
                break;
            case TYPE_NVR_WIFI:
                baseType = devcieBaseInfoFragmentHelp.createI8hAdvancedNvrWifiEnum();
                enums = devcieBaseInfoFragmentHelp.createI8hBaseBean(baseType);
                break;
        }
        return enums;
    }

    public void createAdvancedConfigFragment() {
        I8HAdvancedConfigFragment configByIDrawerLayoutFragment = new I8HAdvancedConfigFragment();
        configByIDrawerLayoutFragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(configByIDrawerLayoutFragment)) {
            addFragment(configByIDrawerLayoutFragment, R.id.fl, "I8HAdvancedConfigFragment");
        }
    }

    public void createVideoSetFragment() {
        I8HVideoSetFragment videoSetFragment = new I8HVideoSetFragment();
        videoSetFragment.setDeviceInfoBean(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(videoSetFragment)) {
            addFragment(videoSetFragment, R.id.fl, "DeviceConfigVideoSetFragment");
        }
    }

    public void createWifiDeviceVideoManageFragment() {
        I8HWifiDeviceVideoManageFragment i8HWifiDeviceVideoManageFragment = new I8HWifiDeviceVideoManageFragment();
        i8HWifiDeviceVideoManageFragment.setInfoBean(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(i8HWifiDeviceVideoManageFragment)) {
            addFragment(i8HWifiDeviceVideoManageFragment, R.id.fl, "WifiDeviceVideoManageFragment");
        }
    }

    /**
     * Returns true whenever something sits in R.id.fl, so the host only handles back when the
     * container is empty.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fl = getFragment(R.id.fl);
        if (fl != null) {
            // Confirm dialogs are removed without animation, which matches how they were added.
            if (fl instanceof ContextDialogFragment || fl instanceof ContextScrollDialogFragment) {
                removeNoAnimFragment(R.id.fl);
            } else if (fl instanceof BaseFragment) {
                // A child that returns true from onBackPressed has handled back itself and stays
                // in place. Otherwise it is removed.
                if (!((BaseFragment) fl).onBackPressed()) {
                    removeFragment(R.id.fl);
                }
            } else if (fl instanceof I8HAdvancedConfigFragment) {
                if (!((I8HAdvancedConfigFragment) fl).onBackPressed()) {
                    removeFragment(R.id.fl);
                }
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the scrollable confirm dialog for reboot, restore-default and channel restart, 260 by
     * 120 dp. It is added under the plain dialog's tag, ContextDialogFragment.TAG.
     */
    private void creatDialog(int type, String tipInfo) {
        ContextScrollDialogFragment contextDialogFragment = ContextScrollDialogFragment.getInstance();
        int[] widthHeight = new int[2];
        widthHeight[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        widthHeight[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        SpannableString spannableString = new SpannableString(tipInfo);
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, widthHeight, true, true, false, this, type);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Same as creatDialog, but uses the plain dialog at a height of 160 dp for the longer restore
     * warnings.
     */
    private void createDialog160(int type, String tipInfo) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int[] widthHeight = new int[2];
        widthHeight[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        widthHeight[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        SpannableString spannableString = new SpannableString(tipInfo);
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, widthHeight, true, true, false, this, type);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * The body, flag and cancel settings apply only when the dialog is first created. Later calls
     * just show the existing dialog again with its first text.
     */
    public void showLoadDialog(String body, int LoadDialogFlag, boolean cancelable) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, body, LoadDialogFlag);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }
}
